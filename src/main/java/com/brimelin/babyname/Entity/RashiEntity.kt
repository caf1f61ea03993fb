package com.brimelin.babyname.Entity

/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class RashiEntity(
    var RashiId:Int?=null,
    var RashiName:String?=null,
    var RashiLetter:String?=null,
    var RashiHiName:String?=null,
    var RashiHiLetter:String?=null,
    var RashiGuName:String?=null,
    var RashiGuLetter:String?=null,
    var RashiUrl:String?=null,
    var CreateDate:String?=null,
    var Status:Int?=null
)
