/*
 * Gson maps each object in a RashiModel list onto one immutable RashiNamedata, matching every JSON
 * key by the exact name in its annotation.
 */
package com.brimelin.babyname.model

import com.google.gson.annotations.SerializedName

/**
 * The date arrives as a plain string, because Gson does not parse String fields.
 */
data class RashiNamedata (

    @SerializedName("createdDate")
    val createdDate : String,
    @SerializedName("raGLetter")
    val raGLetter : String,
    @SerializedName("raGName")
    val raGName : String,
    @SerializedName("raHLetter")
    val raHLetter : String,
    @SerializedName("raHName")
    val raHName : String,
    @SerializedName("raId")
    val raId : Int,
    @SerializedName("raImage")
    val raImage : String,
    @SerializedName("raLetter")
    val raLetter : String,
    @SerializedName("raName")
    val raName : String,
    @SerializedName("raStatus")
    val raStatus : Int
)
