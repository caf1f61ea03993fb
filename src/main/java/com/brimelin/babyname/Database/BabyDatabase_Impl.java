/*
 * Defines the Room database for baby names, popular categories, religions and rashis: it creates,
 * drops, validates and clears four tables and hands out one DAO object per table. Room calls
 * createOpenHelper to get a helper whose RoomOpenHelper callback builds the schema on first open,
 * checks it on later opens and runs the registered callbacks at each stage.
 * createInvalidationTracker names the tables whose changes are tracked, and the four DAO getters
 * lazily build their implementations around this same database instance, so all DAOs share one
 * connection helper and transaction state.
 */
package com.brimelin.babyname.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brimelin.babyname.Dao.BabyNameDao;
import com.brimelin.babyname.Dao.BabyNameDao_Impl;
import com.brimelin.babyname.Dao.PopularCategoryDao;
import com.brimelin.babyname.Dao.PopularCategoryDao_Impl;
import com.brimelin.babyname.Dao.RashiDao;
import com.brimelin.babyname.Dao.RashiDao_Impl;
import com.brimelin.babyname.Dao.ReligionDao;
import com.brimelin.babyname.Dao.ReligionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO field is volatile so that the unsynchronized null check in its getter sees a fully
 * built object that another thread published inside the synchronized block.
 */
public final class BabyDatabase_Impl extends com.brimelin.babyname.Database.BabyDatabase {
  private volatile BabyNameDao _babyNameDao;

  private volatile PopularCategoryDao _popularCategoryDao;

  private volatile ReligionDao _religionDao;

