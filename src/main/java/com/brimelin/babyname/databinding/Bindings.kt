/*
 * Wraps inflated layouts in typed holders: each class looks up, once when it is constructed, the
 * views of its layout that the screens use, so the layout must already be inflated under root.
 * Included toolbars get their own ToolbarBinding, built on the include's root view, so its
 * toolbarItem and toolbarTitle are searched only inside that subtree. Field names follow the view
 * ids as they stand, so the same kind of included toolbar is reached as toolbar, tool or
 * toolbarView depending on the layout.
 */
package com.brimelin.babyname.databinding

import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brimelin.babyname.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/*
 * The app's view bindings, one per layout that the code binds (DataBindingUtil finds each by its
 * layout's name), with the views that the code uses.
 */

class ToolbarBinding(root: View) : ViewDataBinding(root) {
    /**
     * Both ids are looked up in the root passed in, which for the nested uses is the included
     * toolbar view rather than the whole screen.
     */
    val toolbarItem: Toolbar = root.findViewById(R.id.toolbarItem)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbarTitle)
}

class SearchToolbarBinding(root: View) : ViewDataBinding(root) {
    /**
     * Holds only the toolbar; the search view itself is reached through this toolbar's menu item
     * action view, as NameListTest does.
     */
    val searchtoolbar: Toolbar = root.findViewById(R.id.searchtoolbar)
}

/**
 * No fields: the binding exists for the layout but exposes none of its views.
 */
class ActivitySplashScreenBinding(root: View) : ViewDataBinding(root)

class ActivityRashiBinding(root: View) : ViewDataBinding(root)

class ActivityChooseLanguageBinding(root: View) : ViewDataBinding(root) {
    val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar))
    val cvenglish: View = root.findViewById(R.id.cvenglish)
    val cvgujarati: View = root.findViewById(R.id.cvgujarati)
    val cvhindi: View = root.findViewById(R.id.cvhindi)
}

class ActivitySelectGenderBinding(root: View) : ViewDataBinding(root) {
    val toolbar = ToolbarBinding(root.findViewById(R.id.toolbar))
    val imgBoy: ImageView = root.findViewById(R.id.imgBoy)
    val imgGirl: ImageView = root.findViewById(R.id.imgGirl)
}

class ActivityChooseReligionBinding(root: View) : ViewDataBinding(root) {
    /**
     * In this layout the include's id is tool, so the field is named tool rather than toolbar.
     */
    val tool = ToolbarBinding(root.findViewById(R.id.tool))
    val cvHindu: ImageView = root.findViewById(R.id.cvHindu)
    val cvMuslim: ImageView = root.findViewById(R.id.cvMuslim)
    val cvSikh: ImageView = root.findViewById(R.id.cvSikh)
    val cvChristiam: ImageView = root.findViewById(R.id.cvChristiam)
}

class ActivityHomeBinding(root: View) : ViewDataBinding(root) {
    val bottomNavigationView: BottomNavigationView = root.findViewById(R.id.bottomNavigationView)
}

/**
 * Carries two toolbars, the plain one and the search one, plus the empty-state text that shows in
 * place of recyclerName when no names load.
 */
class ActivityBabyNameListBinding(root: View) : ViewDataBinding(root) {
    val toolbarView = ToolbarBinding(root.findViewById(R.id.toolbarView))
    val searchbar = SearchToolbarBinding(root.findViewById(R.id.searchbar))
    val recyclerName: RecyclerView = root.findViewById(R.id.recyclerName)
    val txtEmptyView: TextView = root.findViewById(R.id.txtEmptyView)
}

/**
 * Only the tab strip and pager are held; the Name and Rashi pages are fragments with their own
 * bindings below.
 */
class FragmentHomeBinding(root: View) : ViewDataBinding(root) {
    val toolbarView = ToolbarBinding(root.findViewById(R.id.toolbarView))
    val tablayout: TabLayout = root.findViewById(R.id.tablayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
}

class FragmentAlphabetBinding(root: View) : ViewDataBinding(root) {
    val recyclerAlphabet: RecyclerView = root.findViewById(R.id.recyclerAlphabet)
}

class FragmentRashiBinding(root: View) : ViewDataBinding(root) {
    val recyclerRashi: RecyclerView = root.findViewById(R.id.recyclerRashi)
}

class FragmentPopularCategoryBinding(root: View) : ViewDataBinding(root) {
    val toolbarView = ToolbarBinding(root.findViewById(R.id.toolbarView))
    val recyclerPopularCategory: RecyclerView = root.findViewById(R.id.recyclerPopularCategory)
    val txtEmptyView: TextView = root.findViewById(R.id.txtEmptyView)
}

class FragmentBookmarksBinding(root: View) : ViewDataBinding(root) {
    val toolbarView = ToolbarBinding(root.findViewById(R.id.toolbarView))
    /**
     * This is the platform android.widget SearchView, unlike the appcompat one reached through
     * SearchToolbarBinding's menu.
     */
    val searchBookmark: SearchView = root.findViewById(R.id.searchBookmark)
    val recyclerBookmark: RecyclerView = root.findViewById(R.id.recyclerBookmark)
    val txtEmptyView: TextView = root.findViewById(R.id.txtEmptyView)
}

class FragmentSettingBinding(root: View) : ViewDataBinding(root) {
    val toolbarView = ToolbarBinding(root.findViewById(R.id.toolbarView))
    /**
     * Typed View, so no widget-specific methods are reachable through these rows.
     */
    val liShareApplication: View = root.findViewById(R.id.liShareApplication)
    val liRateUs: View = root.findViewById(R.id.liRateUs)
    val liChangeLanguage: View = root.findViewById(R.id.liChangeLanguage)
}
