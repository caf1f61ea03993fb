/*
 * Drives the Home screen end to end: before each test the bundled database is installed, a boy and
 * religion 1 are saved, WorkManager is rebuilt and Home is launched. Tabs are switched through the
 * bottom navigation, and list rows are reached by forcing a RecyclerView layout so view holders
 * exist. Lists that fill from the database are awaited with waitUntil, and the screens they open
 * are read back as the next started intent.
 */
package com.brimelin.babyname

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.brimelin.babyname.activity.BabyNameList
import com.brimelin.babyname.activity.ChooseLanguage
import com.brimelin.babyname.activity.Home
import com.brimelin.babyname.fragment.FragmentBookmark
import com.brimelin.babyname.fragment.FragmentHome
import com.brimelin.babyname.fragment.FragmentPopularCategory
import com.brimelin.babyname.fragment.FragmentSetting
import com.brimelin.babyname.workmanager.FetchWorker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home, its tabs and grids. */
class HomeTest : AppTest() {
    private lateinit var home: Home

    @Before
    fun openHome() {
        // Launching the splash copies the bundled database, which every list below reads.
        installDatabase()
        pref.selectedGender = true
        pref.selectedReligon = 1
        // Must come before Home starts, because Home enqueues the sync work that the first test
        // counts.
        createProviders()
        home = launch(Home::class.java)
    }

