/*
 * Maps rows of the BabyName SQLite table to BabyNameEntity objects through Room. It offers one
 * batch insert, two in-place updates keyed by BabyNameId, three single-value lookups and seven
 * filtered or paged list queries. Writes use prepared statements this object owns (an insertion
 * adapter and two shared update statements), and each write runs in its own transaction on __db,
 * so a failing write leaves the table unchanged. Reads take a pooled query, bind arguments in the
 * order the placeholders appear in the SQL text, and copy every row's eleven columns into a new
 * entity. They then close the cursor and release the query in a finally block. Every method blocks
 * the calling thread.
 */
package com.brimelin.babyname.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimelin.babyname.Entity.BabyNameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BabyNameDao. All four fields are final and set in the constructor, so one instance
 * serves every call against the database it was built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BabyNameDao_Impl implements BabyNameDao {
  // Database that every statement and query here runs against; it also supplies the transactions
  // and the suspending-transaction check each method performs first.
  private final RoomDatabase __db;

  // Compiled on first use and then reused by insertBabyName for every entity it receives.
  private final EntityInsertionAdapter<BabyNameEntity> __insertionAdapterOfBabyNameEntity;

  // Update of every column except bookMark, keyed on BabyNameId; updateBabyNameByID acquires it at
  // the start of a call and releases it at the end.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBabyNameByID;

  // Update of bookMark alone, keyed on BabyNameId; only updateBabyNameItem uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBabyNameItem;

  // Builds the three write statements up front. No SQL reaches the database here, because a
  // SharedSQLiteStatement compiles its query only when first acquired.
  public BabyNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabyNameEntity = new EntityInsertionAdapter<BabyNameEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a row that breaks a table constraint, for example a repeated
        // unique key, fail the statement with an exception instead of replacing or skipping the
        // stored row. The column order here fixes the bind index of each field in bind below.
        return "INSERT OR ABORT INTO `BabyName` (`BabyNameId`,`Gender`,`Name`,`Meaning`,`ZodiacId`,`ReligionId`,`PopularCategory`,`CreateDate`,`Status`,`bType`,`bookMark`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BabyNameEntity value) {
        if (value.getBabyNameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBabyNameId());
        }
        if (value.getGender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGender());
        }
        if (value.getName() == null) {
          // Text columns use bindString, which rejects null, so the same null check applies to
          // Name, Meaning and CreateDate.
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMeaning() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeaning());
        }
        if (value.getZodiacId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getZodiacId());
        }
        if (value.getReligionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReligionId());
        }
        if (value.getPopularCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPopularCategory());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatus());
        }
        if (value.getBType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBType());
        }
        // bookMark is stored exactly as given on insert; later changes to it go through
        // updateBabyNameItem.
        if (value.getBookMark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBookMark());
        }
      }
    };
    this.__preparedStmtOfUpdateBabyNameByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Nine SET placeholders followed by the WHERE id make ten slots in all, bound by
        // updateBabyNameByID in this textual order. bookMark is not in the SET list, so this
        // update keeps a row's bookmark value.
        final String _query = "UPDATE BabyName SET Name=?, Gender=?, Meaning=?, ZodiacId=?, ReligionId=?, PopularCategory=?, CreateDate=?, Status=?, bType =? where BabyNameId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBabyNameItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two slots: slot 1 takes the new bookMark value and slot 2 the row id.
        final String _query = "UPDATE BabyName SET bookMark=? where BabyNameId=?";
        return _query;
      }
    };
  }

  // Inserts all given entities inside one transaction. If any insert aborts, the exception skips
  // setTransactionSuccessful and endTransaction rolls back the rows this call already inserted, so
  // the batch is all or nothing. With no arguments it commits an empty transaction.
  @Override
  public void insertBabyName(BabyNameEntity... babyNameEntities) {
    // Room's guard that this blocking call is not made from inside a suspending transaction; it
    // throws rather than run the insert there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per entity, reusing its single compiled statement.
      __insertionAdapterOfBabyNameEntity.insert(babyNameEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths; the transaction commits only when setTransactionSuccessful was
      // reached, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  // Overwrites nine columns of the row whose BabyNameId equals babyNameId. The affected-row count
  // from executeUpdateDelete is discarded, so an id with no row is a silent no-op. Only name,
  // meaning and createDate can be null; every int parameter is always bound as a number.
  @Override
  public void updateBabyNameByID(String name, int babyNameId, int gender,
      String meaning, int zodiac, int religion, int popularCategory, int status, String createDate,
      int bType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it;
    // the finally block must release whichever one came back so the shared one becomes free again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBabyNameByID.acquire();
    int _argIndex = 1;
    // A null name is stored as SQL NULL rather than passed to bindString.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gender);
    _argIndex = 3;
    if (meaning == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, meaning);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, zodiac);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, religion);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, popularCategory);
    _argIndex = 7;
    // createDate is bound as text exactly as passed; nothing here parses or checks its format.
    if (createDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createDate);
    }
    _argIndex = 8;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, bType);
    // babyNameId is the second Java parameter but fills slot 10, the WHERE BabyNameId
    // placeholder. Slots follow the order of the SQL text, not the method signature.
    _argIndex = 10;
    _stmt.bindLong(_argIndex, babyNameId);
    // The transaction wraps only execution; binding above touches no rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the statement is returned to the
      // shared slot even when the update throws.
      __preparedStmtOfUpdateBabyNameByID.release(_stmt);
    }
  }

  @Override
  public void updateBabyNameItem(int bookMark, int babyNameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBabyNameItem.acquire();
    int _argIndex = 1;
    // Slot order here matches the parameter order, unlike updateBabyNameByID.
    _stmt.bindLong(_argIndex, bookMark);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, babyNameId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marks the single update for commit; endTransaction below then commits it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBabyNameItem.release(_stmt);
    }
  }

  @Override
  public int isPresentBabyName(int babyNameId) {
    final String _sql = "SELECT count(BabyNameId) as total FROM BabyName WHERE BabyNameId=?";
    // Pooled query object sized for one argument; it must be released exactly once, after the
    // cursor is closed, and not touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyNameId);
    __db.assertNotSuspendingTransaction();
    // Blocks until SQLite returns the cursor; the null argument means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the return and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getBookMark(int babyNameId) {
    final String _sql = "select bookMark from BabyName where BabyNameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyNameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first matching row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMaxDate() {
    final String _sql = "select CreateDate from BabyName order by CreateDate DESC limit 1";
    // Zero argument slots, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // getString gives null for a NULL column, which is reached only when no row has a non-NULL
        // CreateDate.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of names with the given gender, religion and popular category whose name
  // contains key, sorted by name. in (?) with one placeholder is an equality test. The pattern '%'
  // || key || '%' is built in SQL, so key "an" matches "Anya" and "Ryan", as LIKE ignores ASCII
  // case by default. An empty key matches every non-null name, a null key makes the pattern NULL
  // so no row matches, and a % or _ inside key acts as a wildcard.
  @Override
  public List<BabyNameEntity> getBabyNameDataSelectedByPop(int babyGender, int babyReligionId,
      int babyPopularCategory, String key, int limit, int offset) {
    // babyname and BabyName name the same table, since SQLite table names ignore case.
    final String _sql = "Select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark` from babyname where gender in (?) and ReligionId in (?) and PopularCategory in (?) And (name LIKE '%' || ? || '%')  ORDER BY name Asc limit? offset?";
    // Six slots; this count must equal the number of ? in _sql, or binding a higher index fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyGender);
    _argIndex = 2;
    _statement.bindLong(_argIndex, babyReligionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, babyPopularCategory);
    _argIndex = 4;
    // A null key is bound as NULL rather than rejected, which makes the LIKE test NULL for every
    // row and the result empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // limit and offset page through the sorted matches: limit 20 with offset 40 returns the 41st
    // to 60th names. SQLite treats a negative limit as no limit.
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The cursor covers only the requested page, never the whole table.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws here,
      // before any entity is built.
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      // getCount gives the number of rows in the page, which sizes the list so adding rows never
      // grows it.
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        // Integer columns go through isNull because getInt returns a primitive and cannot report
        // NULL; checking first keeps the boxed field null instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        // getString already returns null for a NULL column, so text fields need no isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        // Arguments follow the column order of the SELECT, which is also the order the insertion
        // adapter binds.
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup or entity constructor throws, so the cursor and pooled
      // query are always freed.
      _cursor.close();
      _statement.release();
    }
  }

  // Same page-and-search shape as getBabyNameDataSelectedByPop, but it filters on bType instead of
  // PopularCategory and uses = in place of in (?), which selects the same rows for a single value.
  @Override
  public List<BabyNameEntity> getBabyNameDataSelected(int babyBType, int babyGender,
      int babyReligionId, String key, int limit, int offset) {
    final String _sql = "Select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark` from babyname where  (gender=?) AND (ReligionId=?) AND (name  LIKE '%' || ? || '%') AND (bType=?) ORDER BY name Asc limit? offset?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Slots 1 and 2 are gender and religion, in the order of the WHERE clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyGender);
    _argIndex = 2;
    _statement.bindLong(_argIndex, babyReligionId);
    _argIndex = 3;
    // As in the other searches, a null key matches no row, while an empty key leaves only the
    // gender, religion and bType filters.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // babyBType is the first Java parameter but fills slot 4, after key, because (bType=?) is the
    // last filter in the SQL text.
    _argIndex = 4;
    _statement.bindLong(_argIndex, babyBType);
    _argIndex = 5;
    // Slots 5 and 6 page the sorted matches; limit 10 with offset 0 returns the first ten names.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // Read back even though every returned row has bType equal to babyBType, so the entity
      // carries the stored value.
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      // Rows arrive in ascending name order, so the list keeps that order.
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        // A fresh entity per row; no entity is shared between rows or calls.
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run here whatever happens in the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Searches by gender, religion and ZodiacId, then by name substring, a page at a time in name
  // order. babyZodiacId is the first Java parameter but binds to slot 3, matching (ZodiacId=?) in
  // the SQL.
  @Override
  public List<BabyNameEntity> getBabyNameDataSelectedRashi(int babyZodiacId, int babyGender,
      int babyReligionId, String key, int limit, int offset) {
    final String _sql = "Select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark` from babyname where  (gender=?) AND (ReligionId=?) AND (ZodiacId=?) AND (name LIKE '%' || ? || '%') ORDER BY name Asc limit? offset?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyGender);
    _argIndex = 2;
    _statement.bindLong(_argIndex, babyReligionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, babyZodiacId);
    _argIndex = 4;
    // A null key binds as NULL, so the whole result is empty; an empty string instead matches
    // every non-null name.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // limit fills slot 5 and offset slot 6; limit 10 with offset 10 gives the second ten matches.
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      // Capacity equals the page's row count, so the list is sized once.
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          // ZodiacId is read back even though the WHERE clause fixes it, so each entity is
          // complete.
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        // Every column is passed, so entities from this search have the same shape as those from
        // every other list query here.
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every row matching gender, religion and zodiac, in name order, a page at a time, with no
  // text search. Bind order equals parameter order: gender, religion, zodiac, limit, offset.
  @Override
  public List<BabyNameEntity> getBabyNameByRashi(int babyGender, int babyReligionId,
      int babyZodiacId, int limit, int offset) {
    final String _sql = "select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark`from BabyName where gender in (?) and ReligionId in (?) and ZodiacId in (?) ORDER BY name Asc limit? offset?";
    // Five slots, none of them text, so no argument needs a null branch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyGender);
    _argIndex = 2;
    _statement.bindLong(_argIndex, babyReligionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, babyZodiacId);
    _argIndex = 4;
    // With limit 25 and offset 50 the rows returned are the 51st to 75th by name.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      // Sized from the cursor's row count before the loop.
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        // CreateDate comes back as the stored text, unparsed.
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists names by gender, religion and popular category without a text search, sorted by name and
  // paged. Slot n holds the nth argument, so reordering the parameters also means reordering the
  // binds.
  @Override
  public List<BabyNameEntity> getBabyNameByPopCategory(int babyGender, int babyReligionId,
      int babyPopCat, int limit, int offset) {
    final String _sql = "select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark`from BabyName where gender in (?) and ReligionId in (?) and PopularCategory in (?) ORDER BY name Asc limit? offset?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, babyGender);
    _argIndex = 2;
    _statement.bindLong(_argIndex, babyReligionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, babyPopCat);
    _argIndex = 4;
    // Paging works on the name-sorted matches, so consecutive offsets give non-overlapping pages
    // as long as the table does not change in between.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      // An empty page yields an empty, non-null list.
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        // Null columns stay null in the boxed entity fields rather than defaulting to 0.
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, freeing the cursor and the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose bookMark equals the given value and whose name contains key, capped at
  // limit rows. There is no ORDER BY and no offset, so callers get a single capped batch whose
  // order is whatever SQLite produces.
  @Override
  public List<BabyNameEntity> getBabyNameByBookmarkSearch(String key, int bookMark, int limit) {
    final String _sql = "select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark`from BabyName where bookMark in (?) and (name LIKE '%' || ? || '%') limit?";
    // Three slots: bookMark, key and limit, in SQL text order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bookMark is the second Java parameter but binds first, matching bookMark in (?) at the start
    // of the WHERE clause.
    _statement.bindLong(_argIndex, bookMark);
    _argIndex = 2;
    // A null key matches nothing; an empty key returns every row with that bookMark, up to limit.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    // Only a limit is bound; a negative value returns every match.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      // Sized from the cursor's row count, which is at most limit.
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        // Each matching row becomes a new entity with all eleven columns.
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when the loop throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through all rows whose bookMark equals bkMrk. Without ORDER BY the row order, and so
  // which rows fall on each offset page, is chosen by SQLite's query plan.
  @Override
  public List<BabyNameEntity> getBabyNameByBookmark(int bkMrk, int limit, int offset) {
    final String _sql = "select `BabyName`.`BabyNameId` AS `BabyNameId`, `BabyName`.`Gender` AS `Gender`, `BabyName`.`Name` AS `Name`, `BabyName`.`Meaning` AS `Meaning`, `BabyName`.`ZodiacId` AS `ZodiacId`, `BabyName`.`ReligionId` AS `ReligionId`, `BabyName`.`PopularCategory` AS `PopularCategory`, `BabyName`.`CreateDate` AS `CreateDate`, `BabyName`.`Status` AS `Status`, `BabyName`.`bType` AS `bType`, `BabyName`.`bookMark` AS `bookMark`from BabyName where bookMark in (?) limit? offset?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot 1 is the bookMark value, then limit and offset, matching the parameter order.
    _statement.bindLong(_argIndex, bkMrk);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // offset counts skipped matches; limit 15 with offset 15 returns the next fifteen rows after
    // the first fifteen.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBabyNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "BabyNameId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "Gender");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "Meaning");
      final int _cursorIndexOfZodiacId = CursorUtil.getColumnIndexOrThrow(_cursor, "ZodiacId");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ReligionId");
      final int _cursorIndexOfPopularCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategory");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfBType = CursorUtil.getColumnIndexOrThrow(_cursor, "bType");
      final int _cursorIndexOfBookMark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMark");
      // List sized to the rows in this page.
      final List<BabyNameEntity> _result = new ArrayList<BabyNameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BabyNameEntity _item;
        final Integer _tmpBabyNameId;
        if (_cursor.isNull(_cursorIndexOfBabyNameId)) {
          _tmpBabyNameId = null;
        } else {
          _tmpBabyNameId = _cursor.getInt(_cursorIndexOfBabyNameId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        final Integer _tmpZodiacId;
        if (_cursor.isNull(_cursorIndexOfZodiacId)) {
          _tmpZodiacId = null;
        } else {
          _tmpZodiacId = _cursor.getInt(_cursorIndexOfZodiacId);
        }
        final Integer _tmpReligionId;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligionId = null;
        } else {
          _tmpReligionId = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpPopularCategory;
        if (_cursor.isNull(_cursorIndexOfPopularCategory)) {
          _tmpPopularCategory = null;
        } else {
          _tmpPopularCategory = _cursor.getInt(_cursorIndexOfPopularCategory);
        }
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpBType;
        if (_cursor.isNull(_cursorIndexOfBType)) {
          _tmpBType = null;
        } else {
          _tmpBType = _cursor.getInt(_cursorIndexOfBType);
        }
        final Integer _tmpBookMark;
        if (_cursor.isNull(_cursorIndexOfBookMark)) {
          _tmpBookMark = null;
        } else {
          _tmpBookMark = _cursor.getInt(_cursorIndexOfBookMark);
        }
        _item = new BabyNameEntity(_tmpBabyNameId,_tmpGender,_tmpName,_tmpMeaning,_tmpZodiacId,_tmpReligionId,_tmpPopularCategory,_tmpCreateDate,_tmpStatus,_tmpBType,_tmpBookMark);
        _result.add(_item);
      }
      // Empty, not null, when no row carries that bookMark value or the offset is past the last
      // match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