  private volatile RashiDao _rashiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 2. The first string after it is the identity hash,
    // the same value that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is nullable and each table has a single-column primary key. The IF NOT
        // EXISTS clauses let this run on a file that already holds some of the tables without
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BabyName` (`BabyNameId` INTEGER, `Gender` INTEGER, `Name` TEXT, `Meaning` TEXT, `ZodiacId` INTEGER, `ReligionId` INTEGER, `PopularCategory` INTEGER, `CreateDate` TEXT, `Status` INTEGER, `bType` INTEGER, `bookMark` INTEGER, PRIMARY KEY(`BabyNameId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularCategory` (`PopularCategoryId` INTEGER, `PopularCategoryName` TEXT, `PopularCategoryImageUrl` TEXT, `CreateDate` TEXT, `Status` INTEGER, PRIMARY KEY(`PopularCategoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Religion` (`ReligionId` INTEGER, `ReligionName` TEXT, `ReligoinUrl` TEXT, `CreateDate` TEXT, `Status` INTEGER, PRIMARY KEY(`ReligionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rashi` (`RashiId` INTEGER, `RashiName` TEXT, `RashiLetter` TEXT, `RashiHiName` TEXT, `RashiHiLetter` TEXT, `RashiGuName` TEXT, `RashiGuLetter` TEXT, `RashiUrl` TEXT, `CreateDate` TEXT, `Status` INTEGER, PRIMARY KEY(`RashiId`))");
        // The master table holds the identity hash that Room compares on later opens; INSERT OR
        // REPLACE keeps a single row for that id however often it runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7246fd71936767b26a9a3db64b36bf1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four data tables are dropped here, so room_master_table survives. The callbacks
        // are told afterwards so they can react to the data loss.
        _db.execSQL("DROP TABLE IF EXISTS `BabyName`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Religion`");
        _db.execSQL("DROP TABLE IF EXISTS `Rashi`");
        // mCallbacks may be null when no callbacks were registered, so each loop here and below is
        // guarded. An index loop with a cached size walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works on the open database; user onOpen callbacks run last and so see a fully
        // ready instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration step, any FTS sync triggers are removed, so that schema changes do
        // not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is rebuilt in memory and compared with what TableInfo.read finds on
        // disk. The check stops at the first mismatch in the order BabyName, PopularCategory,
        // Religion, Rashi, so a failure reports only one table.
        final HashMap<String, TableInfo.Column> _columnsBabyName = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, SQLite type, not-null flag (false for every column here),
        // primary key position (1 for the id column, 0 for others) and default value (none).
        _columnsBabyName.put("BabyNameId", new TableInfo.Column("BabyNameId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("Gender", new TableInfo.Column("Gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("Meaning", new TableInfo.Column("Meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("ZodiacId", new TableInfo.Column("ZodiacId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("ReligionId", new TableInfo.Column("ReligionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("PopularCategory", new TableInfo.Column("PopularCategory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("bType", new TableInfo.Column("bType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyName.put("bookMark", new TableInfo.Column("bookMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign key and index sets mean an on-disk table that has gained an index or a
        // foreign key no longer compares equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyName = new TableInfo("BabyName", _columnsBabyName, _foreignKeysBabyName, _indicesBabyName);
        final TableInfo _existingBabyName = TableInfo.read(_db, "BabyName");
        // A false result carries a message showing both the expected and the found table
        // description, naming the entity class, so a schema drift can be diagnosed from the error
        // alone.
        if (! _infoBabyName.equals(_existingBabyName)) {
          return new RoomOpenHelper.ValidationResult(false, "BabyName(com.brimelin.babyname.Entity.BabyNameEntity).\n"
                  + " Expected:\n" + _infoBabyName + "\n"
                  + " Found:\n" + _existingBabyName);
        }
        // Same comparison for PopularCategory, with five columns and PopularCategoryId as the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsPopularCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsPopularCategory.put("PopularCategoryId", new TableInfo.Column("PopularCategoryId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularCategory.put("PopularCategoryName", new TableInfo.Column("PopularCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularCategory.put("PopularCategoryImageUrl", new TableInfo.Column("PopularCategoryImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularCategory.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularCategory.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularCategory = new TableInfo("PopularCategory", _columnsPopularCategory, _foreignKeysPopularCategory, _indicesPopularCategory);
        final TableInfo _existingPopularCategory = TableInfo.read(_db, "PopularCategory");
        if (! _infoPopularCategory.equals(_existingPopularCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularCategory(com.brimelin.babyname.Entity.PopularCategoryEntity).\n"
                  + " Expected:\n" + _infoPopularCategory + "\n"
                  + " Found:\n" + _existingPopularCategory);
        }
        // Same comparison for Religion. The column name ReligoinUrl must match the on-disk column
        // spelling exactly, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsReligion = new HashMap<String, TableInfo.Column>(5);
        _columnsReligion.put("ReligionId", new TableInfo.Column("ReligionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReligion.put("ReligionName", new TableInfo.Column("ReligionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReligion.put("ReligoinUrl", new TableInfo.Column("ReligoinUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReligion.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReligion.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReligion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReligion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReligion = new TableInfo("Religion", _columnsReligion, _foreignKeysReligion, _indicesReligion);
        final TableInfo _existingReligion = TableInfo.read(_db, "Religion");
        if (! _infoReligion.equals(_existingReligion)) {
          return new RoomOpenHelper.ValidationResult(false, "Religion(com.brimelin.babyname.Entity.ReligionEntity).\n"
                  + " Expected:\n" + _infoReligion + "\n"
                  + " Found:\n" + _existingReligion);
        }
        // Same comparison for Rashi, with ten columns covering the name and letter fields plus
        // URL, date and status.
        final HashMap<String, TableInfo.Column> _columnsRashi = new HashMap<String, TableInfo.Column>(10);
        _columnsRashi.put("RashiId", new TableInfo.Column("RashiId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiName", new TableInfo.Column("RashiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiLetter", new TableInfo.Column("RashiLetter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiHiName", new TableInfo.Column("RashiHiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiHiLetter", new TableInfo.Column("RashiHiLetter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiGuName", new TableInfo.Column("RashiGuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiGuLetter", new TableInfo.Column("RashiGuLetter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("RashiUrl", new TableInfo.Column("RashiUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRashi.put("Status", new TableInfo.Column("Status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRashi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRashi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRashi = new TableInfo("Rashi", _columnsRashi, _foreignKeysRashi, _indicesRashi);
        final TableInfo _existingRashi = TableInfo.read(_db, "Rashi");
        if (! _infoRashi.equals(_existingRashi)) {
          return new RoomOpenHelper.ValidationResult(false, "Rashi(com.brimelin.babyname.Entity.RashiEntity).\n"
                  + " Expected:\n" + _infoRashi + "\n"
                  + " Found:\n" + _existingRashi);
        }
        // Reached only when all four tables matched, so the open can go ahead without a migration.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7246fd71936767b26a9a3db64b36bf1", "cf887a1161202943c7fb639529e0bee5");
    // The platform helper gets the file name from the Room configuration and the callback above,
    // so create, upgrade and open events all pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the four named
    // base tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BabyName","PopularCategory","Religion","Rashi");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and vacuuming can block, so a call from the main thread is rejected before any
    // work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BabyName`");
      _db.execSQL("DELETE FROM `PopularCategory`");
      _db.execSQL("DELETE FROM `Religion`");
      _db.execSQL("DELETE FROM `Rashi`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup runs whether or not the deletes succeeded. A full WAL checkpoint pushes the
      // changes into the main file, and the cursor it returns is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when a caller's outer transaction is still
      // open the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReligionDao religion() {
    if (_religionDao != null) {
      return _religionDao;
    } else {
      synchronized(this) {
        if(_religionDao == null) {
          _religionDao = new ReligionDao_Impl(this);
        }
        return _religionDao;
      }
    }
  }

  @Override
  public RashiDao rashi() {
    if (_rashiDao != null) {
      return _rashiDao;
    } else {
      synchronized(this) {
        if(_rashiDao == null) {
          _rashiDao = new RashiDao_Impl(this);
        }
        return _rashiDao;
      }
    }
  }

  @Override
  public BabyNameDao babyName() {
    if (_babyNameDao != null) {
      return _babyNameDao;
    } else {
      synchronized(this) {
        if(_babyNameDao == null) {
          _babyNameDao = new BabyNameDao_Impl(this);
        }
        return _babyNameDao;
      }
    }
  }

  @Override
  public PopularCategoryDao popCategory() {
    if (_popularCategoryDao != null) {
      return _popularCategoryDao;
    } else {
      synchronized(this) {
        if(_popularCategoryDao == null) {
          _popularCategoryDao = new PopularCategoryDao_Impl(this);
        }
        return _popularCategoryDao;
      }
    }
  }
}
