/*
 * Gson model of one popular category record, mapping its id, name, image, status and creation date
 * from po-prefixed JSON keys.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

data class BabyPopularCategorydata(
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("poId")
    val poId: Int,
    @SerializedName("poImage")
    val poImage: String,
    @SerializedName("poName")
    val poName: String,
    @SerializedName("poStatus")
    val poStatus: Int
)
