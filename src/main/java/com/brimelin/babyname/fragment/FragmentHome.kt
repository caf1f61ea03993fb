/*
 * Builds a home screen with a toolbar and two tabs held in a ViewPager, and lets the user choose a
 * gender and a religion from the toolbar menu. onCreateView inflates the layout, installs the
 * toolbar as the activity's action bar and links the tabs to the pager. The host then calls
 * onCreateOptionsMenu, which inflates the menu and sets each icon from the values stored in
 * SharePref. Picking either item opens a dialog preset from SharePref, and Save writes the checked
 * choice back to SharePref and replaces the icon on that same MenuItem, so the stored value and
 * the icon match.
 */
package com.brimelin.babyname.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brimelin.babyname.R
import com.brimelin.babyname.adapter.FragmentAdapter
import com.brimelin.babyname.databinding.FragmentHomeBinding
import com.brimelin.babyname.utitls.Constance
import com.brimelin.babyname.utitls.SharePref

class FragmentHome : Fragment() {

    /**
     * Assigned only in onCreateView. The page listener reads it, so the listener must not fire
     * before the view exists.
     */
    lateinit var binding: FragmentHomeBinding
    var menu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Without this call the host never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarView.toolbarItem)
        (activity as AppCompatActivity?)?.supportActionBar?.title = ""
        // The action bar title is blanked so that only this TextView inside the toolbar layout
        // shows the app name.
        binding.toolbarView.toolbarTitle.text = resources.getString(R.string.app_name)

        // childFragmentManager is used because the tab fragments are nested in this fragment, so
        // their lifecycle follows it.
        val fragmentAdapter = FragmentAdapter(childFragmentManager)
        // The order of addFragment calls sets the tab order: FragmentAlphabet is page 0 and
        // FragmentRashi is page 1, the index the page listener tests.
        fragmentAdapter.addFragment(FragmentAlphabet(), resources.getString(R.string.name))
        fragmentAdapter.addFragment(FragmentRashi(), resources.getString(R.string.rashi))

        binding.viewPager.adapter = fragmentAdapter
        // Creates one tab per adapter page and uses the titles passed to addFragment as tab
        // labels.
        binding.tablayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)

        return binding.root
    }

    // The religion switch is hidden while the second tab is shown
    private val viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads the menu from the toolbar view because that toolbar is the support action bar
            // holding the menu built in onCreateOptionsMenu. For example, swiping to the
            // FragmentRashi tab (index 1) hides the religion item, and swiping back to index 0
            // shows it again.
            override fun onPageSelected(position: Int) {
                // Any page other than index 1 shows the switch again. A page restored before the
                // menu is inflated finds no switch yet.
                if (position==1){
                    binding.toolbarView.toolbarItem.menu.findItem(R.id.changeReligion)?.isVisible =
                        false
                }else{
                    binding.toolbarView.toolbarItem.menu.findItem(R.id.changeReligion)?.isVisible = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's inflater rather than the inflater parameter, into the same
        // menu.
        activity?.menuInflater?.inflate(R.menu.menu_home, menu)
        val sharePref = SharePref(requireActivity())
        // selectedGender is read as a Boolean: true shows the boy icon and false shows the girl
        // icon.
        if (sharePref.selectedGender) {
            menu.findItem(R.id.selectGender).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_kids_boy)
        } else {
            menu.findItem(R.id.selectGender).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_kid_girl)
        }

        // Religion codes: 1 Hindu, 2 Muslim, 3 Sikh, anything else Christian
        if (sharePref.selectedReligion == Constance.Religion.HINDU.value) {
            menu.findItem(R.id.changeReligion).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.v_om)
        } else if (sharePref.selectedReligion == Constance.Religion.MUSLIM.value) {
            menu.findItem(R.id.changeReligion).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.v_muslim)
        } else if (sharePref.selectedReligion == Constance.Religion.SIKH.value) {
            menu.findItem(R.id.changeReligion).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.v_sikh)
        } else {
            menu.findItem(R.id.changeReligion).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.v_cross)
        }
        // The !! throws if the fragment is no longer attached to an activity when this runs.
        super.onCreateOptionsMenu(menu, activity?.menuInflater!!)
    }

    /**
     * Unknown items return true and are consumed here. The two handled items open their dialog and
     * then return the result of super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectGender -> {
                selectGenderAlertDialog(item)
            }
            R.id.changeReligion -> {
                selectReligionAlertDialog(item)
            }
            else -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun selectGenderAlertDialog(item: MenuItem) {
        // The content view is passed only so the dialog layout gets parent layout params.
        // attachToRoot is false, so the view is not added to the screen.
        val viewGroup: ViewGroup =
            requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val dialogView: View =
            LayoutInflater.from(activity).inflate(R.layout.alert_dialog_gender, viewGroup, false)
        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.show()

        val saveButton = dialogView.findViewById<Button>(R.id.btnSave)
        val cancelButton = dialogView.findViewById<Button>(R.id.btnCancel)
        val rgGender = dialogView.findViewById<RadioGroup>(R.id.rgGender)
        val sharedPref = SharePref(requireActivity())

        // Presets the radio group to the stored value, so pressing Save without a change writes
        // the same value back.
        if (sharedPref.selectedGender) {
            rgGender.check(R.id.riBoy)
        } else {
            rgGender.check(R.id.riGirl)
        }

        saveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Any checked id other than riBoy falls to the else branch and stores GIRL.
                if (rgGender.checkedRadioButtonId == R.id.riBoy) {
                    sharedPref.setSelectedGender(Constance.Gender.BOY.value)
                    // Setting the icon on the MenuItem updates the toolbar at once, without
                    // rebuilding the menu.
                    item.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_kids_boy)
                } else {
                    sharedPref.setSelectedGender(Constance.Gender.GIRL.value)
                    item.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_kid_girl)
                }
                alertDialog.dismiss()
            }
        })

        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Cancel only closes the dialog, leaving SharePref and the icon unchanged.
                alertDialog.dismiss()
            }
        })
    }

    /**
     * Unlike the gender dialog, this one reaches the activity through nullable calls. With no
     * activity, sharedPref is null, and Save only changes the icon and dismisses without storing
     * anything.
     */
    fun selectReligionAlertDialog(item: MenuItem) {

        val viewGroup: ViewGroup? =
            activity?.findViewById<ViewGroup>(android.R.id.content)
        val dialogView: View =
            LayoutInflater.from(activity).inflate(R.layout.alert_dialog_religion, viewGroup, false)
        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.show()

        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val rgReligion = dialogView.findViewById<RadioGroup>(R.id.rgReligion)

        // When this is null, every comparison below is false, so no radio button is preset.
        val sharedPref = activity?.let { SharePref(it) }

        // Religion codes: 1 Hindu, 2 Muslim, 3 Sikh, 4 Christian
        if (sharedPref?.selectedReligion == Constance.Religion.HINDU.value) {
            rgReligion.check(R.id.riHindu)
        } else if (sharedPref?.selectedReligion == Constance.Religion.MUSLIM.value) {
            rgReligion.check(R.id.riMuslim)
        } else if (sharedPref?.selectedReligion == Constance.Religion.SIKH.value) {
            rgReligion.check(R.id.riSikh)
        } else if (sharedPref?.selectedReligion == Constance.Religion.CHRISIAM.value) {
            rgReligion.check(R.id.riChristiam)
        }

        btnSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // This when has no else branch, so a checkedRadioButtonId of -1 (nothing checked)
                // leaves both SharePref and the icon unchanged.
                when (rgReligion.checkedRadioButtonId) {
                    R.id.riHindu -> {
                        sharedPref?.setSelectedReligon(Constance.Religion.HINDU.value)
                        item.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.v_om)
                    }
                    R.id.riMuslim -> {
                        sharedPref?.setSelectedReligon(Constance.Religion.MUSLIM.value)
                        item.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.v_muslim)
                    }
                    R.id.riSikh -> {
                        sharedPref?.setSelectedReligon(Constance.Religion.SIKH.value)
                        item.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.v_sikh)
                    }
                    R.id.riChristiam -> {
                        sharedPref?.setSelectedReligon(Constance.Religion.CHRISIAM.value)
                        item.icon =
                            ContextCompat.getDrawable(requireContext(), R.drawable.v_cross)
                    }
                }
                // Runs after whichever branch matched, so the dialog closes even when nothing was
                // stored.
                alertDialog.dismiss()
            }
        })

        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Cancel only closes the dialog. The stored religion and the menu icon keep their
                // previous values.
                alertDialog.dismiss()
            }
        })
    }
}
