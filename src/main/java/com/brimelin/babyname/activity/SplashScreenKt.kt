@file:JvmName("SplashScreenKt")

package com.brimelin.babyname.activity

import com.brimelin.babyname.databinding.ActivitySplashScreenBinding

/**
 * Top-level lateinit, shared across the process; reading it before assignment throws.
 */
lateinit var activitySplashScreenBinding: ActivitySplashScreenBinding
