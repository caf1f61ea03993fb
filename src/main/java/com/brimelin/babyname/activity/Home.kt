/*
 * Hosts the main screen: it applies the stored language locale before inflating the layout, queues
 * a one-time background fetch, and swaps four fragments into one container as the bottom
 * navigation changes. Each tab selection recolors the bar's icons and text with that tab's color
 * state list and replaces the shown fragment with a new instance. Each replacement is added to the
 * back stack, but onBackPressed finishes the activity anyway, so Back always leaves this screen.
 */
package com.brimelin.babyname.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brimelin.babyname.R
import com.brimelin.babyname.databinding.ActivityHomeBinding
import com.brimelin.babyname.fragment.FragmentBookmark
import com.brimelin.babyname.fragment.FragmentHome
import com.brimelin.babyname.fragment.FragmentPopularCategory
import com.brimelin.babyname.fragment.FragmentSetting
import com.brimelin.babyname.utitls.SharePref
import com.brimelin.babyname.workmanager.FetchWorker

class Home : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectedLanguage falls back to "en" when no language has been stored.
        val newLanguage: String = SharePref(this).selectedLanguage!!
        // The locale is set before setContentView so that the layout inflated next, and the
        // strings it loads, use the chosen language.
        ApplicationClass.localeManager.setLocale(this, newLanguage)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        // run the fetch worker once, only on an unmetered network while charging
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresCharging(true)
            .build()

        // A new one-time request is enqueued on every onCreate, including after a configuration
        // change, because plain enqueue is used rather than unique work.
        val myWorkRequest: WorkRequest =
            OneTimeWorkRequest.Builder(FetchWorker::class.java)
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance(this).enqueue(myWorkRequest)
        // The Home fragment is shown first, which matches the home tab color set on the bar just
        // below.
        loadFragment(FragmentHome())
        binding.bottomNavigationView.itemIconTintList =
            ContextCompat.getColorStateList(this, R.color.tab_home_color)
        binding.bottomNavigationView.itemTextColor =
            ContextCompat.getColorStateList(this, R.color.tab_home_color)
        // Each known item recolors the bar, loads its fragment and returns true so the tapped item
        // shows as selected; an unknown id falls through to false and the selection stays as it
        // was.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.bottomNavBookmark -> {
                        binding.bottomNavigationView.itemIconTintList =
                            ContextCompat.getColorStateList(
                                this@Home,
                                R.color.tab_bookmark_color
                            )
                        binding.bottomNavigationView.itemTextColor =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_bookmark_color)
                        loadFragment(FragmentBookmark())
                        return true
                    }
                    R.id.bottomNavHome -> {
                        binding.bottomNavigationView.itemIconTintList =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_home_color)
                        binding.bottomNavigationView.itemTextColor =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_home_color)
                        loadFragment(FragmentHome())
                        return true
                    }
                    R.id.bottomNavPopCate -> {
                        binding.bottomNavigationView.itemIconTintList =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_pop_cate_color)
                        binding.bottomNavigationView.itemTextColor =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_pop_cate_color)
                        loadFragment(FragmentPopularCategory())
                        return true
                    }
                    R.id.bottomNavSetting -> {
                        binding.bottomNavigationView.itemIconTintList =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_setting_color)
                        binding.bottomNavigationView.itemTextColor =
                            ContextCompat.getColorStateList(this@Home, R.color.tab_setting_color)
                        loadFragment(FragmentSetting())
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Back always ends the activity: super pops one fragment back stack entry when one exists,
     * then finish closes the activity regardless.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Replaces whatever fragment is in R.id.container with the given one and records the
     * transaction on the back stack without a name. commit is asynchronous, so the swap happens on
     * a later main-thread pass rather than before this method returns.
     */
    private fun loadFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
}