    /**
     * Selecting the item runs the navigation listener; idle lets the fragment transaction commit
     * before the container is read.
     */
    private fun selectTab(id: Int): Fragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
        return home.supportFragmentManager.findFragmentById(R.id.container)!!
    }

    private fun list(id: Int) = home.findViewById<RecyclerView>(id)

    private fun RecyclerView.row(position: Int): View {
        // Measures and lays out at a fixed 1080 by 4000 size so the RecyclerView binds view
        // holders; without it findViewHolderForAdapterPosition finds none.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun bottomNavigationSwitchesTabsAndTintsAndTheSyncIsEnqueued() {
        val specs = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao()
        val work = offMain { specs.allWorkSpecIds }
        // Exactly one work spec must exist, so launching Home enqueues the sync once.
        assertEquals(1, work.size)
        val spec = offMain { specs.getWorkSpec(work[0])!! }
        assertEquals(FetchWorker::class.java.name, spec.workerClassName)
        assertEquals(WorkInfo.State.ENQUEUED, spec.state)
        // The sync waits for an unmetered network and for charging.
        assertEquals(NetworkType.UNMETERED, spec.constraints.requiredNetworkType)
        assertTrue(spec.constraints.requiresCharging())

        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(selectTab(R.id.bottomNavBookmark) is FragmentBookmark)
        // Each tab swaps the bar's tint to its own colour list; the bookmark and setting tabs are
        // checked on icon tint, the popular tab on text colour.
        assertEquals(home.getColorStateList(R.color.tab_bookmark_color), nav.itemIconTintList)
        assertTrue(selectTab(R.id.bottomNavPopCate) is FragmentPopularCategory)
        assertEquals(home.getColorStateList(R.color.tab_pop_cate_color), nav.itemTextColor)
        assertTrue(selectTab(R.id.bottomNavSetting) is FragmentSetting)
        assertEquals(home.getColorStateList(R.color.tab_setting_color), nav.itemIconTintList)
        // back on Home, its pages are its own: the activity holds the shown tab alone
        assertTrue(selectTab(R.id.bottomNavHome) is FragmentHome)
        assertEquals(1, home.supportFragmentManager.fragments.size)
        // The Name page shows one tile per letter, 26 in all.
        assertEquals(26, list(R.id.recyclerAlphabet).adapter!!.itemCount)
    }

    @Test
    fun homeTabHasNameAndRashiPagesAndGenderSwitchSaves() {
        val tabs = home.findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("Name", "Rashi"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val toolbar = home.findViewById<Toolbar>(R.id.toolbarItem)
        // The gender item's icon follows pref.selectedGender: true shows the boy icon.
        assertTrue(toolbar.menu.findItem(R.id.selectGender).icon.isFrom(R.drawable.ic_kids_boy))
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // The religion switch is hidden while the Rashi page (index 1) shows and returns on the
        // Name page.
        assertFalse(toolbar.menu.findItem(R.id.changeReligion).isVisible)
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        assertTrue(toolbar.menu.findItem(R.id.changeReligion).isVisible)
        // recreated (a configuration change) while the Rashi page shows, Home opens again
        val recreated = Robolectric.buildActivity(Home::class.java).setup()
        recreated.get().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        recreated.recreate()
        idle()
        assertEquals(2, recreated.get().findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        // Runs the toolbar item's handler as a tap would, which opens the gender dialog.
        toolbar.menu.performIdentifierAction(R.id.selectGender, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioGroup>(R.id.rgGender).check(R.id.riGirl)
        dialog.findViewById<Button>(R.id.btnSave).performClick()
        // Saving with the girl button checked stores false, swaps the icon and dismisses the
        // dialog.
        assertFalse(pref.selectedGender)
        assertTrue(toolbar.menu.findItem(R.id.selectGender).icon.isFrom(R.drawable.ic_kid_girl))
        assertFalse(dialog.isShowing)

        toolbar.menu.performIdentifierAction(R.id.changeReligion, 0)
        val religion = ShadowDialog.getLatestDialog() as AlertDialog
        religion.findViewById<RadioGroup>(R.id.rgReligion).check(R.id.riMuslim)
        religion.findViewById<Button>(R.id.btnSave).performClick()
        // The Muslim choice saves 2 and switches the religion icon.
        assertEquals(2, pref.selectedReligion)
        assertTrue(toolbar.menu.findItem(R.id.changeReligion).icon.isFrom(R.drawable.v_muslim))
    }

    @Test
    fun dialogsCancelledOrSavedWithoutAChoiceChangeNothing() {
        val toolbar = home.findViewById<Toolbar>(R.id.toolbarItem)
        toolbar.menu.performIdentifierAction(R.id.changeReligion, 0)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog opens with the saved religion checked: 1 preselects the Hindu button.
        assertEquals(R.id.riHindu, dialog.findViewById<RadioGroup>(R.id.rgReligion).checkedRadioButtonId)
        dialog.findViewById<RadioGroup>(R.id.rgReligion).clearCheck()
        // Saving with nothing checked only closes the dialog; religion stays 1 and the icon stays
        // v_om.
        dialog.findViewById<Button>(R.id.btnSave).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, pref.selectedReligion)
        assertTrue(toolbar.menu.findItem(R.id.changeReligion).icon.isFrom(R.drawable.v_om))

        toolbar.menu.performIdentifierAction(R.id.selectGender, 0)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioGroup>(R.id.rgGender).check(R.id.riGirl)
        // Cancel discards the girl choice made in the dialog, so the saved boy and its icon
        // remain.
        dialog.findViewById<Button>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(pref.selectedGender)
        assertTrue(toolbar.menu.findItem(R.id.selectGender).icon.isFrom(R.drawable.ic_kids_boy))
    }

    @Test
    fun alphabetTileOpensTheNameListForItsLetter() {
        val grid = list(R.id.recyclerAlphabet)
        assertEquals(26, grid.adapter!!.itemCount)
        // The tile at position 2 is C; it opens the name list with activity 2 for a letter list,
        // alphabetNumber 3 and the letter itself.
        grid.row(2).performClick()
        val intent = next(home)
        assertEquals(BabyNameList::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("activity", 0))
        assertEquals(3, intent.getIntExtra("alphabetNumber", 0))
        assertEquals("C", intent.getStringExtra("alphabetData"))
    }

    @Test
    fun rashiGridShowsTheDatabaseRashisAndOpensTheirNames() {
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val grid = list(R.id.recyclerRashi)
        // The rashi grid fills asynchronously, so the test waits for all 12.
        waitUntil { grid.adapter!!.itemCount == 12 }
        val tile = grid.row(4)
        // Position 4 is Leo, with its starting letters and Hindi name; its click sends activity 1,
        // rashi 5 and the English name.
        assertEquals("Leo", tile.findViewById<TextView>(R.id.txtRashiName).text)
        assertEquals("M, T", tile.findViewById<TextView>(R.id.txtRashiLetter).text)
        assertEquals("सिंह", tile.findViewById<TextView>(R.id.txtRashiHiName).text)
        tile.performClick()
        val intent = next(home)
        assertEquals(1, intent.getIntExtra("activity", 0))
        assertEquals(5, intent.getIntExtra("rashi", 0))
        assertEquals("Leo", intent.getStringExtra("rashiName"))
    }

    @Test
    fun popularTabListsCategoriesAndOpensTheirNames() {
        selectTab(R.id.bottomNavPopCate)
        val categories = list(R.id.recyclerPopularCategory)
        // Categories load from the PopularCategory table; the bundled database has 3, and row 1
        // opens category 2 with activity 3.
        waitUntil { categories.adapter!!.itemCount == 3 }
        val row = categories.row(1)
        assertEquals("Historical Name", row.findViewById<TextView>(R.id.txtPopBabyName).text)
        row.performClick()
        val intent = next(home)
        assertEquals(3, intent.getIntExtra("activity", 0))
        assertEquals(2, intent.getIntExtra("popcategory", 0))
        assertEquals("Historical Name", intent.getStringExtra("popName"))
    }

    @Test
    fun popularTabWithoutCategoriesShowsTheEmptyView() {
        // Empties the table before the tab opens, so the fragment finds no categories and shows
        // the empty text in place of the list.
        offMain { db.openHelper.writableDatabase.execSQL("delete from PopularCategory") }
        selectTab(R.id.bottomNavPopCate)
        waitUntil { home.findViewById<View>(R.id.txtEmptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, list(R.id.recyclerPopularCategory).visibility)
    }

    @Test
    fun bookmarksTabListsSearchesAndRemovesBookmarks() {
        // Bookmarks names 6 and 60 directly in the database before the tab reads them; getBookMark
        // reads the flag back at the end.
        offMain { db.babyName().updateBabyNameItem(1, 6); db.babyName().updateBabyNameItem(1, 60) }
        selectTab(R.id.bottomNavBookmark)
        val bookmarks = list(R.id.recyclerBookmark)
        waitUntil { bookmarks.adapter!!.itemCount == 2 }
        val search = home.findViewById<SearchView>(R.id.searchBookmark)
        // A query matching nothing hides the list but keeps the search box, unlike the
        // no-bookmarks case below.
        search.setQuery("zzz", false)
        waitUntil { bookmarks.visibility == View.GONE }
        assertEquals(View.VISIBLE, search.visibility)
        // Clearing the query brings both bookmarks back.
        search.setQuery("", false)
        waitUntil { bookmarks.visibility == View.VISIBLE && bookmarks.adapter!!.itemCount == 2 }
        search.setQuery("kas", false)
        // The filter is not applied at once: 300 ms after the query the list still shows 2 rows,
        // and only later narrows to Akash.
        Thread.sleep(300)
        assertEquals(2, bookmarks.adapter!!.itemCount)
        waitUntil { bookmarks.adapter!!.itemCount == 1 }
        val row = bookmarks.row(0)
        assertEquals("Akash", row.findViewById<TextView>(R.id.babynameDemo).text)
        // Unbookmarking removes the row from the adapter at once, while the database write lands
        // later, hence the wait on getBookMark(6); name 60 stays bookmarked.
        row.findViewById<View>(R.id.imgLike).performClick()
        assertEquals(0, bookmarks.adapter!!.itemCount)
        waitUntil { offMain { db.babyName().getBookMark(6) } == 0 }
        assertEquals(1, offMain { db.babyName().getBookMark(60) })
    }

    @Test
    fun bookmarksTabWithoutBookmarksHidesTheSearch() {
        // The bundled database has no bookmarks, so the empty text shows and both the search box
        // and list are hidden.
        selectTab(R.id.bottomNavBookmark)
        waitUntil { home.findViewById<View>(R.id.txtEmptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.searchBookmark).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.recyclerBookmark).visibility)
    }

    @Test
    fun settingsShareRateAndChangeLanguage() {
        selectTab(R.id.bottomNavSetting)
        // Share wraps a text intent in a chooser; the text must contain the app's store details
        // id.
        home.findViewById<View>(R.id.liShareApplication).performClick()
        val share = next(home)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.brimelin.babyname"))
        // Rate us views the app's store page directly.
        home.findViewById<View>(R.id.liRateUs).performClick()
        val rate = next(home)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.brimelin.babyname", rate.dataString)
        // Change language reopens ChooseLanguage with checkActivity true, which LaunchFlowTest
        // shows restarts the app at Home.
        home.findViewById<View>(R.id.liChangeLanguage).performClick()
        val change = next(home)
        assertEquals(ChooseLanguage::class.java.name, change.component!!.className)
        assertTrue(change.getBooleanExtra("checkActivity", false))
    }
}
