/*
 * Plain holder for one rashi record; every field is nullable and defaults to null, so it can be
 * built with no arguments.
 */
package com.brimelin.babyname.Entity

data class RashiEntity(
    var rashiId:Int?=null,
    var rashiName:String?=null,
    var rashiLetter:String?=null,
    var rashiHiName:String?=null,
    var rashiHiLetter:String?=null,
    var rashiGuName:String?=null,
    var rashiGuLetter:String?=null,
    var rashiUrl:String?=null,
    var createDate:String?=null,
    var status:Int?=null
)
