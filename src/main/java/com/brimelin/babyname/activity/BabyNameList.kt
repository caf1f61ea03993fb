/*
 * Shows a paged list of baby names in one of three modes chosen by the "activity" intent extra
 * (zodiac sign, alphabet or popular category), filtered by the gender and religion stored in
 * SharePref. onCreate reads the extras for that mode, builds the search toolbar and then loads the
 * first page. After that, a PaginationScrollListener asks for more pages: setDbData supplies them
 * while browsing and callSearch while a query is active, depending on isSearching. Both loaders
 * query the database in an IO coroutine, then update listBabyName, the list handed to the adapter,
 * and notify the adapter on the main thread. In popular-category mode the menu offers gender and
 * religion dialogs that save the choice, change the icon, clear the rows and reload.
 */
package com.brimelin.babyname.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.BabyNameEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.adapter.RecyclerNameAdapter
import com.brimelin.babyname.databinding.ActivityBabyNameListBinding
import com.brimelin.babyname.utitls.Constance
import com.brimelin.babyname.utitls.PaginationScrollListener
import com.brimelin.babyname.utitls.SharePref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BabyNameList : BaseActivity() {


    private lateinit var babyDb: BabyDatabase
    lateinit var binding: ActivityBabyNameListBinding
    /**
     * Screen mode from the "activity" extra, compared with Constance.SelectedActivity RASHI,
     * ALPHABET and POPCATEGORY. It picks the title, menu, search hint and the DAO query each
     * loader runs. A missing extra leaves it at 0.
     */
    private var checkActivity = 0
    var adapter: RecyclerNameAdapter? = null
    /**
     * Religion value read from SharePref in onCreate and passed to every query. The religion
     * dialog updates it together with the preference.
     */
    private var selectedReligion = 0
    /**
     * 1 when the stored gender preference is true (boy), 0 otherwise. The gender dialog keeps it
     * in step with SharePref.
     */
    private var selectedGender = 0
    /**
     * Alphabet mode only: the "alphabetNumber" extra, passed as the first argument of
     * getBabyNameDataSelected by both loaders.
     */
    var alphabetNumber = 0
    /**
     * Rashi mode only: the "rashi" extra, passed to the zodiac queries of both loaders.
     */
    private var selectedZodiac = 0
    /**
     * Popular-category mode only: the "popcategory" extra.
     */
    private var selectedPopCategory = 0
    /**
     * Paging state: 0 while the query text is changing, 1 after a submit or when the search view
     * loses focus, 2 for the list before any search and after navigating up. Scrolling loads more
     * only in states 1 and 2.
     */
    var isSearching = 2
    /**
     * Latest text from onQueryTextChange. loadMoreItems reuses it with !! to fetch further pages
     * of the same search.
     */
    var searchCharacter: String? = null
    /**
     * Offset for the next search page, set by callSearch to the number of rows shown. Browsing
     * uses the adapter's item count instead.
     */
    var offsetCount = 0
    /**
     * Set by loadMoreItems before a fetch and cleared on the main thread once the fetched rows are
     * added.
     */
    var isLoading = false
    var isLastPage = false
    /**
     * The search item in the search toolbar's own menu, found in setSearchView. Tapping the filter
     * icon expands it to show the SearchView.
     */
    private var itemSearch: MenuItem? = null
    private var searchMenu: Menu? = null
    /**
     * Rows on screen, given to the adapter when it is built. Loaders append to it; a first search
     * page or a gender or religion change clears it.
     */
    private var listBabyName: ArrayList<BabyNameEntity> = ArrayList()
    /**
     * Rashi mode only. It is read with !!, so a missing extra throws, and it is appended to the
     * search hint.
     */
    private var rashiLetter: String = ""
    var list: List<BabyNameEntity>? = null

    /**
     * Alphabet mode replaces this with the "alphabetData" extra and uses it only for the toolbar
     * title.
     */
    private var selectedAlphabet = "null"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding returned here is the route for every later view access in this activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baby_name_list)

        checkActivity = intent.getIntExtra("activity", 0)

        setSupportActionBar(binding.toolbarView.toolbarItem)
        val actionBar = supportActionBar
        // The title goes into the custom TextView inside the toolbar and the action bar's own
        // title is blanked, so only one title shows. Popular-category mode puts its name in the
        // action bar title instead.
        if (checkActivity == Constance.SelectedActivity.RASHI.value) {

            selectedZodiac = intent.getIntExtra("rashi", 0)
            actionBar?.title = ""



            val title = intent.getStringExtra("rashiName")

            rashiLetter = intent.getStringExtra("rashiLetter")!!

            binding.toolbarView.toolbarTitle.text=title
        } else if (checkActivity == Constance.SelectedActivity.ALPHABET.value) {
            selectedAlphabet = intent.getStringExtra("alphabetData")!!
            alphabetNumber = intent.getIntExtra("alphabetNumber", 0)
            Log.i("msg", "Data = $alphabetNumber")
            actionBar?.title = ""
            binding.toolbarView.toolbarTitle.text=selectedAlphabet+" - wise"

        } else if (checkActivity == Constance.SelectedActivity.POPCATEGORY.value) {
            val popName = intent.getStringExtra("popName")

            actionBar?.title = popName
            selectedPopCategory = intent.getIntExtra("popcategory", 0)



        }

        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs after the mode branches because initSearchView reads checkActivity and rashiLetter
        // to choose the hint. It also runs before any menu tap, which needs itemSearch to be set.
        setSearchView()

        val pref = SharePref(this)
        // !! throws if no religion is stored.
        selectedReligion = pref.selectedReligion!!

        selectedGender = if (pref.selectedGender) 1 else 0

        babyDb = BabyDatabase.getInstance(applicationContext)
        adapter = RecyclerNameAdapter(this, listBabyName)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerName.layoutManager = layoutManager
        binding.recyclerName.adapter = adapter
        // The adapter is still empty here, so this first load queries with offset 0.
        setDbData()
        binding.recyclerName.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {

                // A search continues from the last recorded offset with the saved query text.
                // State 0 (mid-typing) loads nothing more. isLoading holds off further calls until
                // the page is shown.
                if (isSearching == 1) {
                    isLoading = true
                    callSearch(searchCharacter!!, offsetCount)
                } else if (isSearching == 2) {
                    isLoading = true
                    setDbData()
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    /**
     * Returning true reports the up action as handled. isSearching is reset to 2, the browse
     * state, between going back and finishing.
     */
    public override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        isSearching = 2
        finish()
        return true
    }

    /**
     * Only popular-category mode gets the gender and religion items, and their icons are set from
     * SharePref to show the current filter. Any religion other than Hindu, Muslim or Sikh,
     * including none stored, shows the cross icon.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (checkActivity == Constance.SelectedActivity.POPCATEGORY.value) {
            menuInflater.inflate(R.menu.menu_pop_category_list, menu)
            val pref = SharePref(applicationContext)
            if (pref.selectedGender) {
                val item = menu!!.findItem(R.id.selectGender)
                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_kids_boy)
            } else {
                val item = menu!!.findItem(R.id.selectGender)
                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_kid_girl)
            }

            if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.HINDU.value) {
                val item = menu!!.findItem(R.id.changeReligion)
                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_om)
            } else if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.MUSLIM.value) {
                val item = menu!!.findItem(R.id.changeReligion)
                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_muslim)
            } else if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.SIKH.value) {
                val item = menu!!.findItem(R.id.changeReligion)
                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_sikh)
            } else {
                val item = menu!!.findItem(R.id.changeReligion)
                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_cross)
            }
        } else
            menuInflater.inflate(R.menu.menu_list, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // On Lollipop and later the search toolbar is revealed with a circle near its right
            // edge; older versions simply make it visible. Expanding itemSearch then opens the
            // SearchView. itemSearch is set during onCreate, which is what the !! relies on.
            R.id.action_filter_search
            -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    val searchtoolbar: androidx.appcompat.widget.Toolbar =
                        binding.searchbar.searchtoolbar
                    circleReveal(searchtoolbar, 1, true, true)
                } else {
                    val searchtoolbar: androidx.appcompat.widget.Toolbar =
                        binding.searchbar.searchtoolbar
                    searchtoolbar.visibility = View.VISIBLE

                }
                itemSearch!!.expandActionView()
                return true
            }

            // Both dialog methods return false right after showing the dialog. The choice only
            // takes effect when Save is tapped.
            R.id.selectGender -> return selectGenderAlertDialog(item)

            R.id.changeReligion -> return selectReligionAlertDialog(item)

            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * Opens a gender picker pre-checked from SharePref. Save stores the choice, updates
     * selectedGender (1 boy, 0 girl) and this menu item's icon, then clears the rows and reloads
     * with the new filter. Cancel only dismisses.
     */
    private fun selectGenderAlertDialog(item: MenuItem): Boolean {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // rootView is passed so the layout's parameters resolve; attachToRoot false keeps the view
        // out of the content tree so the dialog can take it.
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.alert_dialog_gender, rootView, false)
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.show()
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val rgGender = dialogView.findViewById<RadioGroup>(R.id.rgGender)
        val pref = SharePref(this)
        if (pref.selectedGender) {
            rgGender.check(R.id.riBoy)
        } else {
            rgGender.check(R.id.riGirl)
        }

        btnSave.setOnClickListener {
            if (rgGender.checkedRadioButtonId == R.id.riBoy) {
                pref.selectedGender = Constance.Gender.BOY.value
                selectedGender = 1

                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_kids_boy)
            } else {
                pref.selectedGender = Constance.Gender.GIRL.value
                selectedGender = 0

                item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.ic_kid_girl)
            }
            // Clearing before setDbData makes the reload start a fresh list instead of appending
            // to rows from the old filter.
            listBabyName.clear()
            setDbData()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        return false
    }

    /**
     * Follows the same flow as the gender dialog, for religion. With no stored or unknown
     * religion, no button is pre-checked. If Save is tapped with nothing checked, the when matches
     * no branch, so the preference and icon stay as they were, but the rows are still cleared and
     * reloaded.
     */
    private fun selectReligionAlertDialog(item: MenuItem): Boolean {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.alert_dialog_religion, rootView, false)
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        builder.setView(dialogView)

        val dialog = builder.create()
        dialog.show()
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val rgReligion = dialogView.findViewById<RadioGroup>(R.id.rgReligion)
        val pref = SharePref(this)

        if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.HINDU.value) {
            rgReligion.check(R.id.riHindu)
        } else if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.MUSLIM.value) {
            rgReligion.check(R.id.riMuslim)
        } else if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.SIKH.value) {
            rgReligion.check(R.id.riSikh)
        } else if (pref.selectedReligion != null && pref.selectedReligion == Constance.Religion.CHRISIAM.value) {
            rgReligion.check(R.id.riChristiam)
        }

        btnSave.setOnClickListener {
            when (rgReligion.checkedRadioButtonId) {

                R.id.riHindu -> {
                    pref.setSelectedReligon(Constance.Religion.HINDU.value)
                    selectedReligion = Constance.Religion.HINDU.value
                    item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_om)
                }
                R.id.riMuslim -> {
                    pref.setSelectedReligon(Constance.Religion.MUSLIM.value)
                    selectedReligion = Constance.Religion.MUSLIM.value
                    item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_muslim)
                }
                R.id.riSikh -> {
                    pref.setSelectedReligon(Constance.Religion.SIKH.value)
                    selectedReligion = Constance.Religion.SIKH.value
                    item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_sikh)
                }
                R.id.riChristiam -> {
                    pref.setSelectedReligon(Constance.Religion.CHRISIAM.value)
                    selectedReligion = Constance.Religion.CHRISIAM.value
                    item.icon = ContextCompat.getDrawable(applicationContext, R.drawable.v_cross)
                }
            }

            listBabyName.clear()
            setDbData()
            dialog.dismiss()

        }
        btnCancel.setOnClickListener { dialog.dismiss() }

        return false
    }

    /**
     * The offset is the adapter's current count. For example, with 20 rows showing, the query
     * skips 20 and asks for the next 20. The fetched page is then appended to listBabyName.
     */
    fun setDbData() {
        GlobalScope.launch(Dispatchers.IO) {
            // This load's own rows, apart from those of other loads and searches.
            var list: List<BabyNameEntity>? = null
            if (checkActivity == Constance.SelectedActivity.RASHI.value) {
                // For any mode other than 1 to 3, list stays null and list!! below
                // throws.
                list = babyDb.babyName()
                    .getBabyNameByRashi(selectedGender,
                        selectedReligion,
                        selectedZodiac,
                        Constance.PAGE_LIMIT,
                        adapter!!.itemCount)
            } else if (checkActivity == Constance.SelectedActivity.ALPHABET.value) {
                list = babyDb.babyName()
                    .getBabyNameDataSelected(alphabetNumber,
                        selectedGender,
                        selectedReligion,
                        "",
                        Constance.PAGE_LIMIT,
                        adapter!!.itemCount)
            } else if (checkActivity == Constance.SelectedActivity.POPCATEGORY.value)
                list = babyDb.babyName().getBabyNameByPopCategory(selectedGender,
                    selectedReligion,
                    selectedPopCategory,
                    Constance.PAGE_LIMIT,
                    adapter!!.itemCount
                )

            // The rows, view visibility and adapter notifications change on the main thread only.
            this@BabyNameList.runOnUiThread {
                // The page is added and isLoading cleared in the same step, so the scroll
                // listener's next request counts from the new total.
                listBabyName.addAll(list!!)
                isLoading = false
                // An empty result hides the recycler. In this method notifyDataSetChanged runs
                // only when there are rows, while callSearch notifies in both cases.
                if (listBabyName.isEmpty()) {
                    binding.recyclerName.visibility = View.GONE
                    binding.txtEmptyView.visibility = View.VISIBLE
                } else {
                    binding.recyclerName.visibility = View.VISIBLE
                    binding.txtEmptyView.visibility = View.GONE
                    adapter?.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Prepares the hidden search toolbar. It inflates menu_search into it, and wires its
     * navigation button and the collapse of its search item to hide the toolbar again. It then
     * configures the SearchView through initSearchView, which needs searchMenu to be set first.
     */
    private fun setSearchView() {
        binding.searchbar.searchtoolbar.inflateMenu(R.menu.menu_search)
        searchMenu = binding.searchbar.searchtoolbar.menu

        binding.searchbar.searchtoolbar.setNavigationOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val searchtoolbar: androidx.appcompat.widget.Toolbar =
                    binding.searchbar.searchtoolbar
                // One button from the right, with overflow, hiding.
                circleReveal(searchtoolbar, 1, true, false)
            } else {
                binding.searchbar.searchtoolbar.visibility = View.GONE
            }
        }
        itemSearch = searchMenu?.findItem(R.id.action_filter_search)
        MenuItemCompat.setOnActionExpandListener(itemSearch, object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing hides the toolbar. Before Lollipop it also calls setDbData, which fetches
            // from the adapter's current count and appends. Returning true allows the collapse.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val searchtoolbar: androidx.appcompat.widget.Toolbar =
                        binding.searchbar.searchtoolbar
                    circleReveal(searchtoolbar, 1, true, false)
                } else {
                    setDbData()
                    binding.searchbar.searchtoolbar.visibility = View.GONE
                }


                return true
            }
        })
        initSearchView()
    }

    /**
     * Styles the SearchView and connects its text and focus events to the paging state read by the
     * scroll listener.
     */
    fun initSearchView() {
        val searchItem = searchMenu!!.findItem(R.id.action_filter_search)
        // The cast assumes menu_search declares an appcompat SearchView as this item's action
        // view; any other type throws ClassCastException.
        val searchView = searchItem!!.actionView as SearchView
        searchView.isSubmitButtonEnabled = false
        // The close button and text field are looked up by appcompat's internal ids
        // search_close_btn and search_src_text.
        val closeButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeButton.setColorFilter(resources.getColor(R.color.colortext))
        closeButton.setImageResource(R.drawable.ic_baseline_close_24)
        val searchText =
            searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // The Rashi hint ends with rashiLetter. The other two modes use a plain hint, and a mode
        // of 0 keeps the layout's hint.
        if (checkActivity == Constance.SelectedActivity.ALPHABET.value || checkActivity == Constance.SelectedActivity.POPCATEGORY.value) {
            searchText.hint = "Search Names"
        } else if (checkActivity == Constance.SelectedActivity.RASHI.value) {
            searchText.hint = "Search Names with " + rashiLetter
        }

        searchText.setHintTextColor(Color.BLACK)
        searchText.setTextColor(resources.getColor(R.color.colortext))

        // Same view as searchText, fetched as AutoCompleteTextView for the cursor change below.
        val mSearchTextView =
            searchView.findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)

        // Writes TextView's private mCursorDrawableRes field through reflection. If the field is
        // absent or access is refused, the stack trace is printed and the default cursor stays.
        try {
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes.set(mSearchTextView, R.drawable.search_cursor) // custom cursor drawable, set through reflection
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Losing focus, which a submit also causes through clearFocus, switches to search paging,
        // so scrolling then fetches more rows for searchCharacter.
        searchView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isSearching = 1
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit fetches the first page of results for query, marks search paging and drops
            // focus. Returning true marks the event as handled.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchText.isFocusable = true
                callSearch(query, 0)
                isSearching = 1
                searchView.clearFocus()
                return true
            }

            // Every text change, including clearing the text, fetches a fresh first page. State 0
            // keeps scrolling from loading more until a submit or a loss of focus.
            override fun onQueryTextChange(newText: String): Boolean {
                isSearching = 0

                searchCharacter = newText
                callSearch(newText, 0)
                Log.i("msg", "new = $newText")
                return true
            }
        })
    }

    /**
     * Runs the mode's search query for PAGE_LIMIT rows starting at offset. The final else covers
     * popular-category mode and any other value of checkActivity, so unlike in setDbData this list
     * is never left null.
     */
    fun callSearch(query: String, offset: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // This search's own rows, apart from those of other loads and searches.
            var list: List<BabyNameEntity>? = null
            if (checkActivity == Constance.SelectedActivity.RASHI.value) {
                list = babyDb.babyName()
                    .getBabyNameDataSelectedRashi(selectedZodiac,
                        selectedGender,
                        selectedReligion,
                        query,
                        Constance.PAGE_LIMIT,
                        offset)
            } else if (checkActivity == Constance.SelectedActivity.ALPHABET.value)
            {
                list = babyDb.babyName()
                    .getBabyNameDataSelected(alphabetNumber,
                        selectedGender,
                        selectedReligion,
                        query,
                        Constance.PAGE_LIMIT,
                        offset)
            } else {
                list = babyDb.babyName()
                    .getBabyNameDataSelectedByPop(selectedGender,
                        selectedReligion,
                        selectedPopCategory,
                        query,
                        Constance.PAGE_LIMIT,
                        offset)
            }
            // A first page (offset 0) replaces the rows and a later page is appended; an empty
            // first page clears the list and shows the empty view instead of the recycler.
            this@BabyNameList.runOnUiThread {

                if (offset == 0) listBabyName.clear()
                listBabyName.addAll(list!!)
                // The next page starts after the rows now shown.
                offsetCount = listBabyName.size
                isLoading = false


                if (listBabyName.isEmpty()) {
                    binding.recyclerName.visibility = View.GONE
                    binding.txtEmptyView.visibility = View.VISIBLE
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.recyclerName.visibility = View.VISIBLE
                    binding.txtEmptyView.visibility = View.GONE
                    adapter?.notifyDataSetChanged()
                }


            }
        }
        // launch returns at once, so this logs before the query has run.
        Log.i("query", "$query")
    }

    /**
     * Animates viewId with a circular reveal centred near its right edge. The radius grows from 0
     * to the centre's x when isShow is true and shrinks back otherwise. The reveal needs API 21,
     * which is why both callers check the version first.
     */
    fun circleReveal(viewId: View, posFromRight: Int, containsOverflow: Boolean, isShow: Boolean) {
        var width = viewId.width
        // The centre moves left by posFromRight button widths minus half a button, then by one
        // overflow width. For example, width 1080 px, a button width of 144 px and an overflow
        // width of 108 px with posFromRight 1 give 1080 − (144 − 72) − 108 = 900.
        if (posFromRight > 0) width -=
            posFromRight * resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) - resources.getDimensionPixelSize(
                R.dimen.abc_action_button_min_width_material
            ) / 2
        if (containsOverflow) width -= resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material)
        // The final radius equals cx, so the full circle reaches exactly the view's left edge at x
        // 0.
        val cx = width
        val cy = viewId.height / 2
        val anim: Animator
        if (isShow) anim = ViewAnimationUtils.createCircularReveal(
            viewId,
            cx,
            cy,
            0f,
            width.toFloat()
        ) else anim = ViewAnimationUtils.createCircularReveal(
            viewId,
            cx,
            cy,
            width.toFloat(),
            0f
        )
        // Animator durations are in milliseconds, so the reveal lasts 220 ms.
        anim.duration = 220L

        // make the view invisible when the animation is done
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hiding leaves the view INVISIBLE, keeping its space, whereas the pre-Lollipop
                // paths use GONE.
                if (!isShow) viewId.visibility = View.INVISIBLE
            }
        })

        // make the view visible before the reveal
        if (isShow) viewId.visibility = View.VISIBLE

        // start the animation
        anim.start()
    }
}
