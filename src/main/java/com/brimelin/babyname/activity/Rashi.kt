/*
 * Inflates the rashi layout and shows the "rashi" intent extra in a long toast.
 */
package com.brimelin.babyname.activity

import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.brimelin.babyname.R
import com.brimelin.babyname.databinding.ActivityRashiBinding

/**
 * Declared at file level, so a single binding is shared and overwritten each time a Rashi activity
 * is created.
 */
lateinit var activityRashiBinding: ActivityRashiBinding

class Rashi : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityRashiBinding = DataBindingUtil.setContentView(this, R.layout.activity_rashi)

        Toast.makeText(this, intent.getStringExtra("rashi"), Toast.LENGTH_LONG).show()
    }
}
