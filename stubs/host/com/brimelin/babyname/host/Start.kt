// Starts the app in its host, Robolectric: the stub API server, then the manifest's MAIN/LAUNCHER
// activity as on a fresh install, following the screens it opens, and prints the screen showing.
// Run: mvn -q test-compile exec:exec@start
package com.brimelin.babyname.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.brimelin.babyname.stub.StubApiServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/** The host's part that a device does: creates the content providers that the manifest declares. */
object Host {
    /** A device's VM names itself Dalvik; Retrofit goes by that to deliver its callbacks on the main thread. */
    fun identifyAsDevice() {
        System.setProperty("java.vm.name", "Dalvik")
    }

    fun createProviders(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }

    fun launcherIntent(context: Context): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = context.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return main.setClassName(activity.packageName, activity.name)
    }

    /** What a screen shows: its texts and the words of its images, in layout order. */
    fun describe(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { describe(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ImageView && view.contentDescription != null -> listOf("[" + view.contentDescription + "]")
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        Host.createProviders(context)
        var intent: Intent? = Host.launcherIntent(context)
        var activity: Activity? = null
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("opened " + activity.javaClass.simpleName)
            intent = shadowOf(activity).nextStartedActivity
        }
        println("showing " + activity!!.javaClass.simpleName + ": " + Host.describe(activity.window.decorView).joinToString(" | "))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            Host.identifyAsDevice()
            val server = StubApiServer(System.getProperty("api.port").toInt(), System.getProperty("api.key"), 5).start()
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
