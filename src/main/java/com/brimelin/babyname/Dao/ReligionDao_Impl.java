/*
 * Stores Religion rows through Room and reports the newest CreateDate among them. insertReligion
 * sends each entity through an insert-or-replace adapter, built once in the constructor, whose
 * bind copies fields into five positional placeholders. getMaxDate runs a one-row sorted query and
 * frees its cursor and pooled statement in finally.
 */
package com.brimelin.babyname.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimelin.babyname.Entity.ReligionEntity;

@SuppressWarnings("unchecked")
public final class ReligionDao_Impl implements ReligionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReligionEntity> __insertionAdapterOfReligionEntity;

  public ReligionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReligionEntity = new EntityInsertionAdapter<ReligionEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind positions 1 to 5. OR REPLACE overwrites a row with the same
        // ReligionId.
        return "INSERT OR REPLACE INTO `Religion` (`ReligionId`,`ReligionName`,`ReligoinUrl`,`CreateDate`,`Status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReligionEntity value) {
        // Id and status are Integer, and binding a null one through bindLong would throw on
        // unboxing, so each field is tested and stored as SQL NULL instead.
        if (value.getReligionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReligionId());
        }
        if (value.getReligionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReligionName());
        }
        if (value.getReligoinUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReligoinUrl());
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
  public void insertReligion(ReligionEntity... religionEntity) {
    // Room checks first that this blocking call is not made from a suspending transaction. A call
    // with no entities still opens and commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReligionEntity.insert(religionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getMaxDate() {
    // Dates are compared as text, so the result is the newest only when every CreateDate uses the
    // same sortable layout; an empty table returns null.
    final String _sql = "select CreateDate from Religion order by CreateDate DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
}
