/*
 * Lets the user pick English, Gujarati or Hindi: each card saves the language code, applies it
 * through the shared LocaleManager, then moves on. When the launching intent set checkActivity, it
 * restarts at Home in a fresh task; otherwise it goes on to SelectGender.
 */
package com.brimelin.babyname.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.brimelin.babyname.R
import com.brimelin.babyname.databinding.ActivityChooseLanguageBinding
import com.brimelin.babyname.utitls.SharePref

/**
 * Declared at file level, so each new ChooseLanguage onCreate overwrites the one shared binding.
 */
lateinit var activityChooseLanguageBinding: ActivityChooseLanguageBinding

class ChooseLanguage : BaseActivity() {
    var checkActivity = false
    var Language: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharePref = SharePref(this)
        activityChooseLanguageBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_language)
        activityChooseLanguageBinding.toolbar.toolbarTitle.text="Choose Language"
        // An absent extra means false, which sends the choice on to SelectGender instead of Home.
        checkActivity = intent.getBooleanExtra("checkActivity", false)
        setSupportActionBar(activityChooseLanguageBinding.toolbar.toolbarItem)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activityChooseLanguageBinding.cvenglish.setOnClickListener {
            // Saved before setNewLocale so the activity started next reads this code in
            // BaseActivity.attachBaseContext.
            sharePref.selectedLanguage="en"
            setNewLocale("en", false)
        }
        activityChooseLanguageBinding.cvgujarati.setOnClickListener {
            sharePref.selectedLanguage="gu"
            setNewLocale("gu", false)
        }
        activityChooseLanguageBinding.cvhindi.setOnClickListener {
            sharePref.selectedLanguage="hi"
            setNewLocale("hi", false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    fun setNewLocale(language: String, restartProcess: Boolean): Boolean {
        ApplicationClass.localeManager.setNewLocale(this, language)
        if (checkActivity) {
            val intent = Intent(this, Home::class.java)
            // Clearing the task drops the existing activities, so Home and everything after it are
            // created again in the new language.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            if (restartProcess) {
                System.exit(0)
            }
        } else {
            val intent = Intent(
                this@ChooseLanguage,
                SelectGender::class.java
            )
            startActivity(intent)
        }
        return true
    }
}
