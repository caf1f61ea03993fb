/*
 * Follows the first screens of the app: the splash, the language, gender and religion choices, and
 * the rashi screen. Each test launches one screen, taps a view, then reads what was saved in
 * SharePref and which screen was started next. Splash timing is checked by advancing the main
 * looper's clock rather than sleeping.
 */
package com.brimelin.babyname

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.brimelin.babyname.activity.ChooseLanguage
import com.brimelin.babyname.activity.ChooseReligion
import com.brimelin.babyname.activity.Home
import com.brimelin.babyname.activity.Rashi
import com.brimelin.babyname.activity.SelectGender
import com.brimelin.babyname.activity.SplashScreen
import com.brimelin.babyname.host.Host
import com.brimelin.babyname.utitls.Constance
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper

/** The launcher, the first choices and the rashi toast. */
class LaunchFlowTest : AppTest() {

    @Test
    fun firstLaunchCopiesTheBundledDatabaseAndOpensChooseLanguage() {
        // The launcher intent that Host builds must point at the splash.
        val intent = Host.launcherIntent(context)
        assertEquals(SplashScreen::class.java.name, intent.component!!.className)
        val splash = launch(SplashScreen::class.java, intent)
        val copied = context.getDatabasePath(Constance.DATABASE_NAME)
        // The copy counts as complete only when the database file's length equals the asset's byte
        // count.
        assertEquals(context.assets.open(Constance.DATABASE_NAME).use { it.readBytes().size }.toLong(), copied.length())
        // After the first launch isFirstTimeLaunch reads true; a later launch is told apart by
        // this flag already being true.
        assertTrue(pref.isFirstTimeLaunch)
        assertEquals(ChooseLanguage::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchWaitsFiveSecondsThenOpensSelectGender() {
        // With the flag preset, the splash skips the copy (no database file appears) and only
        // waits before moving on.
        pref.isFirstTimeLaunch = true
        val splash = launch(SplashScreen::class.java)
        assertFalse(context.getDatabasePath(Constance.DATABASE_NAME).exists())
        // At 4900 ms nothing has started; after another 200 ms SelectGender has, so the delay lies
        // between 4.9 and 5.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(4900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(SelectGender::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun chosenLanguageIsSavedAndUsedByTheNextScreens() {
        val chooser = launch(ChooseLanguage::class.java)
        chooser.findViewById<android.view.View>(R.id.cvhindi).performClick()
        // The Hindi card saves the code hi before moving on to SelectGender.
        assertEquals("hi", pref.selectedLanguage)
        val nextScreen = next(chooser)
        assertEquals(SelectGender::class.java.name, nextScreen.component!!.className)

        // The next screens read the saved language: the gender title and the boy and Sikh images
        // come from the Hindi resources.
        val gender = launch(SelectGender::class.java, nextScreen)
        assertEquals("लिंग चुनें", gender.findViewById<TextView>(R.id.toolbarTitle).text)
        assertTrue(gender.findViewById<ImageView>(R.id.imgBoy).drawable.isFrom(R.drawable.boy_hi))
        assertTrue(launch(ChooseReligion::class.java).findViewById<ImageView>(R.id.cvSikh).drawable.isFrom(R.drawable.sikh_hi))
    }

    @Test
    fun languageChangedFromSettingsRestartsAtHomeInANewTask() {
        // checkActivity true marks the call from settings, so the Gujarati choice opens Home in a
        // cleared new task instead of SelectGender.
        val chooser = launch(ChooseLanguage::class.java, Intent(context, ChooseLanguage::class.java).putExtra("checkActivity", true))
        chooser.findViewById<android.view.View>(R.id.cvgujarati).performClick()
        assertEquals("gu", pref.selectedLanguage)
        val home = next(chooser)
        assertEquals(Home::class.java.name, home.component!!.className)
        // assertEquals on the whole flags value means no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }

    @Test
    fun selectedGenderIsSavedAndOpensChooseReligion() {
        val screen = launch(SelectGender::class.java)
        screen.findViewById<ImageView>(R.id.imgBoy).performClick()
        assertTrue(pref.selectedGender)
        assertEquals(ChooseReligion::class.java.name, next(screen).component!!.className)
        // A second tap on the girl image overwrites the saved value with false.
        screen.findViewById<ImageView>(R.id.imgGirl).performClick()
        assertFalse(pref.selectedGender)
    }

    @Test
    fun chosenReligionIsSavedAndOpensHomeClearingTheStack() {
        val screen = launch(ChooseReligion::class.java)
        screen.findViewById<ImageView>(R.id.cvSikh).performClick()
        // The Sikh card saves religion 3, opens Home and finishes the chooser.
        assertEquals(3, pref.selectedReligion)
        assertEquals(Home::class.java.name, next(screen).component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rashiScreenShowsItsExtraInAToast() {
        // The rashi extra is a String here and is shown as a toast.
        launch(Rashi::class.java, Intent(context, Rashi::class.java).putExtra("rashi", "Leo"))
        assertEquals("Leo", ShadowToast.getTextOfLatestToast())
    }
}
