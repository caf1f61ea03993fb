/*
 * Declares four POST endpoints, relative to the base URL set in ApiClient. Each sends form-encoded
 * api_key, createdDate and page fields and returns an unexecuted Call, whose response Gson maps to
 * the matching model.
 */
package com.brimelin.babyname.retrofit

import com.brimelin.babyname.model.BabyNameModelEnity
import com.brimelin.babyname.model.PopularCategoryModel
import com.brimelin.babyname.model.RashiModel
import com.brimelin.babyname.model.ReligionModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiClientInterface {

    @FormUrlEncoded
    @POST("get_babynames")
    fun getBabyNameData(
        @Field("api_key") apiKey: String,
        @Field("createdDate") createdDate: String,
        @Field("page") page: Int?
    ): Call<BabyNameModelEnity>

    /**
     * createdDate is nullable here and in getPopularCategoryData, and a null value is left out of
     * the body. page is sent as text.
     */
    @FormUrlEncoded
    @POST("get_religion")
    fun getReligionData(
        @Field("api_key") apiKey: String,
        @Field("createdDate") createdDate: String?,
        @Field("page") page: String
    ): Call<ReligionModel>

    @FormUrlEncoded
    @POST("get_rashi")
    fun getRashiData(
        @Field("api_key") apiKey: String,
        @Field("createdDate") createdDate: String,
        @Field("page") page: String
    ): Call<RashiModel>

    @FormUrlEncoded
    @POST("get_popularcat")
    fun getPopularCategoryData(
        @Field("api_key") apiKey: String,
        @Field("createdDate") createdDate: String?,
        @Field("page") page: String
    ): Call<PopularCategoryModel>
}
