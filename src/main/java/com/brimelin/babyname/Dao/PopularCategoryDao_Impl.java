/*
 * Stores and reads PopularCategory rows through Room. insertPopularCategory writes entities with
 * an insert-or-replace statement inside one transaction, getMaxDate returns the greatest
 * CreateDate, and getPopCategoryData returns one page of rows as entities. Both fields are set
 * once in the constructor and shared by every call. The insertion adapter pairs a SQL string with
 * a bind method that copies entity fields into its placeholders. Each read acquires a pooled
 * query, runs it on the calling thread, and closes the cursor and releases the query in a finally
 * block, so a read that throws still frees both.
 */
package com.brimelin.babyname.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimelin.babyname.Entity.PopularCategoryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PopularCategoryDao_Impl implements PopularCategoryDao {
  private final RoomDatabase __db;

  /**
   * Built in the constructor and reused for every insert, so the statement text from createQuery
   * stays fixed for the life of this object.
   */
  private final EntityInsertionAdapter<PopularCategoryEntity> __insertionAdapterOfPopularCategoryEntity;

  public PopularCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularCategoryEntity = new EntityInsertionAdapter<PopularCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the row with the same PopularCategoryId, as the DAO declares. The
        // order of this column list fixes the 1-based positions that bind() fills.
        return "INSERT OR REPLACE INTO `PopularCategory` (`PopularCategoryId`,`PopularCategoryName`,`PopularCategoryImageUrl`,`CreateDate`,`Status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularCategoryEntity value) {
        // Each field is tested for null first, so a missing value is bound as SQL NULL. Passing a
        // null Integer to bindLong would instead throw on unboxing.
        if (value.getPopularCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPopularCategoryId());
        }
        if (value.getPopularCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPopularCategoryName());
        }
        if (value.getPopularCategoryImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPopularCategoryImageUrl());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
      }
    };
  }

  @Override
  public void insertPopularCategory(PopularCategoryEntity... popularCategoryEntity) {
    // Room refuses this blocking insert when it is called from inside a suspending transaction.
    // The transaction then wraps the whole batch so that all entities land together or none do,
    // and an empty array commits with no rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopularCategoryEntity.insert(popularCategoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getMaxDate() {
    // CreateDate is stored as text, so DESC compares strings character by character. The newest
    // date comes out first only if every value uses the same sortable layout; for example "9"
    // ranks above "10".
    final String _sql = "select CreateDate from PopularCategory order by CreateDate DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table gives no first row, so the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<PopularCategoryEntity> getPopCategoryData(int limit, int offset) {
    // Bind positions 1 and 2 fill the limit and offset placeholders. With no ORDER BY, which rows
    // fall in a page follows SQLite's scan order: limit 20 with offset 40 skips 40 rows and
    // returns up to the next 20, and a negative limit means no upper bound.
    final String _sql = "select `PopularCategory`.`PopularCategoryId` AS `PopularCategoryId`, `PopularCategory`.`PopularCategoryName` AS `PopularCategoryName`, `PopularCategory`.`PopularCategoryImageUrl` AS `PopularCategoryImageUrl`, `PopularCategory`.`CreateDate` AS `CreateDate`, `PopularCategory`.`Status` AS `Status`from PopularCategory limit? offset?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, (long)limit);
    _statement.bindLong(2, (long)offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws here instead
      // of filling the wrong fields later.
      final int _cursorIndexOfPopularCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategoryId");
      final int _cursorIndexOfPopularCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategoryName");
      final int _cursorIndexOfPopularCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PopularCategoryImageUrl");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // The list is pre-sized to the page's row count, so an empty page yields an empty list,
      // never null.
      final List<PopularCategoryEntity> _result = new ArrayList<PopularCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpPopularCategoryId;
        // getInt returns 0 for SQL NULL, so isNull keeps a missing id as null rather than 0. The
        // string columns skip this check because getString already returns null.
        if (_cursor.isNull(_cursorIndexOfPopularCategoryId)) {
          _tmpPopularCategoryId = null;
        } else {
          _tmpPopularCategoryId = _cursor.getInt(_cursorIndexOfPopularCategoryId);
        }
        final String _tmpPopularCategoryName;
        _tmpPopularCategoryName = _cursor.getString(_cursorIndexOfPopularCategoryName);
        final String _tmpPopularCategoryImageUrl;
        _tmpPopularCategoryImageUrl = _cursor.getString(_cursorIndexOfPopularCategoryImageUrl);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final PopularCategoryEntity _item = new PopularCategoryEntity(_tmpPopularCategoryId,_tmpPopularCategoryName,_tmpPopularCategoryImageUrl,_tmpCreateDate,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
