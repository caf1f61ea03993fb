/*
 * Checks the DAO's name and bookmark queries against the database installDatabase puts in place,
 * and LocaleManager's wrapping of a context. Each query goes through offMain, and names reduces
 * the results to their name strings so whole lists can be compared in order. The bookmark test
 * sets its own flags first, so its expected lists follow from those updates.
 */
package com.brimelin.babyname

import com.brimelin.babyname.activity.ApplicationClass
import com.brimelin.babyname.utitls.LocaleManager
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules beneath the screens and the sync: the DAO queries as BabyNameDao_Impl runs them, and the locale wrapping. */
class RulesTest : AppTest() {

    /**
     * Keeps only each entity's name, in the order the query returned them.
     */
    private fun names(query: () -> List<com.brimelin.babyname.Entity.BabyNameEntity>) = offMain(query).map { it.name }

    @Test
    fun nameQueriesFilterByGenderReligionLetterRashiAndCategoryAndPage() {
        installDatabase()
        val dao = db.babyName()
        // A limit of 20 at offset 0 fills a whole page, and the next call at offset 20 returns the
        // last four, so 24 rows match these filters.
        assertEquals(20, names { dao.getBabyNameDataSelected(1, 1, 1, "", 20, 0) }.size)
        assertEquals(listOf("Ashwin", "Atul", "Avinash", "Ayush"), names { dao.getBabyNameDataSelected(1, 1, 1, "", 20, 20) })
        assertEquals(listOf("Ananya", "Asha"), names { dao.getBabyNameDataSelected(1, 0, 1, "", 20, 0) })
        // The search text matches as a case-insensitive substring: "AR" finds Aarav and Amar as
        // well as names that start with Ar.
        assertEquals(listOf("Aarav", "Amar", "Arjun", "Arun", "Aryan"), names { dao.getBabyNameDataSelected(1, 1, 1, "AR", 20, 0) })
        assertEquals(listOf<String>(), names { dao.getBabyNameDataSelected(3, 1, 1, "", 20, 0) })
        assertEquals(listOf("Ahmed", "Ali"), names { dao.getBabyNameDataSelected(1, 1, 2, "", 20, 0) })
        assertEquals(listOf("Zara"), names { dao.getBabyNameByRashi(0, 2, 12, 20, 0) })
        assertEquals(listOf("Elizabeth"), names { dao.getBabyNameByPopCategory(0, 4, 2, 20, 0) })
        assertEquals(listOf("Amar", "Aryan", "Rahul"), names { dao.getBabyNameDataSelectedByPop(1, 1, 1, "a", 20, 0) })
        assertEquals(listOf("Aryan"), names { dao.getBabyNameDataSelectedByPop(1, 1, 1, "yan", 20, 0) })
        assertEquals(listOf("Ankit"), names { dao.getBabyNameDataSelectedRashi(1, 1, 1, "kit", 20, 0) })
        assertEquals(1, offMain { dao.isPresentBabyName(6) })
        assertEquals(0, offMain { dao.isPresentBabyName(999) })
        assertEquals("2024-02-28 10:55:00", offMain { dao.getMaxDate() })
    }

    @Test
    fun bookmarkQueriesFollowTheStoredFlagAndEmptySearchMatchesAll() {
        installDatabase()
        val dao = db.babyName()
        // Ids 6, 48 and 49 are flagged, then 49 is cleared again, which leaves Akash and Aisha
        // bookmarked, listed in that order.
        offMain { dao.updateBabyNameItem(1, 6); dao.updateBabyNameItem(1, 48); dao.updateBabyNameItem(1, 49); dao.updateBabyNameItem(0, 49) }
        assertEquals(listOf("Akash", "Aisha"), names { dao.getBabyNameByBookmark(1, 20, 0) })
        assertEquals(listOf("Aisha"), names { dao.getBabyNameByBookmark(1, 20, 1) })
        assertEquals(listOf("Aisha"), names { dao.getBabyNameByBookmarkSearch("ISH", 1, 20) })
        assertEquals(listOf("Akash", "Aisha"), names { dao.getBabyNameByBookmarkSearch("", 1, 20) })
        // The third argument caps the rows, so a cap of 1 keeps only the first of the two.
        assertEquals(listOf("Akash"), names { dao.getBabyNameByBookmarkSearch("", 1, 1) })
    }

    @Test
    fun localeWrappingGivesTheLanguagesStringsAndPutsItFirst() {
        val wrapped = LocaleManager(context).setLocale(context, "gu")
        assertEquals("નામ", wrapped.getString(R.string.name))
        assertEquals("Name", context.getString(R.string.name))
        assertEquals(Locale("gu"), Locale.getDefault())
        assertEquals(Locale("gu"), ApplicationClass.localeManager.getLocale(wrapped.resources))
        val hindi = LocaleManager(context).setNewLocale(context, "hi")
        // The new language comes first in the configuration's locale list, with English kept after
        // it.
        assertEquals(listOf("hi", "en"), (0 until 2).map { hindi.resources.configuration.locales[it].language })
        assertEquals("राशि", hindi.getString(R.string.rashi))
    }
}
