/*
 * Syncs four tables (religion, rashi, popular category and baby names) from a remote API into the
 * local BabyDatabase as a background work request. doWork opens the database, starts the religion
 * stage and then blocks on a latch until the chain ends. Each stage reads its table's stored max
 * date on an IO coroutine, sends it with the native API key, stores the returned rows and then
 * starts the next stage. Baby names are fetched page by page, and each row is updated or inserted
 * by its id. An HTTP error status ends the chain at once, while a network failure in the first
 * three stages marks the sync failed but lets the later stages run.
 */
package com.brimelin.babyname.workmanager

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.BabyNameEntity
import com.brimelin.babyname.Entity.PopularCategoryEntity
import com.brimelin.babyname.Entity.RashiEntity
import com.brimelin.babyname.Entity.ReligionEntity
import com.brimelin.babyname.model.BabyNameModelEnity
import com.brimelin.babyname.model.PopularCategoryModel
import com.brimelin.babyname.model.RashiModel
import com.brimelin.babyname.model.ReligionModel
import com.brimelin.babyname.retrofit.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.concurrent.CountDownLatch

/**
 * The Worker runs doWork synchronously on a WorkManager background thread, so blocking it on the
 * latch is what keeps the work request open while the callbacks run.
 */
class FetchWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Every stage method reads babyDb, so none of them may run before doWork assigns it.
     */
    lateinit var babyDb: BabyDatabase

    // Counted down where the chain ends, so doWork returns only once the whole sync is over.
    private val syncEnded = CountDownLatch(1)
    /**
     * Set by endSync or directly by the onFailure handlers of the first three stages, and read by
     * doWork only after the latch opens.
     */
    private var syncFailed = false

    /**
     * Loads the native library when the worker is constructed, so the external getAPIKey is bound
     * before any request is built; System.loadLibrary throws UnsatisfiedLinkError if the library
     * can't be found.
     */
    init {
        System.loadLibrary("api-keys")
    }

    override fun doWork(): Result {

        // The database must be obtained before the chain starts, because every stage uses it from
        // its own coroutine.
        babyDb = BabyDatabase.getInstance(applicationContext)

        // Sync chain: religion -> rashi -> popular category -> baby names
        getReligionDataFromApi()

        // The stages run in callbacks and coroutines; this thread waits for the chain to end and
        // reports failure if any request failed or was refused.
        syncEnded.await()
        return if (syncFailed) Result.failure() else Result.success()
    }

    /**
     * The OR keeps an earlier failure: if the religion request fails on the network and baby names
     * then finish with endSync(false), syncFailed stays true and doWork returns failure.
     */
    private fun endSync(failed: Boolean) {
        syncFailed = syncFailed || failed
        syncEnded.countDown()
    }

    /**
     * Requests one page, sending a null maxDate as an empty string, and calls itself for each
     * following page with the same maxDate.
     */
    internal fun getBabyNameDataFromApi(maxDate: String?, pageNumber: Int) {
        val babyNameModel = ApiClient.getClient.getBabyNameData(getAPIKey(), maxDate ?: "", pageNumber)
        babyNameModel.enqueue(object : Callback<BabyNameModelEnity?> {
            override fun onResponse(call: Call<BabyNameModelEnity?>, response: Response<BabyNameModelEnity?>) {
                if (response.isSuccessful) {
                    // If the body is null, both values are null, so totalRecords counts as zero
                    // and the branch below ends the sync as a success.
                    val totalPage = response.body()?.totalPage
                    val totalRecords = response.body()?.totalRecords
                    // A response reporting zero or no records stores nothing and requests no
                    // further pages.
                    if ((totalRecords ?: 0) > 0) {

                        // Storing moves off the callback onto an IO coroutine, since each row
                        // needs database queries.
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // A null babynamedata list throws here, and the catch below turns
                                // that into a failed sync.
                                for (data in response.body()?.babynamedata!!) {
                                    // A count above zero means a row with this bId is already
                                    // stored, so it is updated in place; otherwise a new entity is
                                    // inserted.
                                    val check = babyDb.babyName().isPresentBabyName(data.bId)

                                    if (check > 0) {
                                        babyDb.babyName().updateBabyNameByID(
                                            data.bName,
                                            data.bId,
                                            data.bGender,
                                            data.bMeaning,
                                            data.raId,
                                            data.rId,
                                            data.poId,
                                            data.bStatus,
                                            data.createdDate,
                                            data.bType
                                        )
                                    } else {
                                        val babyName = BabyNameEntity(
                                            data.bId,
                                            data.bGender,
                                            data.bName,
                                            data.bMeaning,
                                            data.raId,
                                            data.rId,
                                            data.poId,
                                            data.createdDate,
                                            data.bStatus,
                                            data.bType
                                        )
                                        babyDb.babyName().insertBabyName(babyName)
                                    }
                                }

                                // Fetch the next page until all pages are stored
                                if (pageNumber < totalPage!!) {
                                    // With totalPage 3, pages 1 and 2 each request the next page
                                    // and page 3 ends the sync; a null totalPage throws and ends
                                    // the sync as failed.
                                    getBabyNameDataFromApi(maxDate, pageNumber + 1)
                                } else {
                                    endSync(false)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                endSync(true)
                            }
                        }
                    } else {
                        // A successful response with no records counts as a completed sync.
                        endSync(false)
                    }
                } else {
                    // An unsuccessful HTTP status ends the whole sync as failed, with no further
                    // pages.
                    endSync(true)
                }

            }

            // A failed page request ends the baby name sync with no retry, as a failure.
            override fun onFailure(call: Call<BabyNameModelEnity?>, t: Throwable) {
                endSync(true)
            }
        })
    }

    /**
     * Requests page "1" of rashi data once the stored max date is read, sending null as an empty
     * string.
     */
    private fun getRashiDataFromApi() {
        var date: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            // The max date is read on the IO thread because it is a database query, and the
            // request is built only after it returns.
            date = babyDb.rashi().getMaxDate()

            ApiClient.getClient.getRashiData(getAPIKey(), date ?: "", "1")
                .enqueue(object : Callback<RashiModel> {
                    override fun onResponse(
                        call: Call<RashiModel>,
                        response: Response<RashiModel>,
                    ) {
                        val rashi = response.body()
                        // Unlike the religion stage, a successful response with a null body is
                        // treated as a failure and stops the chain.
                        if (response.isSuccessful && rashi != null) {
                            storeRashi(rashi)
                        } else {
                            endSync(true)
                        }
                    }

                    // A network failure marks the sync failed but still moves on to popular
                    // categories, so the remaining tables are still synced.
                    override fun onFailure(call: Call<RashiModel>, t: Throwable) {
                        syncFailed = true
                        getPopularCategoryDataFromApi()
                    }

                })
        }
    }

    /**
     * Inserts each rashi row; an exception is only logged, so a storage error neither stops the
     * chain nor marks the sync failed.
     */
    private fun storeRashi(response: RashiModel) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (data in response.babynamedata) {
                    val rashi = RashiEntity(
                        data.raId,
                        data.raName,
                        data.raLetter,
                        data.raHName,
                        data.raHLetter,
                        data.raGName,
                        data.raGLetter,
                        data.raImage,
                        data.createdDate,
                        data.raStatus
                    )
                    babyDb.rashi().insertRashi(rashi)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Called after the loop in the same coroutine, so all rashi inserts have been
            // attempted before the next stage is requested.
            getPopularCategoryDataFromApi()
        }
    }

    private fun getPopularCategoryDataFromApi() {
        var date: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            // Here the date is passed as read, null included, whereas the rashi stage sends null
            // as an empty string.
            date = babyDb.popCategory().getMaxDate()

            ApiClient.getClient
                .getPopularCategoryData(getAPIKey(), date, "1")
                .enqueue(object : Callback<PopularCategoryModel> {
                    override fun onResponse(
                        call: Call<PopularCategoryModel>,
                        response: Response<PopularCategoryModel>,
                    ) {
                        // Baby names start after any successful response, even with a null body,
                        // and in their own coroutine, independent of storePopCategory's inserts.
                        if (response.isSuccessful) {
                            val popularCategory = response.body()
                            if (popularCategory != null) {
                                storePopCategory(popularCategory)
                            }

                            GlobalScope.launch(Dispatchers.IO) {
                                // The baby names' own max date is read on an IO coroutine because
                                // it is a database query, and it is then used for every page.
                                date = babyDb.babyName().getMaxDate()
                                getBabyNameDataFromApi(date, 1)
                            }
                        } else {
                            // An HTTP error status here stops the chain before baby names are
                            // fetched.
                            endSync(true)
                        }
                    }

                    // A network failure marks the sync failed but still runs the baby name stage.
                    override fun onFailure(call: Call<PopularCategoryModel>, t: Throwable) {
                        syncFailed = true
                        GlobalScope.launch(Dispatchers.IO) {
                            date = babyDb.babyName().getMaxDate()
                            getBabyNameDataFromApi(date, 1)
                        }
                    }

                })
        }
    }

    /**
     * Inserts each category row on its own coroutine; errors are only logged, and nothing waits
     * for it to finish.
     */
    internal fun storePopCategory(response: PopularCategoryModel) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (data in response.babynamedata) {
                    val popularCategory = PopularCategoryEntity(
                        data.poId,
                        data.poName,
                        data.poImage,
                        data.createdDate,
                        data.poStatus
                    )
                    babyDb.popCategory().insertPopularCategory(popularCategory)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The first stage of the chain; its stored max date is passed as read, null included.
     */
    private fun getReligionDataFromApi() {
        var date: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            date = babyDb.religion().getMaxDate()

            ApiClient.getClient
                .getReligionData(getAPIKey(), date, "1")
                .enqueue(object : Callback<ReligionModel> {
                    override fun onResponse(
                        call: Call<ReligionModel>,
                        response: Response<ReligionModel>,
                    ) {
                        if (response.isSuccessful) {
                            val religion = response.body()
                            // Rashi sync starts whether or not the body was null: storeReligion
                            // starts it once the rows are stored.
                            if (religion != null) {
                                storeReligion(religion)
                            } else {
                                getRashiDataFromApi()
                            }
                        } else {
                            endSync(true)
                        }
                    }

                    // A network failure marks the sync failed but still continues with the rashi
                    // stage.
                    override fun onFailure(call: Call<ReligionModel>, t: Throwable) {
                        syncFailed = true
                        getRashiDataFromApi()
                    }

                })
        }
    }

    /**
     * Inserts each religion row, logging and swallowing any exception, then starts the rashi
     * stage.
     */
    private fun storeReligion(response: ReligionModel) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (data in response.babynamedata) {
                    val religion = ReligionEntity(
                        data.rId,
                        data.rName,
                        data.rImage,
                        data.createdDate,
                        data.rStatus
                    )

                    babyDb.religion().insertReligion(religion)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            getRashiDataFromApi()
        }
    }

    // Implemented in the native "api-keys" library
    external fun getAPIKey(): String

}
