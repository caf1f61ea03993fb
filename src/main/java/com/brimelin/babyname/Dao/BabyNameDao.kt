/*
 * Declares the Room queries for the BabyName table: inserts that replace on conflict, id and
 * bookmark lookups, bookmark and full-row updates, and paged lists filtered by gender, religion,
 * zodiac, popular category, type or bookmark. Every list query sorts by CreateDate with the newest
 * first and pages with limit and offset. For example, a limit of 20 with an offset of 40 returns
 * the third page. SQLite matches the capitalised column names in the SQL to the entity fields
 * regardless of case.
 */
package com.brimelin.babyname.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brimelin.babyname.Entity.BabyNameEntity

@Dao
interface BabyNameDao {
    /**
     * REPLACE deletes any row with the same BabyNameId and writes the incoming entity whole, so a
     * stored BookMark is overwritten by whatever the new entity carries, including null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBabyName(vararg item: BabyNameEntity)

    /**
     * CreateDate is stored as text, so max compares strings lexically; the result is null when the
     * table is empty.
     */
    @Query("select max(CreateDate) from BabyName")
    fun getMaxDate(): String?

    @Query("select BabyNameId from BabyName where BabyNameId=:babyNameId")
    fun isPresentBabyName(babyNameId: Int): Int
    @Query("select BookMark from BabyName where BabyNameId=:babyId")
    fun getBookMark(babyId: Int): Int
    @Query("update BabyName set BookMark=:bookMark where BabyNameId=:babyNameId")
    fun updateBabyNameItem(bookMark: Int, babyNameId: Int)

    /**
     * The gender argument is one above the stored value: passing 1 matches rows with Gender 0, and
     * passing 2 matches Gender 1. Name must equal the search text exactly, because no wildcard
     * matching is done.
     */
    @Query("select * from BabyName where Gender=(:gender-1) and Name = :searchText and ReligionId=:religion and bType=:selectedNumber order by CreateDate desc limit :limit offset :offset")
    fun getBabyNameDataSelected(selectedNumber: Int,gender: Int,religion: Int, searchText: String,limit: Int, offset: Int): List<BabyNameEntity>



    @Query("select * from BabyName where Gender=(:gender-1)  and ReligionId=:religion and Name = :searchText and PopularCategory=:popCat order by CreateDate desc limit :limit offset :offset")
    fun getBabyNameDataSelectedByPop(gender: Int,religion: Int,popCat: Int, searchText: String,limit: Int, offset: Int): List<BabyNameEntity>

    @Query("select * from BabyName where BookMark=:bookmark order by CreateDate desc limit :limit offset :offset")
    fun getBabyNameByBookmark(bookmark: Int,limit: Int, offset: Int): List<BabyNameEntity>

    @Query("select * from BabyName where Gender=(:gender-1)  and ReligionId=:religion and PopularCategory=:popCat order by CreateDate desc limit :limit offset :offset")
    fun getBabyNameByPopCategory(gender: Int,religion: Int,popCat: Int,limit: Int, offset: Int): List<BabyNameEntity>

    @Query("select * from BabyName where Gender=(:gender-1)  and ReligionId=:religion and ZodiacId=:zordiac order by CreateDate desc limit :limit offset :offset")
    fun getBabyNameByRashi(gender: Int,religion: Int ,zordiac: Int,limit: Int, offset: Int): List<BabyNameEntity>


    @Query("select * from BabyName where Gender=(:gender-1) and Name = :searchText and ReligionId=:religion and ZodiacId=:rashiId order by CreateDate desc limit :limit offset :offset")
    fun getBabyNameDataSelectedRashi(rashiId: Int,gender: Int,religion: Int, searchText: String,limit: Int, offset: Int): List<BabyNameEntity>

    /**
     * Unlike the list queries, this update compares Gender to the argument exactly as passed, with
     * no minus one.
     */
    @Query("Update BabyName set Name=:name,Meaning = :meaning,ZodiacId = :zordiac,ReligionId = :religoinId ,PopularCategory = :popCate ,bType = :bType ,Status = :status ,CreateDate = :createDate where BabyNameId = :babyNameId And Gender = :gender")
    fun updateBabyNameByID(name: String, babyNameId: Int, gender: Int, meaning: String, zordiac: Int, religoinId: Int, popCate: Int, status: Int, createDate: String,bType: Int)



    @Query("select * from BabyName where Name = :searchText and BookMark=:bookmark order by CreateDate desc limit :limit")
    fun getBabyNameByBookmarkSearch(searchText: String,bookmark: Int,limit: Int): List<BabyNameEntity>
}
