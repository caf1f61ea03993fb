package com.brimelin.babyname.activity

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import com.brimelin.babyname.utitls.LocaleManager
import com.brimelin.babyname.utitls.SharePref

class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        lateinit var localeManager: LocaleManager
    }

    /**
     * Runs before onCreate and before any activity, so localeManager is set before BaseActivity
     * reads it. With no language saved yet, selectedLanguage gives "en".
     */
    override fun attachBaseContext(base: Context) {
        val language = SharePref(base).selectedLanguage!!
        localeManager = LocaleManager(base)
        super.attachBaseContext(localeManager.setLocale(base, language))
    }

    /**
     * Applies the saved language again after each configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val language = SharePref(this).selectedLanguage!!
        localeManager.setLocale(this, language)
    }
}
