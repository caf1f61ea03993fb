#!/usr/bin/env python3
"""Writes src/main/assets/BabyDatabase.db, the names database bundled with the app: the four
tables exactly as BabyDatabase_Impl.createAllTables makes them, at its schema version (2), with
Room's identity row."""
import os, sqlite3

OUT = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets', 'BabyDatabase.db')
D = '2024-01-01 00:00:00'
RELIGIONS = ['Hindu', 'Muslim', 'Sikh', 'Christian']
# id order = RecyclerRashiAdapter.getImageArray() order: name, letters, Hindi, Hindi letters, Gujarati, Gujarati letters
RASHIS = [('Aries', 'A, L, E', 'मेष', 'अ, ल, ई', 'મેષ', 'અ, લ, ઈ'), ('Taurus', 'B, V, U', 'वृषभ', 'ब, व, उ', 'વૃષભ', 'બ, વ, ઉ'),
          ('Gemini', 'K, C, G', 'मिथुन', 'क, छ, घ', 'મિથુન', 'ક, છ, ઘ'), ('Cancer', 'D, H', 'कर्क', 'ड, ह', 'કર્ક', 'ડ, હ'),
          ('Leo', 'M, T', 'सिंह', 'म, ट', 'સિંહ', 'મ, ટ'), ('Virgo', 'P, T', 'कन्या', 'प, ठ', 'કન્યા', 'પ, ઠ'),
          ('Libra', 'R, T', 'तुला', 'र, त', 'તુલા', 'ર, ત'), ('Scorpio', 'N, Y', 'वृश्चिक', 'न, य', 'વૃશ્ચિક', 'ન, ય'),
          ('Sagittarius', 'Bh, F, Dh', 'धनु', 'भ, फ, ध', 'ધનુ', 'ભ, ફ, ધ'), ('Capricorn', 'Kh, J', 'मकर', 'ख, ज', 'મકર', 'ખ, જ'),
          ('Aquarius', 'G, S, Sh', 'कुंभ', 'ग, स, श', 'કુંભ', 'ગ, સ, શ'), ('Pisces', 'D, Ch, Z', 'मीन', 'द, च, झ', 'મીન', 'દ, ચ, ઝ')]
