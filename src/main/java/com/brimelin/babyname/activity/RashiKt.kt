@file:JvmName("RashiKt")

package com.brimelin.babyname.activity

import com.brimelin.babyname.databinding.ActivityRashiBinding

/**
 * Top-level lateinit, shared across the process; reading it before Rashi.onCreate throws.
 */
lateinit var activityRashiBinding: ActivityRashiBinding
