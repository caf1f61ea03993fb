/*
 * Stores and reads Rashi rows through Room. Each row holds a name, a letter, Hi and Gu name and
 * letter variants, a URL, a CreateDate and a status. insertRashi writes entities through an
 * insert-or-replace adapter built once in the constructor, getRashi reads the whole table into
 * entities, and getMaxDate returns the largest CreateDate. The adapter's createQuery and bind must
 * agree on ten column positions, and getRashi's reader must agree on the same column names. Each
 * read closes its cursor and releases its pooled query in finally, so nothing is left open when a
 * read throws.
 */
package com.brimelin.babyname.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimelin.babyname.Entity.RashiEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RashiDao_Impl implements RashiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RashiEntity> __insertionAdapterOfRashiEntity;

  public RashiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRashiEntity = new EntityInsertionAdapter<RashiEntity>(__db) {
      @Override
      public String createQuery() {
        // These ten columns, in this order, define bind positions 1 to 10. Reordering one list
        // means changing bind() to match. OR REPLACE overwrites a row with the same RashiId.
        return "INSERT OR REPLACE INTO `Rashi` (`RashiId`,`RashiName`,`RashiLetter`,`RashiHiName`,`RashiHiLetter`,`RashiGuName`,`RashiGuLetter`,`RashiUrl`,`CreateDate`,`Status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RashiEntity value) {
        // A null Integer would throw on unboxing in bindLong, so id and status are tested first
        // and bound as SQL NULL. The strings get the same test, so no null reaches bindString.
        if (value.getRashiId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRashiId());
        }
        if (value.getRashiName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRashiName());
        }
        if (value.getRashiLetter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRashiLetter());
        }
        if (value.getRashiHiName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRashiHiName());
        }
        if (value.getRashiHiLetter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRashiHiLetter());
        }
        if (value.getRashiGuName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRashiGuName());
        }
        if (value.getRashiGuLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRashiGuLetter());
        }
        if (value.getRashiUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRashiUrl());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStatus());
        }
      }
    };
  }

  @Override
  public void insertRashi(RashiEntity... rashiEntity) {
    // Room rejects this blocking call when it comes from a suspending transaction, so callers must
    // run it outside coroutine transactions.
    __db.assertNotSuspendingTransaction();
    // There is one transaction per call. A failing row skips setTransactionSuccessful, so
    // endTransaction discards rows already inserted from the same batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRashiEntity.insert(rashiEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RashiEntity> getRashi() {
    // With no WHERE clause every row is returned, whatever its Status, and with no ORDER BY they
    // come in SQLite's scan order.
    final String _sql = "select `Rashi`.`RashiId` AS `RashiId`, `Rashi`.`RashiName` AS `RashiName`, `Rashi`.`RashiLetter` AS `RashiLetter`, `Rashi`.`RashiHiName` AS `RashiHiName`, `Rashi`.`RashiHiLetter` AS `RashiHiLetter`, `Rashi`.`RashiGuName` AS `RashiGuName`, `Rashi`.`RashiGuLetter` AS `RashiGuLetter`, `Rashi`.`RashiUrl` AS `RashiUrl`, `Rashi`.`CreateDate` AS `CreateDate`, `Rashi`.`Status` AS `Status`from Rashi";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, and null passes no cancellation signal, so the
    // read runs to the end on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The ten indexes are resolved once by name; a renamed column throws here rather than
      // filling the wrong field.
      final int _cursorIndexOfRashiId = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiId");
      final int _cursorIndexOfRashiName = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiName");
      final int _cursorIndexOfRashiLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiLetter");
      final int _cursorIndexOfRashiHiName = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiHiName");
      final int _cursorIndexOfRashiHiLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiHiLetter");
      final int _cursorIndexOfRashiGuName = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiGuName");
      final int _cursorIndexOfRashiGuLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiGuLetter");
      final int _cursorIndexOfRashiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "RashiUrl");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // The list is pre-sized to the row count, so an empty table yields an empty list, never
      // null.
      final List<RashiEntity> _result = new ArrayList<RashiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpRashiId;
        // getInt would turn SQL NULL into 0, so isNull keeps a null id distinct from id 0; status
        // below uses the same test.
        if (_cursor.isNull(_cursorIndexOfRashiId)) {
          _tmpRashiId = null;
        } else {
          _tmpRashiId = _cursor.getInt(_cursorIndexOfRashiId);
        }
        final String _tmpRashiName;
        // Text columns need no null test because getString returns null for SQL NULL.
        _tmpRashiName = _cursor.getString(_cursorIndexOfRashiName);
        final String _tmpRashiLetter;
        _tmpRashiLetter = _cursor.getString(_cursorIndexOfRashiLetter);
        final String _tmpRashiHiName;
        _tmpRashiHiName = _cursor.getString(_cursorIndexOfRashiHiName);
        final String _tmpRashiHiLetter;
        _tmpRashiHiLetter = _cursor.getString(_cursorIndexOfRashiHiLetter);
        final String _tmpRashiGuName;
        _tmpRashiGuName = _cursor.getString(_cursorIndexOfRashiGuName);
        final String _tmpRashiGuLetter;
        _tmpRashiGuLetter = _cursor.getString(_cursorIndexOfRashiGuLetter);
        final String _tmpRashiUrl;
        _tmpRashiUrl = _cursor.getString(_cursorIndexOfRashiUrl);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        // Arguments follow column order, so swapping two of the string arguments would still
        // compile but would put values in the wrong fields.
        final RashiEntity _item = new RashiEntity(_tmpRashiId,_tmpRashiName,_tmpRashiLetter,_tmpRashiHiName,_tmpRashiHiLetter,_tmpRashiGuName,_tmpRashiGuLetter,_tmpRashiUrl,_tmpCreateDate,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMaxDate() {
    // CreateDate is text, so DESC picks the lexicographically greatest string. It is the newest
    // date only if all values share one sortable format, since "9" ranks above "10".
    final String _sql = "select CreateDate from Rashi order by CreateDate DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With no rows, moveToFirst is false and null is returned. SQLite sorts NULLs last under
      // DESC, so a NULL CreateDate comes back only when every row's date is NULL.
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
