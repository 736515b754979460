/*
 * Concrete Room database for two tables, video_category and channel_item, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks both tables and
 * runs registered callbacks, then hands it to the configured SQLite helper factory. The
 * invalidation tracker watches the same two tables. clearAllTables empties them in one
 * transaction, and getChannelDao lazily builds one ChannelDaoImpl shared by all callers. Table
 * names, column lists and types must agree across the create statements, the validation maps and
 * the tracker, or opening or validating the database fails.
 */
package id.rensalia.kidotube.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import id.rensalia.kidotube.data.local.dao.ChannelDao;
import id.rensalia.kidotube.data.local.dao.ChannelDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Callers reach the DAO through Database's abstract getter, while the RoomDatabase base class
 * drives opening, tracking and transactions through the overrides below.
 */
public class Database_Impl
    extends Database {

  /**
   * volatile makes the write in getChannelDao visible to threads that read it outside the lock.
   * Without it, a reader could see a DAO that is not yet fully built.
   */
  private volatile ChannelDao channelDao;

  /**
   * Nothing here opens the file; the returned helper does that on its first getWritableDatabase or
   * getReadableDatabase call.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1. RoomOpenHelper compares the first string after
    // the delegate with the value stored in room_master_table on open, so it must stay identical
    // to the value createAllTables writes; the second string is an alternate value it also checks.
    RoomOpenHelper
        _openHelper =
        new RoomOpenHelper(configuration,
              new RoomOpenHelper.Delegate(1) {
                // RoomOpenHelper runs this during a destructive rebuild; IF EXISTS lets it succeed
                // when either table is absent.
                @Override
                public void dropAllTables(SupportSQLiteDatabase _db) {
                  _db.execSQL("DROP TABLE IF EXISTS `video_category`");
                  _db.execSQL("DROP TABLE IF EXISTS `channel_item`");
                }

                // Runs when the file is first created and again after dropAllTables in a
                // destructive rebuild; IF NOT EXISTS keeps a repeat run from failing on tables
                // already present.
                @Override
                public void createAllTables(SupportSQLiteDatabase _db) {
                  // Every column is NOT NULL, so inserting an entity with a null field fails, and
                  // id is the sole primary key, so two rows cannot share an id.
                  _db.execSQL("CREATE TABLE IF NOT EXISTS `video_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `videoCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                  // viewCount, commentCount, subscriberCount and videoCount are TEXT here, while
                  // width, height and hiddenSubscriberCount are INTEGER; validateMigration expects
                  // exactly these types.
                  _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_item` (`id` TEXT NOT NULL, `kind` TEXT NOT NULL, `etag` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `title_localize` TEXT NOT NULL, `description_localize` TEXT NOT NULL, `viewCount` TEXT NOT NULL, `commentCount` TEXT NOT NULL, `subscriberCount` TEXT NOT NULL, `hiddenSubscriberCount` INTEGER NOT NULL, `videoCount` TEXT NOT NULL, PRIMARY KEY(`id`))");
                  _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                  // INSERT OR REPLACE on the fixed row id 42 keeps exactly one row, so a repeat
                  // run overwrites the stored value instead of adding another.
                  _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fb6b30dd3c3192aa1cc1b6792374472c\")");
                }

                @Override
                public void onOpen(SupportSQLiteDatabase _db) {
                  // Set before the tracker and callbacks run, so anything they reach through this
                  // instance sees the open database rather than null.
                  Database_Impl.this.mDatabase = _db;
                  Database_Impl.this.internalInitInvalidationTracker(_db);
                  if (Database_Impl.this.mCallbacks != null) {
                    // Callbacks run in registration order, with the list size read once.
                    for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                      Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                  }
                }

                // Only user callbacks run here, because createAllTables has already made the
                // tables.
                @Override
                protected void onCreate(SupportSQLiteDatabase _db) {
                  if (Database_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                      Database_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                  }
                }

                // Runs after a migration reaches version 1. For each table it builds the schema
                // this code expects and compares it with what TableInfo.read finds in the file. On
                // any mismatch in column type, nullability or key, it throws IllegalStateException
                // showing both schemas, so a faulty migration fails at open time.
                @Override
                protected void validateMigration(SupportSQLiteDatabase _db) {
                  // Five entries, one per column of video_category in createAllTables; each map
                  // key must equal its column name.
                  final HashMap<String, TableInfo.Column>
                      _columnsVideoCategory =
                      new HashMap<String, TableInfo.Column>(5);
                  // TableInfo.Column takes name, SQL type, notNull and primary-key position; 1
                  // marks id as the first and only key column, and 0 means the column is not in
                  // the key.
                  _columnsVideoCategory.put("id",
                                            new TableInfo.Column("id",
                                                                            "TEXT",
                                                                            true,
                                                                            1));
                  _columnsVideoCategory.put("name",
                                            new TableInfo.Column("name",
                                                                            "TEXT",
                                                                            true,
                                                                            0));
                  _columnsVideoCategory.put("playlistId",
                                            new TableInfo.Column("playlistId",
                                                                            "TEXT",
                                                                            true,
                                                                            0));
                  _columnsVideoCategory.put("thumbnail",
                                            new TableInfo.Column("thumbnail",
                                                                            "TEXT",
                                                                            true,
                                                                            0));
                  // INTEGER here, while channel_item's videoCount below is TEXT; each table is
                  // checked on its own, so changing one type leaves the other unaffected.
                  _columnsVideoCategory.put("videoCount",
                                            new TableInfo.Column("videoCount",
                                                                            "INTEGER",
                                                                            true,
                                                                            0));
                  // Empty sets mean the expected schema has no foreign keys and no indices, so a
                  // migration that adds either makes the comparison fail.
                  final HashSet<TableInfo.ForeignKey>
                      _foreignKeysVideoCategory =
                      new HashSet<TableInfo.ForeignKey>(0);
                  final HashSet<TableInfo.Index>
                      _indicesVideoCategory =
                      new HashSet<TableInfo.Index>(0);
                  final TableInfo
                      _infoVideoCategory =
                      new TableInfo("video_category",
                                                 _columnsVideoCategory,
                                                 _foreignKeysVideoCategory,
                                                 _indicesVideoCategory);
                  // Reads the table's actual columns, foreign keys and indices from the open file.
                  final TableInfo
                      _existingVideoCategory =
                      TableInfo.read(_db, "video_category");
                  // The comparison covers name, columns, foreign keys and indices; a missing table
                  // reads back with no columns and also fails here.
                  if (!_infoVideoCategory.equals(_existingVideoCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle video_category(id.rensalia.kidotube.data.local.entity.VideoCategoryItem).\n"
                                                        + " Expected:\n"
                                                        + _infoVideoCategory
                                                        + "\n"
                                                        + " Found:\n"
                                                        + _existingVideoCategory);
                  }
                  // Capacity 16 matches the sixteen columns of channel_item in createAllTables.
                  final HashMap<String, TableInfo.Column>
                      _columnsChannelItem =
                      new HashMap<String, TableInfo.Column>(16);
                  _columnsChannelItem.put("id",
                                          new TableInfo.Column("id",
                                                                          "TEXT",
                                                                          true,
                                                                          1));
                  _columnsChannelItem
                      .put("kind",
                           new TableInfo.Column("kind",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("etag",
                           new TableInfo.Column("etag",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("title",
                           new TableInfo.Column("title",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("description",
                           new TableInfo.Column("description",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("publishedAt",
                           new TableInfo.Column("publishedAt",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("url",
                           new TableInfo.Column("url",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("width",
                           new TableInfo.Column("width",
                                                           "INTEGER",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("height",
                           new TableInfo.Column("height",
                                                           "INTEGER",
                                                           true,
                                                           0));
                  // Underscored names must match the CREATE statement exactly, since
                  // TableInfo.read returns names as stored.
                  _columnsChannelItem.put("title_localize",
                                          new TableInfo.Column("title_localize",
                                                                          "TEXT",
                                                                          true,
                                                                          0));
                  _columnsChannelItem.put("description_localize",
                                          new TableInfo.Column("description_localize",
                                                                          "TEXT",
                                                                          true,
                                                                          0));
                  _columnsChannelItem
                      .put("viewCount",
                           new TableInfo.Column("viewCount",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("commentCount",
                           new TableInfo.Column("commentCount",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("subscriberCount",
                           new TableInfo.Column("subscriberCount",
                                                           "TEXT",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("hiddenSubscriberCount",
                           new TableInfo.Column("hiddenSubscriberCount",
                                                           "INTEGER",
                                                           true,
                                                           0));
                  _columnsChannelItem
                      .put("videoCount",
                           new TableInfo.Column("videoCount",
                                                           "TEXT",
                                                           true,
                                                           0));
                  final HashSet<TableInfo.ForeignKey> _foreignKeysChannelItem =
                      new HashSet<TableInfo.ForeignKey>(0);
                  final HashSet<TableInfo.Index> _indicesChannelItem =
                      new HashSet<TableInfo.Index>(0);
                  final TableInfo
                      _infoChannelItem =
                      new TableInfo("channel_item",
                                                 _columnsChannelItem,
                                                 _foreignKeysChannelItem,
                                                 _indicesChannelItem);
                  final TableInfo
                      _existingChannelItem =
                      TableInfo.read(_db, "channel_item");
                  // Reached only after video_category has passed its own check.
                  if (!_infoChannelItem.equals(_existingChannelItem)) {
                    throw new IllegalStateException("Migration didn't properly handle channel_item(id.rensalia.kidotube.data.local.entity.ChannelItem).\n"
                                                        + " Expected:\n"
                                                        + _infoChannelItem
                                                        + "\n"
                                                        + " Found:\n"
                                                        + _existingChannelItem);
                  }
                }
              }, "fb6b30dd3c3192aa1cc1b6792374472c",
              "5822a359dc83a854a0d087538bc4f076");
    // The RoomOpenHelper is the callback, so the SQLite helper's create, upgrade and open events
    // reach the delegate above; a null configuration.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration
        _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(_openHelper).build();
    // The factory from the configuration chooses the concrete SQLite implementation; this method
    // only supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both table names are given so writes to either notify observers; a table left out here would
   * never trigger them.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "video_category", "channel_item");
  }

  /**
   * Removes every row but keeps both tables and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Fetched before the transaction starts, opening the file if it is not open yet.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction: if either throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back, so neither table is left half cleared.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `video_category`");
      _db.execSQL("DELETE FROM `channel_item`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  /**
   * Double-checked locking: once the DAO exists, the unlocked read returns it cheaply, and the
   * second check under the lock stops two threads that both saw null from each building one.
   */
  @Override
  public ChannelDao getChannelDao() {
    if (channelDao != null) {
      return channelDao;
    } else {
      synchronized (this) {
        if (channelDao == null) {
          // Built once per database instance and reused for every later call.
          channelDao = new ChannelDaoImpl(this);
        }
        return channelDao;
      }
    }
  }
}
