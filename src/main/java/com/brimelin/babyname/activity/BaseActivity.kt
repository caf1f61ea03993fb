/*
 * Activities that extend this get a base context wrapped by the shared LocaleManager in the
 * language saved in SharePref, so ApplicationClass must set localeManager before any of them
 * attach.
 */
package com.brimelin.babyname.activity

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brimelin.babyname.utitls.SharePref

abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        val language = SharePref(base).selectedLanguage!!
        super.attachBaseContext(ApplicationClass.localeManager.setLocale(base, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
