/*
 * Holds shared constants: the database file name, a page size of 20, and enums that map gender,
 * religion and screen choices to the values the app stores or compares.
 */
package com.brimelin.babyname.utitls

class Constance {
    companion object{
        const val DATABASE_NAME = "BabyDatabase.db"
        const val PAGE_LIMIT = 20
    }

    enum class Gender(val value: Boolean){
        GIRL(false),BOY(true);
    }

    enum class Religion(val value: Int){
        HINDU(1),MUSLIM(2),SIKH(3),CHRISIAM(4);
    }

    enum class ReligionId(val value: String){
        HINDU("HINDU"),MUSLIM("MUSLIM"),SIKH("SIKH"),CHRISIAM("CHRISIAM");
    }

    enum class SelectedActivity(val value: Int){
        RASHI(1),ALPHABET(2),POPCATEGORY(3);
    }
}
