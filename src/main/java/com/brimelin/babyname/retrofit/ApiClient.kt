/*
 * Builds the Retrofit service for the remote name API, taking the base URL from a native function
 * in the api-keys library, which is loaded the first time the object is used. Each read of
 * getClient creates a new Gson, OkHttp client and Retrofit instance, and returns a proxy for
 * ApiClientInterface.
 */
package com.brimelin.babyname.retrofit

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    init {
        // This must run before getBaseUrl or APIKey is called, because both are external and are
        // resolved from this library.
        System.loadLibrary("api-keys")
    }

    external fun getBaseUrl(): String
    val APIKey: String
        external get

    val getClient: ApiClientInterface get() {
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // request bodies carry the api key, so only the request line is logged
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(ApiClientInterface::class.java)
    }
}
