package com.brimelin.babyname.utitls

import android.os.Build

object Utility {
    /**
     * True when the device runs the given API level or a later one.
     */
    fun isAtLeastVersion(version: Int): Boolean {
        return Build.VERSION.SDK_INT >= version
    }
}
