/*
 * Implements ChannelDao on a Room database by flattening each ChannelEntity tree into one
 * sixteen-column row of channel_item. The constructor builds statement adapters that hold the SQL
 * and the binding code. insert writes one or more entities inside a single transaction.
 * getChannels reads every row back and rebuilds the nested snippet, thumbnails, high, localized
 * and statistics objects, leaving a nested object null when all of its columns are NULL. Writing
 * and reading depend on the same column names and the same positions, so a new field must be added
 * to the SQL, to every bind method and to the cursor mapping together.
 */
package id.rensalia.kidotube.data.local.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import id.rensalia.kidotube.data.local.statistics.ChannelEntity;
import id.rensalia.kidotube.data.local.statistics.ChannelHigh;
import id.rensalia.kidotube.data.local.statistics.ChannelSnippet;
import id.rensalia.kidotube.data.local.statistics.ChannelThumbnails;
import id.rensalia.kidotube.data.local.statistics.Localized;
import id.rensalia.kidotube.data.local.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds its adapters once, in the constructor. Each method then reuses the shared database to run
 * statements, manage transactions and watch the channel_item table.
 */
public class ChannelDaoImpl implements ChannelDao {

    /**
     * Runs queries and transactions, and tells the Flowable from getChannels when channel_item
     * changes.
     */
    private final RoomDatabase database;

