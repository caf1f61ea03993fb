/*
 * Feeds a view pager from two parallel lists, fragments and their titles, so the page count and
 * every page lookup index both lists by the same position.
 */
package com.brimelin.babyname.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    var fragmentsList: ArrayList<Fragment> = ArrayList()
    var fragmentsTitle: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragmentsList[position]
    }

    override fun getCount(): Int {
        return fragmentsList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentsTitle[position]
    }

    /**
     * Appending to both lists together keeps each title at its fragment's index, which
     * getPageTitle depends on.
     */
    fun addFragment(fragment: Fragment,title: String){
        fragmentsList.add(fragment)
        fragmentsTitle.add(title)
    }
}
