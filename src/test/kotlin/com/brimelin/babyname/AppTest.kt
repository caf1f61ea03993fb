/*
 * Base for the Robolectric tests: it hands each test the application, a new SharePref and the
 * database singleton, and closes and forgets that singleton after every test so the next one
 * reopens the file. Once per test class it marks Host as a device and starts a stub API server on
 * the port and key given as system properties. Helpers start activities through their whole
 * lifecycle and drain the main looper, since posted work runs only when the test idles it.
 */
package com.brimelin.babyname

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.activity.SplashScreen
import com.brimelin.babyname.host.Host
import com.brimelin.babyname.stub.StubApiServer
import com.brimelin.babyname.utitls.SharePref
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: the app's context, screens started as the app starts them, and waits. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val context: Application get() = RuntimeEnvironment.getApplication()
    val pref get() = SharePref(context)
    val db get() = BabyDatabase.getInstance(context)

    @After
    fun closeDatabase() {
        // The singleton is closed, then its static field set to null, so getInstance builds a new
        // database for the next test.
        val field = BabyDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as BabyDatabase?)?.close()
        field.set(null, null)
    }

    /** A first launch: the splash copies the bundled database. */
    fun installDatabase() {
        launch(SplashScreen::class.java)
    }

    /** What the host does on a device: a fresh WorkManager for this app through its declared provider. */
    fun createProviders() {
        // Clears WorkManager's and AppInitializer's static instances so Host.createProviders
        // initialises them again instead of reusing the previous test's.
        for ((type, name) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
                WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Host.createProviders(context)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(context, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 500 times, draining the main looper before each check and sleeping 20 ms
     * between, so background work gets about 10 s before the test fails.
     */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met in 10 s")
    }

    /** Runs a block on a background thread, as Room and WorkManager want their queries run. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps the block's failure on the worker thread; join waits for it, so result
        // is set and getOrThrow rethrows the failure in the test.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next one started.
     */
    fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    fun Drawable?.isFrom(resId: Int) = this != null && shadowOf(this).createdFromResId == resId

    companion object {
        var server: StubApiServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            Host.identifyAsDevice()
            server = StubApiServer(System.getProperty("api.port").toInt(), System.getProperty("api.key"), 5).start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
            server = null
        }
    }
}
