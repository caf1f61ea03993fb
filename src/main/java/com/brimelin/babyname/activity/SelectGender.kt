/*
 * Lets the user pick boy or girl, showing the images for the stored language, then saves the
 * choice as a boolean in SharePref and opens ChooseReligion. The toolbar title comes from a string
 * resource, and the Up arrow acts as Back.
 */
package com.brimelin.babyname.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.brimelin.babyname.R
import com.brimelin.babyname.databinding.ActivitySelectGenderBinding
import com.brimelin.babyname.utitls.SharePref

class SelectGender : BaseActivity() {

    private lateinit var binding: ActivitySelectGenderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_gender)

        val sharePref = SharePref(this)

        // Any stored language other than "en", "hi" or "gu" leaves both ImageViews with whatever
        // images the layout gives them.
        if (sharePref.selectedLanguage == "en") {
            binding.imgBoy.setImageResource(R.drawable.boy_en)
            binding.imgGirl.setImageResource(R.drawable.girl_en)
        } else if (sharePref.selectedLanguage == "hi") {
            binding.imgBoy.setImageResource(R.drawable.boy_hi)
            binding.imgGirl.setImageResource(R.drawable.girl_hi)
        } else if (sharePref.selectedLanguage == "gu") {
            binding.imgBoy.setImageResource(R.drawable.boy_gu)
            binding.imgGirl.setImageResource(R.drawable.girl_gu)
        }

        setSupportActionBar(binding.toolbar.toolbarItem)
        val ab = supportActionBar
        ab?.setTitle("")
        ab?.setDisplayHomeAsUpEnabled(true)

        val headingTxt: TextView = binding.toolbar.toolbarTitle
        headingTxt.text = resources.getString(R.string.select_gender)

        binding.imgBoy.setOnClickListener {
            // selectedGender is true for the boy image and false for the girl image.
            sharePref.selectedGender = true
            loadNextActivity()
        }

        binding.imgGirl.setOnClickListener {
            sharePref.selectedGender = false
            loadNextActivity()
        }
    }

    /**
     * The Up arrow enabled in onCreate behaves exactly like the system Back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Nothing is finished here, so this screen stays on the stack and Back from ChooseReligion
     * returns to it.
     */
    private fun loadNextActivity() {
        startActivity(Intent(this, ChooseReligion::class.java))
    }
}
