/*
 * Switches the app's language. Both setters build a copy of the current Configuration with the
 * requested locale, which also becomes the JVM default. They return a Context to use for
 * resources, and getLocale reads the primary locale back.
 */
package com.brimelin.babyname.utitls

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleManager(context: Context) {
    private val LANGUAGE_KEY = "language_key"
    val LANGUAGE_ENGLISH = "en"
    val LANGUAGE_HINDI = "hi"
    val LANGUAGE_GUJARATI = "gu"

    fun setLocale(c: Context, language: String?): Context {
        return updateResources(c, language)
    }

    fun setNewLocale(c: Context, language: String): Context {
        return updateResources(c, language)
    }

    private fun updateResources(context: Context, language: String?): Context {
        var context = context
        val locale = Locale(language)
        Locale.setDefault(locale)

        val res = context.resources
        val configuration = res.configuration
        // On the newer paths the copy leaves the original configuration untouched, so only the
        // returned context sees the change.
        val newConfig = Configuration(configuration)

        if (Utility.isAtLeastVersion(Build.VERSION_CODES.N)) {
            setLocaleForApi24(newConfig, locale)
            context = context.createConfigurationContext(newConfig)
        } else if (Utility.isAtLeastVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            newConfig.setLocale(locale)
            context = context.createConfigurationContext(newConfig)
        } else {
            // Below API 17 createConfigurationContext is unavailable, so the shared Resources are
            // changed in place and the original context is returned.
            newConfig.locale = locale
            res.updateConfiguration(
                newConfig,
                res.displayMetrics
            )
        }
        return context
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun setLocaleForApi24(config: Configuration, target: Locale) {
        // A LinkedHashSet keeps insertion order and drops duplicates. For example, a device list
        // of [hi, en] with the target en gives [en, hi].
        val set = LinkedHashSet<Locale>()
        // bring the target locale to the front of the list
        set.add(target)

        val all = LocaleList.getDefault()
        for (i in 0 until all.size()) {
            // append other locales supported by the user
            set.add(all[i])
        }

        config.setLocales(LocaleList(*set.toTypedArray<Locale>()))
    }

     fun getLocale(res: Resources): Locale {
            val config = res.configuration
            val locale = if (Utility.isAtLeastVersion(Build.VERSION_CODES.N)) config.locales.get(0) else config.locale
            return locale
    }
}
