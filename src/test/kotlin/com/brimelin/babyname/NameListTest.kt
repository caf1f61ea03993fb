/*
 * Exercises BabyNameList, which opens in three modes chosen by the activity extra: 1 for a rashi,
 * 2 for a letter, 3 for a popular category. Before each test the bundled database is installed
 * with a boy and religion 1 saved; each test checks the loaded names against the saved gender and
 * religion, and the list reloads when either is switched from the toolbar. Names arrive
 * asynchronously and in pages of 20, so every check waits on the adapter.
 */
package com.brimelin.babyname

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brimelin.babyname.activity.BabyNameList
import com.brimelin.babyname.adapter.RecyclerNameAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The name list, its gender and religion switches, its search and paging, and a row's actions. */
class NameListTest : AppTest() {

    @Before
    fun install() {
        installDatabase()
        pref.selectedGender = true
        pref.selectedReligon = 1
    }

    /**
     * Int extras are put as Int and everything else is cast to String, so any other value type
     * throws ClassCastException.
     */
    private fun open(vararg extras: Pair<String, Any>): BabyNameList {
        val intent = Intent(context, BabyNameList::class.java)
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        return launch(BabyNameList::class.java, intent)
    }

    private fun BabyNameList.names() = adapter!!.nameList.map { it.name }

    private fun BabyNameList.rows() = findViewById<RecyclerView>(R.id.recyclerName)

