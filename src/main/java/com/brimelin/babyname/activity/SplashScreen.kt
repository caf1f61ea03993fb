/*
 * Shows the splash layout and sends the user onward. On a launch where the stored first-launch
 * flag is false, it copies the bundled database from assets, sets the flag and opens
 * ChooseLanguage; otherwise it waits five seconds and opens SelectGender. It also holds a chain of
 * Retrofit calls that sync tables into BabyDatabase in a fixed order: religion, then rashi, then
 * popular category, then baby names page by page. Each step's callback or store coroutine starts
 * the next, and a failed call in the first three steps skips ahead. Writes run in GlobalScope on
 * the IO dispatcher.
 */
package com.brimelin.babyname.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.brimelin.babyname.Database.BabyDatabase
import com.brimelin.babyname.Entity.PopularCategoryEntity
import com.brimelin.babyname.Entity.RashiEntity
import com.brimelin.babyname.Entity.ReligionEntity
import com.brimelin.babyname.Entity.BabyNameEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.databinding.ActivitySplashScreenBinding
import com.brimelin.babyname.model.BabyNameModelEnity
import com.brimelin.babyname.model.PopularCategoryModel
import com.brimelin.babyname.model.RashiModel
import com.brimelin.babyname.model.ReligionModel
import com.brimelin.babyname.retrofit.ApiClient
import com.brimelin.babyname.utitls.Constance
import com.brimelin.babyname.utitls.SharePref

import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Held at file scope rather than on the instance; initilization assigns it, so nothing may read it
 * before onCreate has run.
 */
lateinit var activitySplashScreenBinding: ActivitySplashScreenBinding

class SplashScreen : BaseActivity() {

    /**
     * Delay in milliseconds before the returning-user path opens SelectGender; 5000 ms is five
     * seconds.
     */
    private val SPLASH_SCREEN_TIME_OUT : Long = 5000

    private lateinit var sharedPref: SharePref

    lateinit var babyDb: BabyDatabase
    private lateinit var DB_PATH: String

    var maxDate: String? = null

