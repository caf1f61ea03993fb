/*
 * Wraps the babyName shared preferences file. Its properties read with a default and write through
 * one shared editor using apply, so writes are asynchronous. The JvmName annotations rename the
 * property setters so they don't clash on the JVM with the matching set methods.
 */
package com.brimelin.babyname.utitls

import android.content.Context
import android.content.SharedPreferences

class SharePref(context: Context) {
    var pref: SharedPreferences
    var editor: SharedPreferences.Editor
    var _context: Context? = context
    var PRIVATE_MODE = Context.MODE_PRIVATE
    private val PREF_NAME = "babyName"
    private var LANGUAGESELECTION = "languageSelected"
    private var GENDERSELECTED = "genderSelected"
    private var RELIGIONSELECTED = "religionSeleted"
    private val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"

    init {
        pref = _context!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }

    var isFirstTimeLaunch: Boolean
        get() = pref.getBoolean(IS_FIRST_TIME_LAUNCH, false)
        set(isFirstTime) {
            editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
            editor.apply()
        }

    /**
     * Defaults to "en" when no language has been saved.
     */
    var selectedLanguage: String?
        get() = pref.getString(LANGUAGESELECTION, "en")
        set(selectedLanguage) {
            editor.putString(LANGUAGESELECTION, selectedLanguage)
            editor.apply()
        }

    /**
     * Returns 0 when no religion has been saved, while Constance.Religion values start at 1.
     */
    val selectedReligion: Int?
        get() = pref.getInt(RELIGIONSELECTED, 0)

    var selectedReligon: Int
        get() = selectedReligion!!
        @JvmName("putSelectedReligon") set(religion) = setSelectedReligon(religion)

    fun setSelectedReligon(religion: Int) {
        editor.putInt(RELIGIONSELECTED, religion)
        editor.apply()
    }

    fun setSelectedGender(gender: Boolean) {
        editor.putBoolean(GENDERSELECTED, gender)
        editor.apply()
    }

    var selectedGender: Boolean
        get() = pref.getBoolean(GENDERSELECTED, false)
        @JvmName("putSelectedGender") set(gender) = setSelectedGender(gender)

    /**
     * Uses the key isFirstTime, which is separate from the IsFirstTimeLaunch key behind
     * isFirstTimeLaunch, so the two flags are stored independently.
     */
    fun isFirstTime(): Boolean {
        return pref.getBoolean("isFirstTime", false)
    }

    fun isFirstTime(isFirstTime: Boolean) {
        editor.putBoolean("isFirstTime", isFirstTime)
        editor.apply()
    }

}