    @Test
    fun letterListShowsTwentyNamesForTheSavedGenderAndReligionThenSearchesAndPages() {
        // Letter A with alphabetNumber 1: every name on the first page has gender 1, religionId 1
        // and bType 1, matching the saved boy and religion.
        val list = open("activity" to 2, "alphabetData" to "A", "alphabetNumber" to 1)
        waitUntil { list.adapter!!.itemCount == 20 }
        assertEquals("A - wise", list.findViewById<TextView>(R.id.toolbarTitle).text)
        assertTrue(list.adapter!!.nameList.all { it.gender == 1 && it.religionId == 1 && it.bType == 1 })
        assertEquals("Aarav", list.names().first())
        // scrolling to the end pages on; the rows change on the main thread only
        list.rows().scrollBy(0, 100000)
        // Right after the scroll the adapter still holds 20; the next 4 names arrive once
        // waitUntil drains the main looper, bringing it to 24 and ending with Avinash and Ayush.
        Thread.sleep(300)
        assertEquals(20, list.adapter!!.itemCount)
        waitUntil { list.adapter!!.itemCount == 24 }
        assertEquals(listOf("Avinash", "Ayush"), list.names().takeLast(2))

        // The filter item reveals the search toolbar, whose menu item holds the appcompat
        // SearchView.
        list.findViewById<Toolbar>(R.id.toolbarItem).menu.performIdentifierAction(R.id.action_filter_search, 0)
        val search = list.findViewById<Toolbar>(R.id.searchtoolbar).menu.findItem(R.id.action_filter_search).actionView as SearchView
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.searchtoolbar).visibility)
        // Submitting a query restarts paging: a first page of 20, then bringing the last rows into
        // view loads the remaining 4.
        search.setQuery("a", true)
        waitUntil { list.adapter!!.itemCount == 20 }
        list.rows().scrollToPosition(0)
        idle()
        list.rows().scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 24 }
        assertEquals(listOf("Aarav", "Abhay"), list.names().take(2))
        assertEquals(listOf("Avinash", "Ayush"), list.names().takeLast(2))
        // Matching ignores case, as Ashok shows, and the 4 results fit in one page.
        search.setQuery("ash", true)
        waitUntil { list.names() == listOf("Akash", "Ashok", "Ashwin", "Avinash") }
    }

    @Test
    fun listWithNoNamesShowsTheEmptyView() {
        // Religion 4 with letter Z (alphabetNumber 26) has no names, so the empty text replaces
        // the list.
        pref.selectedReligon = 4
        val list = open("activity" to 2, "alphabetData" to "Z", "alphabetNumber" to 26)
        waitUntil { list.findViewById<View>(R.id.txtEmptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.rows().visibility)
    }

    @Test
    fun rashiListShowsTheNamesOfThatRashi() {
        pref.selectedGender = false
        // Girl with rashi 11 yields only Sita; the title comes from rashiName, and rashiLetter is
        // passed but not asserted.
        val list = open("activity" to 1, "rashi" to 11, "rashiName" to "Aquarius", "rashiLetter" to "G, S, Sh")
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Sita"), list.names())
        assertEquals("Aquarius", list.findViewById<TextView>(R.id.toolbarTitle).text)
    }

    @Test
    fun categoryListReligionAndGenderSwitchesSaveAndReload() {
        pref.selectedReligon = 3
        // Religion 3 has no names in category 3, so the empty view shows and the religion icon is
        // the Sikh one.
        val list = open("activity" to 3, "popName" to "God Name", "popcategory" to 3)
        waitUntil { list.findViewById<View>(R.id.txtEmptyView).visibility == View.VISIBLE }
        val menu = list.findViewById<Toolbar>(R.id.toolbarItem).menu
        assertTrue(menu.findItem(R.id.changeReligion).icon.isFrom(R.drawable.v_sikh))

        menu.performIdentifierAction(R.id.changeReligion, 0)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioGroup>(R.id.rgReligion).check(R.id.riHindu)
        // Saving Hindu stores 1, swaps the icon and reloads the same category with 5 names.
        dialog.findViewById<Button>(R.id.btnSave).performClick()
        assertEquals(1, pref.selectedReligion)
        assertTrue(menu.findItem(R.id.changeReligion).icon.isFrom(R.drawable.v_om))
        waitUntil { list.names() == listOf("Aditya", "Arjun", "Dev", "Mohan", "Shiva") }

        menu.performIdentifierAction(R.id.selectGender, 0)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioGroup>(R.id.rgGender).check(R.id.riGirl)
        // Switching to girl then stores false and reloads, leaving 2 names.
        dialog.findViewById<Button>(R.id.btnSave).performClick()
        assertEquals(false, pref.selectedGender)
        assertTrue(menu.findItem(R.id.selectGender).icon.isFrom(R.drawable.ic_kid_girl))
        waitUntil { list.names() == listOf("Lakshmi", "Sita") }
    }

    @Test
    fun rowBookmarksCopiesAndShares() {
        val list = open("activity" to 2, "alphabetData" to "A", "alphabetNumber" to 1)
        waitUntil { list.adapter!!.itemCount == 20 }
        // The ViewHolder's fields are read directly; row 0 is Aarav, a Hindu boy.
        val row = list.rows().findViewHolderForAdapterPosition(0) as RecyclerNameAdapter.ViewHolder
        assertEquals("Aarav", row.BabyName.text)
        assertEquals("Boy", row.Gender.text)
        assertEquals("Hindu", row.Religion.text)

        // Each tap flips the bookmark flag of name 1 in the database and the heart icon between
        // filled and border.
        row.LikeButton.performClick()
        waitUntil { offMain { db.babyName().getBookMark(1) } == 1 }
        assertTrue(row.LikeButton.drawable.isFrom(R.drawable.ic_favorite_24px))
        row.LikeButton.performClick()
        waitUntil { offMain { db.babyName().getBookMark(1) } == 0 }
        assertTrue(row.LikeButton.drawable.isFrom(R.drawable.ic_favorite_border_black_18dp))

        // Copy puts the name on the clipboard and confirms with a toast.
        row.CopyButton.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Aarav", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())

        // Share opens a chooser whose text lists name, gender, religion and meaning, then the
        // store link.
        row.ShareButton.performClick()
        val chooser = next(list)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Name : Aarav\nGender : Boy\nReligion :Hindu\nMeaning : peaceful\n\nLink :https://play.google.com/store/apps/details?id=com.brimelin.babyname"))
    }
}
