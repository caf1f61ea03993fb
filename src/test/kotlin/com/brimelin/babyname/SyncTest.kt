/*
 * Runs the name sync against the stub API and checks what ends up in the BabyName, Religion, Rashi
 * and PopularCategory tables. FetchWorker runs through WorkManager and is polled until it
 * finishes, and SplashScreen's getBabyNameDataFromApi is called directly. The name and value
 * helpers read tables with raw SQL. server.requests records each call, so the tests can check the
 * order and createdDate of the requests. Tests that stop the server restart it in a finally block,
 * so the next test finds it running.
 */
package com.brimelin.babyname

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brimelin.babyname.activity.SplashScreen
import com.brimelin.babyname.workmanager.FetchWorker
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The sync from the stub API into the bundled database. */
class SyncTest : AppTest() {

    @Before
    fun install() = installDatabase()

    /** A stored name's fields, read straight from the table. */
    private fun name(id: Int): List<String?>? = offMain {
        // Every column is read as a string, so numeric fields compare as "1".
        db.openHelper.readableDatabase.query("select Name, Meaning, Gender, ReligionId, ZodiacId, bType, CreateDate from BabyName where BabyNameId = ?", arrayOf(id)).use {
            // Returns null when the id has no row, which lets waitUntil poll for a row that has
            // not arrived yet.
            if (it.moveToFirst()) (0 until it.columnCount).map { column -> it.getString(column) } else null
        }
    }

    private fun value(sql: String): String? = offMain {
        db.openHelper.readableDatabase.query(sql).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    /** Runs the sync as WorkManager does and returns how the work ended. */
    private fun runFetchWorker(): WorkInfo.State {
        createProviders()
        val request = OneTimeWorkRequest.from(FetchWorker::class.java)
        WorkManager.getInstance(context).enqueue(request)
        // Reads the work info again on each call, so each check sees the current state.
        val state = { WorkManager.getInstance(context).getWorkInfoById(request.id).get().state }
        // isFinished is true for succeeded, failed and cancelled work, so the caller still checks
        // which one it was.
        waitUntil { state().isFinished }
        return state()
    }

    private fun assertNamesSynced() {
        assertEquals(listOf("Akash", "open sky", "1", "1", "1", "1", "2025-06-01 10:00:00"), name(6))
        assertEquals(listOf("Aadi", "beginning", "1", "1", "1", "1", "2025-06-02 10:00:00"), name(101))
        assertEquals(78L + 7, offMain { db.openHelper.readableDatabase.compileStatement("select count(*) from BabyName").simpleQueryForLong() })
    }

    @Test
    fun fetchWorkerSyncsEachStageOnceFromTheStoredDatesAndSucceedsOnceAllIsStored() {
        // Clears the requests already logged, so the list holds only this run's calls.
        server!!.requests.clear()
        assertEquals(WorkInfo.State.SUCCEEDED, runFetchWorker())
        assertNamesSynced()
        // Religion, rashi and popular category are each requested once from 2024-01-01 00:00:00,
        // then names twice, pages 1 and 2, from getMaxDate's 2024-02-28 10:55:00.
        assertEquals(listOf("get_religion 2024-01-01 00:00:00 1", "get_rashi 2024-01-01 00:00:00 1",
            "get_popularcat 2024-01-01 00:00:00 1", "get_babynames 2024-02-28 10:55:00 1",
            "get_babynames 2024-02-28 10:55:00 2"), server!!.requests)
        // Polls until all four categories are stored before it reads the last one's name.
        waitUntil { offMain { db.popCategory().getPopCategoryData(20, 0) }.size == 4 }
        assertEquals("Modern Name", offMain { db.popCategory().getPopCategoryData(20, 0) }.last().popularCategoryName)
        assertEquals(12, offMain { db.rashi().getRashi() }.size)
        // rows already stored under the same id are replaced by the server's newer version
        assertEquals("cross.png", value("select ReligoinUrl from Religion where ReligionId = 4"))
        assertEquals("pisces.png", value("select RashiUrl from Rashi where RashiId = 12"))
        assertEquals("god.png", value("select PopularCategoryImageUrl from PopularCategory where PopularCategoryId = 3"))
    }

    @Test
    fun fetchWorkerFailsWhenTheServerIsDown() {
        stopServer()
        try {
            assertEquals(WorkInfo.State.FAILED, runFetchWorker())
        } finally {
            startServer()
        }
    }

    @Test
    fun nameResponsesWithoutABodyEndTheSyncWithoutACrash() {
        stopServer()
        // A bare server on the same port answers get_babynames with the body null and every other
        // path with an empty JSON object.
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), System.getProperty("api.port").toInt()), 0)
        empty.createContext("/") {
            val body = (if (it.requestURI.path == "/get_babynames") "null" else "{}").toByteArray()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        empty.start()
        try {
            // The splash fetch gets the null body first, and after that the worker must still end
            // SUCCEEDED.
            launch(SplashScreen::class.java).getBabyNameDataFromApi(null, 1)
            assertEquals(WorkInfo.State.SUCCEEDED, runFetchWorker())
        } finally {
            empty.stop(0)
            startServer()
        }
    }

    @Test
    fun splashFetchesEveryPageOfNamesAndRestartsWhenTheServerIsDown() {
        val splash = launch(SplashScreen::class.java)
        splash.getBabyNameDataFromApi(offMain { db.babyName().getMaxDate() }, 1)
        // Waits for a new id and for the changed meaning of id 6 before checking the whole set.
        waitUntil { name(107) != null && name(6)?.get(1) == "open sky" }
        assertNamesSynced()

        stopServer()
        try {
            // With the server stopped, the fetch shows an Error toast, starts SplashScreen again
            // and finishes the current screen.
            splash.getBabyNameDataFromApi(null, 1)
            waitUntil { ShadowToast.getTextOfLatestToast() == "Error" }
            assertEquals(SplashScreen::class.java.name, next(splash).component!!.className)
            assertTrue(splash.isFinishing)
        } finally {
            startServer()
        }
    }
}