    /**
     * Each flag turns true once a row of its table is inserted, drops back to false if any insert
     * throws, and stays false when a response has no rows.
     */
    private var rashiSuccess = false
    private var popCategorySuccess = false
    private var religionSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initilization()
    }

    private fun initilization(){
        activitySplashScreenBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_splash_screen)
        supportActionBar?.hide()
        sharedPref = SharePref(this)
        // Resolved again in copyDataBase, which writes the database file at this path.
        DB_PATH = applicationContext.getDatabasePath(Constance.DATABASE_NAME).absolutePath
        babyDb = BabyDatabase.getInstance(applicationContext)

        // The flag is false only until copyDataBase has run once, so the copy and ChooseLanguage
        // happen on the first launch and later launches take the delayed SelectGender path.
        if(sharedPref.isFirstTimeLaunch){
            // Main dispatcher because startActivity and finish belong on the UI thread;
            // GlobalScope is not tied to the activity's lifecycle.
            GlobalScope.launch(Dispatchers.Main){
                delay(SPLASH_SCREEN_TIME_OUT)
                val intent = Intent(applicationContext, SelectGender::class.java)
                startActivity(intent)
                finish()
            }
        }
        else{
            copyDataBase(applicationContext)
        }
    }

    /**
     * Fetches one page of baby names for maxDate (sent as an empty string when null) and upserts
     * them, then calls itself for the next page while pageNumber is below totalPage, so with
     * totalPage 3 the pages requested are 1, 2 and 3.
     */
    fun getBabyNameDataFromApi(maxDate: String?,pageNumber:Int){

        ApiClient.getClient.getBabyNameData(ApiClient.APIKey, maxDate?:"",pageNumber).enqueue(object : Callback<BabyNameModelEnity> {
            override fun onResponse(
                call: Call<BabyNameModelEnity>?,
                response: Response<BabyNameModelEnity>?
            ) {
                // A non-successful HTTP response ends the paging without writing anything and
                // without a toast.
                if(response?.isSuccessful!!){
                    val totalPage : Int? = response.body()?.totalPage
                    val totalRecored : Int? = response.body()?.totalRecords
                    // With zero or no records nothing is written and no further page is requested.
                    if((totalRecored ?: 0)>0) {
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // The not-null assertion throws inside the try when the body or
                                // its list is null; the catch only logs it, which ends the paging.
                                for (data in response.body()?.babynamedata!!) {
                                    val isPresentBabyId =
                                        babyDb.babyName().isPresentBabyName(data.bId)
                                    // Upsert keyed on bId: an existing row is updated field by
                                    // field, and an unknown id is inserted as a new entity.
                                    if (isPresentBabyId > 0) {
                                        //update name by id
                                        babyDb.babyName().updateBabyNameByID(
                                            data.bName, data.bId, data.bGender, data.bMeaning,
                                            data.raId, data.rId, data.poId, data.bStatus, data.createdDate, data.bType
                                        )
                                    } else {
                                        val babyName = BabyNameEntity(
                                            data.bId, data.bGender, data.bName, data.bMeaning,
                                            data.raId, data.rId, data.poId, data.createdDate, data.bStatus, data.bType
                                        )
                                        babyDb.babyName().insertBabyName(babyName)
                                    }
                                }
                                // If the response carried no page count, totalPage!! throws and
                                // the catch below handles it; the next request is enqueued from
                                // this IO coroutine.
                                if (pageNumber < totalPage!!) {
                                    getBabyNameDataFromApi(maxDate, pageNumber + 1)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            }
            // On a network failure it shows a toast, relaunches with this activity's own starting
            // intent and finishes, so the splash screen restarts.
            override fun onFailure(call: Call<BabyNameModelEnity>?, t: Throwable?) {
                Toast.makeText(this@SplashScreen,"Error",Toast.LENGTH_LONG).show()
                startActivity(intent)
                finish()
            }

        })

    }

    /**
     * Second step of the sync: requests page 1 of rashi rows, passing an empty string for a null
     * date.
     */
    private fun getRashiDataFromApi() {
        var maxDate: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            maxDate = babyDb.rashi().getMaxDate()
        }
        ApiClient.getClient.getRashiData(ApiClient.APIKey, maxDate?:"","1")
            .enqueue(object : Callback<RashiModel> {
                override fun onResponse(call: Call<RashiModel>?, response: Response<RashiModel>?) {
                    // An unsuccessful response or null body stops here, so popular categories and
                    // baby names are not fetched on this path.
                    if (response?.isSuccessful!!) {
                        val body = response.body()
                        if (body != null) {
                            storeRashi(body)
                        }
                    }
                }

                // A failed call skips rashi and moves on to popular categories.
                override fun onFailure(call: Call<RashiModel>?, t: Throwable?) {
                    getPopularCategoryDataFromApi()
                }
            })
    }

    /**
     * Inserts every rashi row on IO, then goes on to popular categories whether or not an insert
     * threw.
     */
    private fun storeRashi(response: RashiModel) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (data in response.babynamedata) {
                    val babyRashi = RashiEntity(
                        data.raId, data.raName, data.raLetter,
                        data.raHName, data.raHLetter, data.raGName, data.raGLetter,
                        data.raImage, data.createdDate, data.raStatus
                    )
                    babyDb.rashi().insertRashi(babyRashi)
                    rashiSuccess = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                rashiSuccess = false
            }
            getPopularCategoryDataFromApi()
        }
    }

    /**
     * Third step; unlike the rashi request, it passes maxDate as it is, null included.
     */
    private fun getPopularCategoryDataFromApi() {
        var maxDate: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            maxDate = babyDb.popCategory().getMaxDate()
        }
        ApiClient.getClient.getPopularCategoryData(ApiClient.APIKey, maxDate, "1")
            .enqueue(object : Callback<PopularCategoryModel> {
                override fun onResponse(
                    call: Call<PopularCategoryModel>?,
                    response: Response<PopularCategoryModel>?
                ) {
                    if (response?.isSuccessful!!) {
                        val body = response.body()
                        if (body != null) {
                            storePopCategory(body)
                        }

                        // Starts without waiting for storePopCategory's coroutine, so the category
                        // inserts and the baby-name sync run concurrently; it begins at page 1
                        // with the newest stored baby-name date.
                        GlobalScope.launch(Dispatchers.IO) {
                            maxDate = babyDb.babyName().getMaxDate()
                            getBabyNameDataFromApi(maxDate, 1)
                        }
                    }
                }

                // A failed category call still goes on to the baby-name sync, just as success
                // does.
                override fun onFailure(call: Call<PopularCategoryModel>?, t: Throwable?) {
                    GlobalScope.launch(Dispatchers.IO) {
                        maxDate = babyDb.babyName().getMaxDate()
                        getBabyNameDataFromApi(maxDate, 1)
                    }
                }
            })
    }

    /**
     * Inserts every category row on IO; unlike storeRashi and storeReligion it starts no further
     * step, because its caller starts the baby-name sync.
     */
    fun storePopCategory(response: PopularCategoryModel) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (data in response.babynamedata) {
                    val babyPopCategory = PopularCategoryEntity(
                        data.poId, data.poName, data.poImage,
                        data.createdDate, data.poStatus
                    )
                    babyDb.popCategory().insertPopularCategory(babyPopCategory)
                    popCategorySuccess = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                popCategorySuccess = false
            }
        }
    }

    /**
     * First step of the chain: requests religion rows, and storeReligion hands off to rashi; an
     * unsuccessful response or null body ends the chain here.
     */
    private fun getReligionDataFromApi() {
        var maxDate: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            maxDate = babyDb.religion().getMaxDate()
        }
        ApiClient.getClient.getReligionData(ApiClient.APIKey, maxDate, "1")
            .enqueue(object : Callback<ReligionModel> {
                override fun onResponse(
                    call: Call<ReligionModel>?,
                    response: Response<ReligionModel>?
                ) {
                    if (response?.isSuccessful!!) {
                        val body = response.body()
                        if (body != null) {
                            storeReligion(body)
                        }
                    }
                }

                // A failed call skips religion and goes straight to rashi.
                override fun onFailure(call: Call<ReligionModel>?, t: Throwable?) {
                    getRashiDataFromApi()
                }
            })
    }

    /**
     * Inserts religion rows on IO, then always calls getRashiDataFromApi, so the chain goes on
     * even if an insert threw.
     */
    private fun storeReligion(response: ReligionModel) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (data in response.babynamedata) {
                    val babyReligion =
                        ReligionEntity(data.rId, data.rName, data.rImage, data.createdDate, data.rStatus)
                    babyDb.religion().insertReligion(babyReligion)
                    religionSuccess = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                religionSuccess = false
            }
            getRashiDataFromApi()
        }
    }

    // Copies the bundled database from assets into the app's database path
    private fun copyDataBase(context: Context) {
        // Targets the path Android assigns for this database name; FileOutputStream replaces any
        // file already there.
        DB_PATH = context.getDatabasePath(Constance.DATABASE_NAME).toString()
        val mInput = context.assets.open(Constance.DATABASE_NAME)
        val mOutput = FileOutputStream(DB_PATH)
        val mBuffer = ByteArray(1024)
        var mLength: Int
        // read returns -1 at end of stream, so the loop copies in 1024-byte chunks until then; a
        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
        while (mInput.read(mBuffer).also { mLength = it } > 0) {
            mOutput.write(mBuffer, 0, mLength)
        }
        mOutput.flush()
        mOutput.close()
        mInput.close()
        // Set only after the streams are closed, so a copy that throws leaves the flag false and
        // the copy runs again on the next launch.
        sharedPref.isFirstTimeLaunch = true
        startActivity(Intent(this@SplashScreen, ChooseLanguage::class.java))
        finish()
    }
}