CATEGORIES = ['Celebrity Name', 'Historical Name', 'God Name']
# gender (1 boy, 0 girl), religion, rashi, then name:meaning[:category] entries
NAMES = [
    (1, 1, 1, 'Aarav:peaceful Abhay:fearless Abhishek:anointing Aditya:sun:3 Ajay:unconquerable Akash:sky Alok:light '
              'Amar:immortal:1 Amit:infinite Anand:joy Anil:wind Ankit:marked Anuj:younger brother Arjun:bright:3 '
              'Arun:dawn Ashok:without sorrow:2 Atul:incomparable Avinash:indestructible Ayush:long life Akhil:complete '
              'Aman:peace Anshul:radiant Aryan:noble:1 Ashwin:horse tamer'),
    (1, 1, 2, 'Bharat:India:2 Vikram:valour:2'), (1, 1, 3, 'Karan:ear'), (1, 1, 4, 'Dev:god:3'),
    (1, 1, 5, 'Mohan:charming:3'), (1, 1, 7, 'Rahul:efficient:1'), (1, 1, 11, 'Shiva:auspicious:3'),
    (0, 1, 1, 'Asha:hope Ananya:unique Lakshmi:goddess of wealth:3'), (0, 1, 3, 'Kavya:poetry'), (0, 1, 4, 'Diya:lamp'),
    (0, 1, 5, 'Meera:devotee:2'), (0, 1, 6, 'Priya:beloved:1'), (0, 1, 7, 'Riya:singer'), (0, 1, 8, 'Neha:love'),
    (0, 1, 11, 'Sita:goddess:3'),
    (1, 2, 1, 'Ahmed:praised Ali:exalted:2'), (1, 2, 3, 'Imran:prosperity'), (1, 2, 9, 'Farhan:happy'),
    (1, 2, 8, 'Yusuf:God increases'), (1, 2, 12, 'Zaid:growth'),
    (0, 2, 1, 'Aisha:alive:2 Ayesha:prosperous'), (0, 2, 9, 'Fatima:captivating:2'), (0, 2, 8, 'Noor:light'),
    (0, 2, 11, 'Sara:princess'), (0, 2, 12, 'Zara:radiance:1'),
    (1, 3, 1, 'Amarjeet:immortal victory Arjan:bright'), (1, 3, 11, 'Gurpreet:love of the guru'),
    (1, 3, 4, 'Harpreet:love of God'), (1, 3, 10, 'Jaspreet:praise of God'), (1, 3, 7, 'Ranjit:victorious in battle:2'),
    (0, 3, 1, 'Amrit:nectar'), (0, 3, 11, 'Gurleen:absorbed in the guru Simran:remembrance'),
    (0, 3, 4, 'Harleen:absorbed in God'), (0, 3, 10, 'Jasleen:absorbed in praise'), (0, 3, 3, 'Kiran:ray of light:1'),
    (1, 4, 1, 'Aaron:exalted'), (1, 4, 4, 'Daniel:God is my judge'), (1, 4, 10, 'John:God is gracious:3 Joseph:he will add'),
    (1, 4, 5, 'Matthew:gift of God'), (1, 4, 6, 'Peter:rock:2'), (1, 4, 11, 'Samuel:heard by God'),
    (0, 4, 1, 'Anna:grace Elizabeth:God is my oath:2'), (0, 4, 3, 'Grace:grace'), (0, 4, 5, 'Mary:beloved:3'),
    (0, 4, 7, 'Ruth:friend'), (0, 4, 11, 'Sarah:princess:1'),
]


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.executescript('''
    CREATE TABLE IF NOT EXISTS `BabyName` (`BabyNameId` INTEGER, `Gender` INTEGER, `Name` TEXT, `Meaning` TEXT, `ZodiacId` INTEGER, `ReligionId` INTEGER, `PopularCategory` INTEGER, `CreateDate` TEXT, `Status` INTEGER, `bType` INTEGER, `bookMark` INTEGER, PRIMARY KEY(`BabyNameId`));
    CREATE TABLE IF NOT EXISTS `PopularCategory` (`PopularCategoryId` INTEGER, `PopularCategoryName` TEXT, `PopularCategoryImageUrl` TEXT, `CreateDate` TEXT, `Status` INTEGER, PRIMARY KEY(`PopularCategoryId`));
    CREATE TABLE IF NOT EXISTS `Religion` (`ReligionId` INTEGER, `ReligionName` TEXT, `ReligoinUrl` TEXT, `CreateDate` TEXT, `Status` INTEGER, PRIMARY KEY(`ReligionId`));
    CREATE TABLE IF NOT EXISTS `Rashi` (`RashiId` INTEGER, `RashiName` TEXT, `RashiLetter` TEXT, `RashiHiName` TEXT, `RashiHiLetter` TEXT, `RashiGuName` TEXT, `RashiGuLetter` TEXT, `RashiUrl` TEXT, `CreateDate` TEXT, `Status` INTEGER, PRIMARY KEY(`RashiId`));
    CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
    INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7246fd71936767b26a9a3db64b36bf1');
    PRAGMA user_version = 2;''')
    db.executemany('INSERT INTO Religion VALUES (?,?,?,?,1)', [(i + 1, r, '', D) for i, r in enumerate(RELIGIONS)])
    db.executemany('INSERT INTO Rashi VALUES (?,?,?,?,?,?,?,?,?,1)', [(i + 1, *r, '', D) for i, r in enumerate(RASHIS)])
    db.executemany('INSERT INTO PopularCategory VALUES (?,?,?,?,1)', [(i + 1, c, '', D) for i, c in enumerate(CATEGORIES)])
    rows = []
    for gender, religion, rashi, entries in NAMES:
        for entry in split_entries(entries):
            name, meaning, *category = entry.split(':')
            n = len(rows) + 1
            rows.append((n, gender, name, meaning, rashi, religion, int(category[0]) if category else 0,
                         '2024-02-%02d 10:%02d:00' % (1 + n % 28, n % 60), 1, ord(name[0]) - ord('A') + 1, 0))
    db.executemany('INSERT INTO BabyName VALUES (?,?,?,?,?,?,?,?,?,?,?)', rows)
    db.commit()
    db.execute('VACUUM')
    db.close()


def split_entries(entries):
    """'Anuj:younger brother Arun:dawn' -> ['Anuj:younger brother', 'Arun:dawn']: a word that starts
    with a capital letter and holds a colon begins a new entry."""
    out = []
    for word in entries.split(' '):
        if ':' in word and word[0].isupper():
            out.append(word)
        else:
            out[-1] += ' ' + word
    return out


if __name__ == '__main__':
    main()
