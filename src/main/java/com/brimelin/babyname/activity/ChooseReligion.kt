/*
 * Shows four religion images, picking the image set that matches the stored language, and on a tap
 * writes the chosen religion to SharePref before opening Home as the root of the task. The
 * language check runs once in onCreate, so the images follow whatever language SharePref held when
 * the screen opened. All four tap listeners share the one SharePref instance created in onCreate,
 * and each writes its choice before calling loadNextActivity.
 */
package com.brimelin.babyname.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.brimelin.babyname.R
import com.brimelin.babyname.databinding.ActivityChooseReligionBinding
import com.brimelin.babyname.utitls.Constance
import com.brimelin.babyname.utitls.SharePref

class ChooseReligion : BaseActivity() {

    private lateinit var binding: ActivityChooseReligionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_religion)
        val sharedPref = SharePref(this)

        setSupportActionBar(binding.tool.toolbarItem)
        val ab = supportActionBar
        ab?.setTitle("")
        val headingTxt: TextView = binding.tool.toolbarTitle
        headingTxt.text = resources.getString(R.string.choose_religion)
        ab?.setDisplayHomeAsUpEnabled(true)

        // Only "en", "hi" and "gu" are matched; any other stored value leaves the four ImageViews
        // showing whatever the layout gives them.
        if (sharedPref.selectedLanguage == "en") {
            binding.cvHindu.setImageResource(R.drawable.hindu_en)
            binding.cvChristiam.setImageResource(R.drawable.cross_en)
            binding.cvMuslim.setImageResource(R.drawable.muslim_en)
            binding.cvSikh.setImageResource(R.drawable.sikh_en)
        } else if (sharedPref.selectedLanguage == "hi") {
            binding.cvHindu.setImageResource(R.drawable.hindu_hi)
            binding.cvChristiam.setImageResource(R.drawable.cross_hi)
            binding.cvMuslim.setImageResource(R.drawable.muslim_hi)
            binding.cvSikh.setImageResource(R.drawable.sikh_hi)
        } else if (sharedPref.selectedLanguage == "gu") {
            binding.cvHindu.setImageResource(R.drawable.hindu_gu)
            binding.cvChristiam.setImageResource(R.drawable.cross_gu)
            binding.cvMuslim.setImageResource(R.drawable.muslim_gu)
            binding.cvSikh.setImageResource(R.drawable.sikh_gu)
        }

        binding.cvHindu.setOnClickListener {
            // Stores the enum's value property rather than the enum itself, and the write is made
            // before navigation starts so Home can read the new choice.
            sharedPref.selectedReligon = Constance.Religion.HINDU.value
            loadNextActivity()
        }

        binding.cvMuslim.setOnClickListener {
            sharedPref.selectedReligon = Constance.Religion.MUSLIM.value
            loadNextActivity()
        }

        binding.cvSikh.setOnClickListener {
            sharedPref.selectedReligon = Constance.Religion.SIKH.value
            loadNextActivity()
        }

        binding.cvChristiam.setOnClickListener {
            sharedPref.selectedReligon = Constance.Religion.CHRISIAM.value
            loadNextActivity()
        }
    }

    private fun loadNextActivity() {
        startActivity(Intent(this, Home::class.java))
        // finishAffinity closes this activity and every activity below it in the task, so Back
        // from Home cannot return to the gender or religion screens; the finish call after it only
        // repeats the close of this activity.
        finishAffinity()
        finish()
    }

    /**
     * The Up arrow enabled in onCreate behaves exactly like the system Back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