    /**
     * Turns a ChannelEntity into one INSERT OR ABORT row through its bind method; insert relies on
     * it.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Each adapter gets the database so it can compile the SQL from its createQuery.
     */
    public ChannelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChannelEntity>(database) {
            @Override
            public String createQuery() {
                // The column list fixes positions 1 to 16 used by bind below, for example title at
                // 4, url at 7 and hiddenSubscriberCount at 15. OR ABORT makes a constraint
                // conflict throw and undo this statement.
                return "INSERT OR ABORT INTO `channel_item`(`id`,`kind`,`etag`,`title`,`description`,`publishedAt`,`url`,`width`,`height`,`title_localize`,`description_localize`,`viewCount`,`commentCount`,`subscriberCount`,`hiddenSubscriberCount`,`videoCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Snippet and statistics are flattened into the row; a missing part binds its columns as NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
                // bindString does not take null, so every nullable string goes through an explicit
                // bindNull branch.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getKind() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKind());
                }
                if (value.getEtag() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEtag());
                }
                // Snippet fields fill positions 4 to 6, its nested thumbnail fills 7 to 9, and its
                // localized text fills 10 and 11.
                ChannelSnippet _snippet = value.getSnippet();
                if (_snippet != null) {
                    if (_snippet.getTitle() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _snippet.getTitle());
                    }
                    if (_snippet.getDescription() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _snippet.getDescription());
                    }
                    if (_snippet.getPublishedAt() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _snippet.getPublishedAt());
                    }
                    // url, width and height come from thumbnails.high. If either level is missing,
                    // all three columns are NULL.
                    ChannelThumbnails _thumbnails = _snippet.getThumbnails();
                    if (_thumbnails != null) {
                        ChannelHigh _high = _thumbnails.getHigh();
                        if (_high != null) {
                            if (_high.getUrl() == null) {
                                stmt.bindNull(7);
                            } else {
                                stmt.bindString(7, _high.getUrl());
                            }
                            // width and height are primitive ints, so when high exists they are
                            // never NULL. Reading relies on this to rebuild high.
                            stmt.bindLong(8, _high.getWidth());
                            stmt.bindLong(9, _high.getHeight());
                        } else {
                            stmt.bindNull(7);
                            stmt.bindNull(8);
                            stmt.bindNull(9);
                        }
                    } else {
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                        stmt.bindNull(9);
                    }
                    Localized _localized = _snippet.getLocalized();
                    if (_localized != null) {
                        if (_localized.getTitle() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _localized.getTitle());
                        }
                        if (_localized.getDescription() == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, _localized.getDescription());
                        }
                    } else {
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                    }
                } else {
                    // Without a snippet, all eight snippet columns are NULL, including the nested
                    // thumbnail and localized ones.
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                // Statistics fill positions 12 to 16. The counts are stored as strings, just as
                // the getters return them.
                Statistics _statistics = value.getStatistics();
                if (_statistics != null) {
                    if (_statistics.getViewCount() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _statistics.getViewCount());
                    }
                    if (_statistics.getCommentCount() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _statistics.getCommentCount());
                    }
                    if (_statistics.getSubscriberCount() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _statistics.getSubscriberCount());
                    }
                    final int _tmp;
                    // The boolean is stored as the integer 1 or 0, and reading turns any non-zero
                    // value back into true.
                    _tmp = _statistics.getHiddenSubscriberCount() ? 1 : 0;
                    stmt.bindLong(15, _tmp);
                    if (_statistics.getVideoCount() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _statistics.getVideoCount());
                    }
                } else {
                    // Without statistics, the hidden flag is also NULL rather than 0. Reading then
                    // finds all five columns NULL and returns null statistics.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChannelEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched. A null id binds NULL, and `id` = NULL matches no row in
                // SQL.
                return "DELETE FROM `channel_item` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChannelEntity>(database) {
            @Override
            public String createQuery() {
                // The SET list repeats the insert column order at positions 1 to 16, and the WHERE
                // id takes position 17. Both positions get the same getId, so the row keeps its
                // key.
                return "UPDATE OR ABORT `channel_item` SET `id` = ?,`kind` = ?,`etag` = ?,`title` = ?,`description` = ?,`publishedAt` = ?,`url` = ?,`width` = ?,`height` = ?,`title_localize` = ?,`description_localize` = ?,`viewCount` = ?,`commentCount` = ?,`subscriberCount` = ?,`hiddenSubscriberCount` = ?,`videoCount` = ? WHERE `id` = ?";
            }

            // Positions 1 to 16 bind the row as the insertion adapter does; 17 is the id of the WHERE clause.
            @Override
            protected void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getKind() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKind());
                }
                if (value.getEtag() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEtag());
                }
                ChannelSnippet _snippet = value.getSnippet();
                if (_snippet != null) {
                    if (_snippet.getTitle() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _snippet.getTitle());
                    }
                    if (_snippet.getDescription() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _snippet.getDescription());
                    }
                    if (_snippet.getPublishedAt() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _snippet.getPublishedAt());
                    }
                    ChannelThumbnails _thumbnails = _snippet.getThumbnails();
                    if (_thumbnails != null) {
                        ChannelHigh _high = _thumbnails.getHigh();
                        if (_high != null) {
                            if (_high.getUrl() == null) {
                                stmt.bindNull(7);
                            } else {
                                stmt.bindString(7, _high.getUrl());
                            }
                            stmt.bindLong(8, _high.getWidth());
                            stmt.bindLong(9, _high.getHeight());
                        } else {
                            stmt.bindNull(7);
                            stmt.bindNull(8);
                            stmt.bindNull(9);
                        }
                    } else {
                        stmt.bindNull(7);
                        stmt.bindNull(8);
                        stmt.bindNull(9);
                    }
                    Localized _localized = _snippet.getLocalized();
                    if (_localized != null) {
                        if (_localized.getTitle() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _localized.getTitle());
                        }
                        if (_localized.getDescription() == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, _localized.getDescription());
                        }
                    } else {
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                Statistics _statistics = value.getStatistics();
                if (_statistics != null) {
                    if (_statistics.getViewCount() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _statistics.getViewCount());
                    }
                    if (_statistics.getCommentCount() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _statistics.getCommentCount());
                    }
                    if (_statistics.getSubscriberCount() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _statistics.getSubscriberCount());
                    }
                    final int _tmp;
                    _tmp = _statistics.getHiddenSubscriberCount() ? 1 : 0;
                    stmt.bindLong(15, _tmp);
                    if (_statistics.getVideoCount() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _statistics.getVideoCount());
                    }
                } else {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // The WHERE position reads getId again, so a null id leaves the statement matching
                // no row.
                if (value.getId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId());
                }
            }
        };
    }

    @Override
    public Flowable<List<ChannelEntity>> getChannels() {
        // One pooled statement with zero arguments serves this Flowable. It is reused each time
        // the callable runs again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM channel_item", 0);
        // RxRoom watches channel_item and runs the callable again when that table changes,
        // emitting each new list.
        return RxRoom.createFlowable(this.database, new String[]{"channel_item"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column indexes are looked up by name once per run. getColumnIndexOrThrow
                    // throws if the SELECT * result lacks a column that bind writes.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfKind = _cursor.getColumnIndexOrThrow("kind");
                    final int _cursorIndexOfEtag = _cursor.getColumnIndexOrThrow("etag");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
                    final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
                    final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
                    final int _cursorIndexOfTitleLocalize = _cursor.getColumnIndexOrThrow("title_localize");
                    final int _cursorIndexOfDescriptionLocalize = _cursor.getColumnIndexOrThrow("description_localize");
                    final int _cursorIndexOfViewCount = _cursor.getColumnIndexOrThrow("viewCount");
                    final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("commentCount");
                    final int _cursorIndexOfSubscriberCount = _cursor.getColumnIndexOrThrow("subscriberCount");
                    final int _cursorIndexOfHiddenSubscriberCount = _cursor.getColumnIndexOrThrow("hiddenSubscriberCount");
                    final int _cursorIndexOfVideoCount = _cursor.getColumnIndexOrThrow("videoCount");
                    // The list is sized from the row count. An empty table yields an empty list,
                    // not null.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpKind;
                        _tmpKind = _cursor.getString(_cursorIndexOfKind);
                        final String _tmpEtag;
                        _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
                        // An embedded object is only built when at least one of its columns is non-null.
                        final ChannelSnippet _tmpSnippet;
                        // Example: a snippet with null title, description and publishedAt and no
                        // thumbnails or localized is stored as eight NULLs, so it reads back as a
                        // null snippet.
                        if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfTitleLocalize) && _cursor.isNull(_cursorIndexOfDescriptionLocalize))) {
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            final String _tmpPublishedAt;
                            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
                            final ChannelThumbnails _tmpThumbnails;
                            // Thumbnails and high test the same three columns, so they are built
                            // together. A stored ChannelThumbnails whose high is null reads back
                            // as null thumbnails.
                            if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                                final ChannelHigh _tmpHigh;
                                if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                                    final String _tmpUrl;
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                    final int _tmpWidth;
                                    // width and height were always bound as numbers whenever high
                                    // existed, so getInt here reads real values.
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                                    _tmpHigh = new ChannelHigh(_tmpUrl, _tmpWidth, _tmpHeight);
                                } else {
                                    _tmpHigh = null;
                                }
                                _tmpThumbnails = new ChannelThumbnails(_tmpHigh);
                            } else {
                                _tmpThumbnails = null;
                            }
                            final Localized _tmpLocalized;
                            // A localized object whose title and description are both null was
                            // stored as two NULLs, so it reads back as null.
                            if (!(_cursor.isNull(_cursorIndexOfTitleLocalize) && _cursor.isNull(_cursorIndexOfDescriptionLocalize))) {
                                final String _tmpTitle1;
                                _tmpTitle1 = _cursor.getString(_cursorIndexOfTitleLocalize);
                                final String _tmpDescription1;
                                _tmpDescription1 = _cursor.getString(_cursorIndexOfDescriptionLocalize);
                                _tmpLocalized = new Localized(_tmpTitle1, _tmpDescription1);
                            } else {
                                _tmpLocalized = null;
                            }
                            _tmpSnippet = new ChannelSnippet(_tmpTitle, _tmpDescription, _tmpPublishedAt, _tmpThumbnails, _tmpLocalized);
                        } else {
                            _tmpSnippet = null;
                        }
                        final Statistics _tmpStatistics;
                        // Any stored statistics wrote 0 or 1 into hiddenSubscriberCount.
                        // Statistics that had only null counts therefore still read back as
                        // non-null.
                        if (!(_cursor.isNull(_cursorIndexOfViewCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfSubscriberCount) && _cursor.isNull(_cursorIndexOfHiddenSubscriberCount) && _cursor.isNull(_cursorIndexOfVideoCount))) {
                            final String _tmpViewCount;
                            _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
                            final String _tmpCommentCount;
                            _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
                            final String _tmpSubscriberCount;
                            _tmpSubscriberCount = _cursor.getString(_cursorIndexOfSubscriberCount);
                            final boolean _tmpHiddenSubscriberCount;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfHiddenSubscriberCount);
                            // Example: 1 gives true and 0 gives false.
                            _tmpHiddenSubscriberCount = _tmp != 0;
                            final String _tmpVideoCount;
                            _tmpVideoCount = _cursor.getString(_cursorIndexOfVideoCount);
                            _tmpStatistics = new Statistics(_tmpViewCount, _tmpCommentCount, _tmpSubscriberCount, _tmpHiddenSubscriberCount, _tmpVideoCount);
                        } else {
                            _tmpStatistics = null;
                        }
                        // id, kind and etag are taken as stored, so NULL columns become null
                        // fields.
                        _item = new ChannelEntity(_tmpId, _tmpKind, _tmpEtag, _tmpSnippet, _tmpStatistics);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                }
            }

            // Hands the pooled query back once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(ChannelEntity... channelItems) {
        // All entities of one call are handled between beginTransaction and endTransaction, which
        // runs in finally whether or not insertion throws. setTransactionSuccessful is reached only
        // after insertionAdapter.insert returns, so a failure skips it.
        database.beginTransaction();
        try {
            // The adapter runs the INSERT for each entity in turn. If one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
            // written in this call.
            insertionAdapter.insert(channelItems);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
