/*
 * Settings screen that inflates its layout with data binding and wires three rows. One row shares
 * the app's store link through a send chooser, one opens the store page through a view intent, and
 * one opens the language screen with a flag extra. A result handler shows the string it gets back
 * and passes it to the application's locale manager.
 */
package com.brimelin.babyname.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brimelin.babyname.R
import com.brimelin.babyname.activity.ApplicationClass
import com.brimelin.babyname.activity.ChooseLanguage
import com.brimelin.babyname.databinding.FragmentSettingBinding
import com.brimelin.babyname.utitls.SharePref
import java.util.Locale

class FragmentSetting : Fragment() {
    lateinit var binding: FragmentSettingBinding
    lateinit var locale: Locale
    var sharePref: SharePref? = null
    /**
     * Request code that onActivityResult compares against; results for any other code are ignored.
     */
    var ACTIVITY_RESULT_CODE = 100

    init {
        sharePref = activity?.let { SharePref(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root view itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)

        binding.toolbarView.toolbarTitle.text = resources.getString(R.string.action_settings)
        binding.liShareApplication.setOnClickListener {
            shareBabyName()
        }

        binding.liRateUs.setOnClickListener {
            // The store URL ends with the host package name, so a package a.b opens
            // details?id=a.b.
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity?.packageName}")
                )
            )
        }

        binding.liChangeLanguage.setOnClickListener {
            val intent = Intent(context, ChooseLanguage::class.java)
            // Sets a true "checkActivity" extra on the launch for the language screen to read.
            intent.putExtra("checkActivity", true)
            startActivity(intent)
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a different request code or a cancelled result leaves the
        // locale unchanged.
        if (requestCode == ACTIVITY_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val result =
                    data?.getStringExtra("result") ?: throw NullPointerException()
                Toast.makeText(activity, result, Toast.LENGTH_LONG).show()
                // requireContext throws if the fragment is detached by the time the result
                // arrives.
                ApplicationClass.localeManager.setLocale(requireContext(), result)
            }
        }
    }


    fun shareBabyName() {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, "\n" +
                        "\n" +
                        "Link :https://play.google.com/store/apps/details?id=${context?.packageName}\n\n"
            )
            type = "text/plain"
        }

        // A null chooser title lets the system show its default title.
        val chooser = Intent.createChooser(shareIntent, null)
        context?.startActivity(chooser)
    }

}
