/*
 * Plain holder for one religion record; all five fields default to null.
 */
package com.brimelin.babyname.Entity

data class ReligionEntity(var ReligionId:Int?=null, var ReligionName:String?=null, var ReligoinUrl:String?=null, var
CreateDate:String?=null, var Status:Int?=null)
