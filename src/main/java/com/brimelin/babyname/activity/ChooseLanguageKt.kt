@file:JvmName("ChooseLanguageKt")

package com.brimelin.babyname.activity

import com.brimelin.babyname.databinding.ActivityChooseLanguageBinding

/**
 * Assigned in ChooseLanguage.onCreate. Reading it before then throws
 * UninitializedPropertyAccessException.
 */
lateinit var activityChooseLanguageBinding: ActivityChooseLanguageBinding
