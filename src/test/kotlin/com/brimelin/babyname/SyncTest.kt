package com.brimelin.babyname

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.brimelin.babyname.activity.SplashScreen
import com.brimelin.babyname.workmanager.FetchWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs 15 and 16: the sync from the stub API into the bundled database. */
class SyncTest : AppTest() {

    @Before
    fun install() = installDatabase()

    /** A stored name's fields, read straight from the table. */
    private fun name(id: Int): List<String?>? = offMain {
        db.openHelper.readableDatabase.query("select Name, Meaning, Gender, ReligionId, ZodiacId, bType, CreateDate from BabyName where BabyNameId = ?", arrayOf(id)).use {
            if (it.moveToFirst()) (0 until it.columnCount).map { column -> it.getString(column) } else null
        }
    }

    private fun assertNamesSynced() {
        waitUntil { name(107) != null && name(6)?.get(1) == "open sky" }
        assertEquals(listOf("Akash", "open sky", "1", "1", "1", "1", "2025-06-01 10:00:00"), name(6))
        assertEquals(listOf("Aadi", "beginning", "1", "1", "1", "1", "2025-06-02 10:00:00"), name(101))
        assertEquals(78L + 7, offMain { db.openHelper.readableDatabase.compileStatement("select count(*) from BabyName").simpleQueryForLong() })
    }

    @Test
    fun fetchWorkerSyncsCategoriesAndEveryPageOfNames() {
        createProviders()
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(FetchWorker::class.java))
        assertNamesSynced()
        waitUntil { offMain { db.popCategory().getPopCategoryData(20, 0) }.size == 4 }
        assertEquals("Modern Name", offMain { db.popCategory().getPopCategoryData(20, 0) }.last().popularCategoryName)
        assertEquals(12, offMain { db.rashi().getRashi() }.size)
    }

    @Test
    fun splashFetchesEveryPageOfNamesAndRestartsWhenTheServerIsDown() {
        val splash = launch(SplashScreen::class.java)
        splash.getBabyNameDataFromApi(offMain { db.babyName().getMaxDate() }, 1)
        assertNamesSynced()

        stopServer()
        try {
            splash.getBabyNameDataFromApi(null, 1)
            waitUntil { ShadowToast.getTextOfLatestToast() == "Error" }
            assertEquals(SplashScreen::class.java.name, next(splash).component!!.className)
            assertTrue(splash.isFinishing)
        } finally {
            startServer()
        }
    }
}
