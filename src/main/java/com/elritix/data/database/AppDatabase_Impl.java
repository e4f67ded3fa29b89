/*
 * Defines the Room database implementation for sixteen tables and two views, holding user, book,
 * library, shelf, reading, subscription, payment, popup, ad, bookmark and download rows.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks the schema; when
 * the database opens, it stores the handle and starts the invalidation tracker before forwarding
 * to registered callbacks. createInvalidationTracker tells Room which base tables feed each view,
 * so observers of a view are told about writes to those tables. Thirteen accessors each build one
 * helper object around this database on first use, using double-checked locking on a volatile
 * field. clearAllTables deletes every row from the sixteen tables, then checkpoints the
 * write-ahead log and vacuums the file. The same sixteen table names appear in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, so a table added
 * or renamed in one place must change in all of them.
 */
package com.elritix.data.database;

import android.content.Context;

import app.bookshelf2.AdsConfigDao;
import app.bookshelf2.AppStorage;
import app.bookshelf2.AppStorageImpl;
import app.bookshelf2.BatchSync;
import app.bookshelf2.BookShelfDaoImpl;
import app.bookshelf2.CanvasOps;
import app.bookshelf2.CanvasOpsImpl;
import app.bookshelf2.CommentLikeDao;
import app.bookshelf2.DrawingStore;
import app.bookshelf2.HistoryOpDao;
import app.bookshelf2.IndexListener;
import app.bookshelf2.ItemObserver;
import app.bookshelf2.ItemUpdater;
import app.bookshelf2.ItemUpdaterImpl;
import app.bookshelf2.KeyValueStore;
import app.bookshelf2.LibraryDao;
import app.bookshelf2.ListStore;
import app.bookshelf2.PaymentOrderDao;
import app.bookshelf2.PaymentOrderStore;
import app.bookshelf2.PopupActDao;
import app.bookshelf2.RecordCache;
import app.bookshelf2.SelectionListener;
import app.bookshelf2.ShelfOpDao;
import app.bookshelf2.ShapeRenderer;
import app.bookshelf2.UserDao;
import app.bookshelf2.ShelfDao;
import app.bookshelf2.SpanLoader;
import app.bookshelf2.SubscribeDao;
import app.bookshelf2.UserActionDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import storage.SpanLoaderImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database that Room opens through createOpenHelper. The schema-handling methods work on
 * the database handle passed to them by the open helper. The accessor methods use only the lazily
 * filled fields below and this instance's monitor.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of the thirteen volatile fields below starts null and is filled by exactly one accessor
     * method in this class. The volatile modifier lets the accessor's unlocked first read see a
     * fully constructed object once another thread has published it inside the synchronized block.
     */
    public volatile UserDao _shapeRendererDao;

    /**
     * Cache for bookDao(); null until that method is first called.
     */
    public volatile AppStorageImpl _appStorage;

    /**
     * Cache for readLogDao(); null until that method is first called.
     */
    public volatile CanvasOpsImpl _canvasOpsDao;

    /**
     * Cache for selectionListener(); null until that method is first called.
     */
    public volatile ShelfOpDao _selectionListener;

    /**
     * Cache for historyDao(); null until that method is first called.
     */
    public volatile HistoryOpDao _intentOps;

    /**
     * Cache for subscriptionDao(); null until that method is first called.
     */
    public volatile ItemUpdaterImpl _itemUpdater;

    /**
     * Cache for paymentOrderDao(); null until that method is first called.
     */
    public volatile PaymentOrderDao _shapeRenderer;

    /**
     * Cache for spanLoader(), typed as the implementation class from the storage package; null
     * until that method is first called.
     */
    public volatile SpanLoaderImpl _spanLoader;

    /**
     * Cache for itemObserver(); null until that method is first called.
     */
    public volatile PaymentOrderStore _clipboardFuncDao;

    /**
     * Cache for popupActDao(); null until that method is first called.
     */
    public volatile PopupActDao _userPortraitInfoDao;

    /**
     * Cache for indexListener(); null until that method is first called.
     */
    public volatile SubscribeDao _gameInfoDao;

    /**
     * Cache for adConfigDao(); null until that method is first called.
     */
    public volatile AdsConfigDao _canvasOps;

    /**
     * Cache for bookShelfDao(); null until that method is first called. This is the last of the
     * thirteen lazily filled fields.
     */
    public volatile BookShelfDaoImpl _angelCardRemindDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The argument 1 is the schema version that RoomOpenHelper compares with the version
        // stored in the file to decide between creating, migrating or only opening. The two
        // strings passed after the delegate are identity hashes. The first must equal the value
        // that createAllTables writes into room_master_table, and in this code the two are the
        // same literal. RoomOpenHelper checks the stored hash on open, so a schema change that
        // leaves this hash as it is would go unnoticed.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // The user table is keyed by uid alone, so writing a second row with the same uid
                // conflicts with the first. The token and lastLoginTime columns are the only ones
                // in this table without NOT NULL, matching the false notNull flags given to them
                // in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                // The book table has one row per bookId. The vert column is the only nullable one
                // of its thirty-four columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterCode` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))");
                // The library table's composite key (bookId, uid) allows one row per book per
                // user. The same bookId can therefore appear once for each uid, and the
                // extend_book_shelf view joins on both columns for that reason.
                db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))");
                // The comment_like table holds one like value per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Because the id column is declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT
                // NULL, inserting NULL lets SQLite assign the next id. Validation marks this
                // column as nullable with primary-key position 1 to match. AUTOINCREMENT also
                // keeps SQLite from reusing ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `op` INTEGER NOT NULL)");
                // The history_op table uses the same auto-assigned id pattern as shelf_op. Several
                // rows may carry the same uid, bookId and chapterId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
                // The search_history table assigns ids automatically, but the unique index created
                // next allows each keyword to appear only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
                // Inserting a keyword that is already stored violates this unique index. Whether
                // that fails or replaces the old row depends on the conflict strategy of the
                // statement used by the caller.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
                // The reading_statistic table's key (date, userId) allows at most one statistics
                // row per user per date value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))");
                // The subscribe table's three-column key means one row per book, chapter and user.
                // For example, user 7 holding chapters 10 and 11 of book 3 yields two rows: (3,
                // 10, 7) and (3, 11, 7).
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscribe` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`, `userId`))");
                // The payment_order table is keyed by (skuId, channel), not by id. The same skuId
                // bought through two different channel values therefore gives two rows, while a
                // second order for the same pair collides with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`skuId`, `channel`))");
                // The PopupActEntity table is keyed by id alone. It is the only table here whose
                // name keeps upper-case letters, and every other statement must spell it with the
                // same case.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The user_action_show_time table holds one showTime value per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Unlike shelf_op, the bookmark id is declared NOT NULL as well as AUTOINCREMENT,
                // so validation expects notNull true for it. SQLite still assigns the value when
                // NULL is inserted into an INTEGER PRIMARY KEY column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The bookmarkIndex allows only one bookmark per user at a given book, chapter and
                // chapter position. For example, two bookmarks by user 5 at (bookId 1, chapterId
                // 2, chapterPosition 300) would collide, while different indexPosition or markDesc
                // values do not make them distinct.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `bookmarkIndex` ON `bookmark` (`bookId`, `chapterId`, `chapterPosition`, `userId`)");
                // The ads_config table is keyed by (page, userId), so each user has one
                // configuration row per page. The text id column is not part of the key and may
                // repeat.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))");
                // The book_shelf table has a four-column key (tId, bookId, folderName, userId), so
                // one book can sit on a user's shelf once per folder and tId. The column named
                // order is an SQL keyword and works only because every identifier is quoted in
                // backticks.
                db.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`tId`, `bookId`, `folderName`, `userId`))");
                // The download table holds one download record per (bookId, userId) pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `downloadingChapterNum` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`, `userId`))");
                // CREATE VIEW has no IF NOT EXISTS here, so this statement fails if the view
                // already exists. The inner join drops library rows whose bookId has no book row.
                // The text must stay identical to the ViewInfo string in onValidateSchema, because
                // the two are compared as text.
                db.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
                // The left outer join keeps every book_shelf row. Where no library row matches
                // both bookId and userId equal to uid, the library columns come back NULL.
                db.execSQL("CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
                // The room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens to check that the file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the row with the same id, so running this again
                // leaves a single row carrying the current hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f2cd65604bf6a93391266ff1144e808')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `book`");
                db.execSQL("DROP TABLE IF EXISTS `library`");
                db.execSQL("DROP TABLE IF EXISTS `comment_like`");
                db.execSQL("DROP TABLE IF EXISTS `shelf_op`");
                db.execSQL("DROP TABLE IF EXISTS `history_op`");
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
                db.execSQL("DROP TABLE IF EXISTS `reading_statistic`");
                db.execSQL("DROP TABLE IF EXISTS `subscribe`");
                db.execSQL("DROP TABLE IF EXISTS `payment_order`");
                db.execSQL("DROP TABLE IF EXISTS `PopupActEntity`");
                db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
                db.execSQL("DROP TABLE IF EXISTS `bookmark`");
                db.execSQL("DROP TABLE IF EXISTS `ads_config`");
                db.execSQL("DROP TABLE IF EXISTS `book_shelf`");
                db.execSQL("DROP TABLE IF EXISTS `download`");
                // Dropping a table in SQLite does not remove views that read from it, so both
                // views are dropped explicitly here.
                db.execSQL("DROP VIEW IF EXISTS `extend_book`");
                db.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`");
                // Registered callbacks are only null-checked here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Objects.requireNonNull throws NullPointerException if the list holds a
                        // null entry, which stops the drop callback at that point.
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                // Registered callbacks are only null-checked here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // As in dropAllTables, a null entry in the callback list throws
                        // NullPointerException here.
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored first so that the tracker setup on the next line and the
                // callbacks after it can reach the opened database through this instance.
                mDatabase = db;
                // The invalidation tracker must be set up before any callback runs. A callback
                // that queries or observes tables during onOpen would otherwise miss change
                // notifications.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run in registration order, and each one receives the same
                        // opened handle.
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
                // This Room helper drops leftover synchronization triggers for full-text search
                // tables. The shadow-table map in createInvalidationTracker is empty, so this
                // schema declares no such tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The map capacity matches the column count, which is twenty for user. For each
                // TableInfo.Column, the arguments are name, declared type, notNull, primary-key
                // position (0 for columns outside the key), default value and origin.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
                // A primary-key position of 1 marks uid as the first and only key column, matching
                // PRIMARY KEY(`uid`).
                _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("email_verify", new TableInfo.Column("email_verify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("regTime", new TableInfo.Column("regTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("vipTime", new TableInfo.Column("vipTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("vipExpiredTime", new TableInfo.Column("vipExpiredTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("dedicated_premium", new TableInfo.Column("dedicated_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("vipState", new TableInfo.Column("vipState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastLoginType", new TableInfo.Column("lastLoginType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The value false means NULL is allowed, matching the token column in the CREATE
                // statement, which has no NOT NULL.
                _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("followAuthorNumber", new TableInfo.Column("followAuthorNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user_identity", new TableInfo.Column("user_identity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set means the schema expects no foreign keys on this table. A foreign
                // key found in the database would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                // TableInfo describes the expected definition; it is compared with the live one
                // read on the next line.
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // TableInfo.read queries SQLite's table metadata for the named table's columns,
                // foreign keys and indices as they exist in the file right now.
                final TableInfo _existingUser = TableInfo.read(db, "user");
                // equals compares the table name, each column's type affinity, nullability and key
                // position, and the foreign keys and indices. Any difference, such as a NOT NULL
                // added in createAllTables but not here, fails validation.
                if (!_infoUser.equals(_existingUser)) {
                    // A false result makes Room stop opening the database with an error that
                    // includes this text.
                    return new RoomOpenHelper.ValidationResult(false, "user(com.elritix.data.database.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // The book table has thirty-four columns, so the map is sized to thirty-four.
                final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(34);
                // bookId is the only key column of book, at position 1.
                _columnsBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("shortCaption", new TableInfo.Column("shortCaption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("subcategory", new TableInfo.Column("subcategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("lastChapterCode", new TableInfo.Column("lastChapterCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("lastChapterTitle", new TableInfo.Column("lastChapterTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("chapterUpdateTime", new TableInfo.Column("chapterUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("voteNumber", new TableInfo.Column("voteNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("readNumber", new TableInfo.Column("readNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("entireSubscribe", new TableInfo.Column("entireSubscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("bookUpdateTime", new TableInfo.Column("bookUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("chapterLatestUpdate", new TableInfo.Column("chapterLatestUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("evaluation", new TableInfo.Column("evaluation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("bookUpdateState", new TableInfo.Column("bookUpdateState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("bookTag", new TableInfo.Column("bookTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("copyright", new TableInfo.Column("copyright", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("isOriginal", new TableInfo.Column("isOriginal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("ageClass", new TableInfo.Column("ageClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("authorHomeLink", new TableInfo.Column("authorHomeLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBook.put("totalPv", new TableInfo.Column("totalPv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // vert is the only book column allowed to be NULL.
                _columnsBook.put("vert", new TableInfo.Column("vert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
                final TableInfo _existingBook = TableInfo.read(db, "book");
                if (!_infoBook.equals(_existingBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "book(com.elritix.data.database.entity.BookEntity).\n"
                            + " Expected:\n" + _infoBook + "\n"
                            + " Found:\n" + _existingBook);
                }
                // The library table has fourteen columns, two of which form the key.
                final HashMap<String, TableInfo.Column> _columnsLibrary = new HashMap<String, TableInfo.Column>(14);
                // A primary-key position of 1 means bookId comes first in PRIMARY KEY(`bookId`,
                // `uid`).
                _columnsLibrary.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("indexPosition", new TableInfo.Column("indexPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("autoSubscribe", new TableInfo.Column("autoSubscribe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("favTime", new TableInfo.Column("favTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("isGive", new TableInfo.Column("isGive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Although uid is listed near the end of the columns, its key position is 2,
                // because positions follow the PRIMARY KEY clause and not the column order.
                _columnsLibrary.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("badgeText", new TableInfo.Column("badgeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("badgeColor", new TableInfo.Column("badgeColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLibrary.put("firstChapterId", new TableInfo.Column("firstChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLibrary = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLibrary = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLibrary = new TableInfo("library", _columnsLibrary, _foreignKeysLibrary, _indicesLibrary);
                final TableInfo _existingLibrary = TableInfo.read(db, "library");
                if (!_infoLibrary.equals(_existingLibrary)) {
                    return new RoomOpenHelper.ValidationResult(false, "library(com.elritix.data.database.entity.BookLibraryEntity).\n"
                            + " Expected:\n" + _infoLibrary + "\n"
                            + " Found:\n" + _existingLibrary);
                }
                // The comment_like table has two columns, with id as the key.
                final HashMap<String, TableInfo.Column> _columnsCommentLike = new HashMap<String, TableInfo.Column>(2);
                _columnsCommentLike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCommentLike.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommentLike = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommentLike = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommentLike = new TableInfo("comment_like", _columnsCommentLike, _foreignKeysCommentLike, _indicesCommentLike);
                final TableInfo _existingCommentLike = TableInfo.read(db, "comment_like");
                if (!_infoCommentLike.equals(_existingCommentLike)) {
                    return new RoomOpenHelper.ValidationResult(false, "comment_like(com.elritix.data.database.entity.CommentLikeEntity).\n"
                            + " Expected:\n" + _infoCommentLike + "\n"
                            + " Found:\n" + _existingCommentLike);
                }
                final HashMap<String, TableInfo.Column> _columnsShelfOp = new HashMap<String, TableInfo.Column>(4);
                // notNull is false because this id was declared without NOT NULL. Changing either
                // the CREATE statement or this flag alone would fail validation on every open.
                _columnsShelfOp.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelfOp.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelfOp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShelfOp.put("op", new TableInfo.Column("op", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShelfOp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShelfOp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShelfOp = new TableInfo("shelf_op", _columnsShelfOp, _foreignKeysShelfOp, _indicesShelfOp);
                final TableInfo _existingShelfOp = TableInfo.read(db, "shelf_op");
                if (!_infoShelfOp.equals(_existingShelfOp)) {
                    return new RoomOpenHelper.ValidationResult(false, "shelf_op(com.elritix.data.database.entity.ShelfOpEntity).\n"
                            + " Expected:\n" + _infoShelfOp + "\n"
                            + " Found:\n" + _existingShelfOp);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryOp = new HashMap<String, TableInfo.Column>(5);
                // history_op's id follows the same nullable, auto-assigned key pattern as
                // shelf_op.
                _columnsHistoryOp.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryOp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryOp.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryOp.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryOp.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryOp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryOp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryOp = new TableInfo("history_op", _columnsHistoryOp, _foreignKeysHistoryOp, _indicesHistoryOp);
                final TableInfo _existingHistoryOp = TableInfo.read(db, "history_op");
                if (!_infoHistoryOp.equals(_existingHistoryOp)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_op(com.elritix.data.database.entity.HistoryOpEntity).\n"
                            + " Expected:\n" + _infoHistoryOp + "\n"
                            + " Found:\n" + _existingHistoryOp);
                }
                // The search_history table has two columns plus one unique index.
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
                // An index is compared by name, uniqueness and column list. All three
                // must match the CREATE UNIQUE INDEX statement for search_history.
                _indicesSearchHistory.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList("keyword")));
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.elritix.data.database.entity.SearchHistoryEntity).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                // The reading_statistic table uses a two-column key.
                final HashMap<String, TableInfo.Column> _columnsReadingStatistic = new HashMap<String, TableInfo.Column>(4);
                // date is key position 1 and userId position 2, matching PRIMARY KEY(`date`,
                // `userId`).
                _columnsReadingStatistic.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadingStatistic.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadingStatistic.put("totalTimeSeconds", new TableInfo.Column("totalTimeSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsReadingStatistic.put("pendingTimeSeconds", new TableInfo.Column("pendingTimeSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReadingStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReadingStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadingStatistic = new TableInfo("reading_statistic", _columnsReadingStatistic, _foreignKeysReadingStatistic, _indicesReadingStatistic);
                final TableInfo _existingReadingStatistic = TableInfo.read(db, "reading_statistic");
                if (!_infoReadingStatistic.equals(_existingReadingStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "reading_statistic(com.elritix.data.database.entity.ReadingStatisticEntity).\n"
                            + " Expected:\n" + _infoReadingStatistic + "\n"
                            + " Found:\n" + _existingReadingStatistic);
                }
                // The subscribe table has four columns, three of them in the key.
                final HashMap<String, TableInfo.Column> _columnsSubscribe = new HashMap<String, TableInfo.Column>(4);
                _columnsSubscribe.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscribe.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscribe.put("entire", new TableInfo.Column("entire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // userId is key position 3, after bookId (1) and chapterId (2), matching the order
                // of the PRIMARY KEY clause.
                _columnsSubscribe.put("userId", new TableInfo.Column("userId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribe = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscribe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscribe = new TableInfo("subscribe", _columnsSubscribe, _foreignKeysSubscribe, _indicesSubscribe);
                final TableInfo _existingSubscribe = TableInfo.read(db, "subscribe");
                if (!_infoSubscribe.equals(_existingSubscribe)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscribe(com.elritix.data.database.entity.SubscribeIdsEntity).\n"
                            + " Expected:\n" + _infoSubscribe + "\n"
                            + " Found:\n" + _existingSubscribe);
                }
                // The payment_order table has twelve columns.
                final HashMap<String, TableInfo.Column> _columnsPaymentOrder = new HashMap<String, TableInfo.Column>(12);
                // skuId is key position 1, and channel, declared ten columns later, is position 2.
                // The text id column has position 0, so it is not part of the key.
                _columnsPaymentOrder.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Key position 2 follows the order of PRIMARY KEY(`skuId`, `channel`).
                _columnsPaymentOrder.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentOrder.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentOrder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentOrder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentOrder = new TableInfo("payment_order", _columnsPaymentOrder, _foreignKeysPaymentOrder, _indicesPaymentOrder);
                final TableInfo _existingPaymentOrder = TableInfo.read(db, "payment_order");
                if (!_infoPaymentOrder.equals(_existingPaymentOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_order(com.elritix.data.database.entity.PaymentOrderEntity).\n"
                            + " Expected:\n" + _infoPaymentOrder + "\n"
                            + " Found:\n" + _existingPaymentOrder);
                }
                // PopupActEntity has twelve columns, keyed by id.
                final HashMap<String, TableInfo.Column> _columnsPopupActEntity = new HashMap<String, TableInfo.Column>(12);
                _columnsPopupActEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("popPosition", new TableInfo.Column("popPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // cancelRectF and confirmRectF are stored as TEXT, so any value placed in them
                // must be turned into a string before storage.
                _columnsPopupActEntity.put("cancelRectF", new TableInfo.Column("cancelRectF", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("confirmRectF", new TableInfo.Column("confirmRectF", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPopupActEntity.put("displayTime", new TableInfo.Column("displayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPopupActEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPopupActEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPopupActEntity = new TableInfo("PopupActEntity", _columnsPopupActEntity, _foreignKeysPopupActEntity, _indicesPopupActEntity);
                final TableInfo _existingPopupActEntity = TableInfo.read(db, "PopupActEntity");
                if (!_infoPopupActEntity.equals(_existingPopupActEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PopupActEntity(com.elritix.data.database.entity.PopupActEntity).\n"
                            + " Expected:\n" + _infoPopupActEntity + "\n"
                            + " Found:\n" + _existingPopupActEntity);
                }
                // The user_action_show_time table has two columns, keyed by id.
                final HashMap<String, TableInfo.Column> _columnsUserActionShowTime = new HashMap<String, TableInfo.Column>(2);
                _columnsUserActionShowTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserActionShowTime.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserActionShowTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserActionShowTime = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserActionShowTime = new TableInfo("user_action_show_time", _columnsUserActionShowTime, _foreignKeysUserActionShowTime, _indicesUserActionShowTime);
                final TableInfo _existingUserActionShowTime = TableInfo.read(db, "user_action_show_time");
                if (!_infoUserActionShowTime.equals(_existingUserActionShowTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(com.elritix.data.database.entity.UserActionDialogTimeEntity).\n"
                            + " Expected:\n" + _infoUserActionShowTime + "\n"
                            + " Found:\n" + _existingUserActionShowTime);
                }
                // The bookmark table has nine columns and one unique index.
                final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(9);
                _columnsBookmark.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("indexPosition", new TableInfo.Column("indexPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("markDesc", new TableInfo.Column("markDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmark.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull is true here, unlike the auto-assigned ids of shelf_op, history_op and
                // search_history, because this column was declared with NOT NULL.
                _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(1);
                // The column order in the list must match the order in the CREATE UNIQUE INDEX
                // statement: bookId, chapterId, chapterPosition, userId.
                _indicesBookmark.add(new TableInfo.Index("bookmarkIndex", true, Arrays.asList("bookId", "chapterId", "chapterPosition", "userId")));
                final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
                final TableInfo _existingBookmark = TableInfo.read(db, "bookmark");
                if (!_infoBookmark.equals(_existingBookmark)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmark(com.elritix.data.database.entity.BookmarkEntity).\n"
                            + " Expected:\n" + _infoBookmark + "\n"
                            + " Found:\n" + _existingBookmark);
                }
                // The ads_config table has thirteen columns.
                final HashMap<String, TableInfo.Column> _columnsAdsConfig = new HashMap<String, TableInfo.Column>(13);
                // The id column is TEXT with key position 0, so it is not part of the primary key.
                _columnsAdsConfig.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // page is key position 1 and userId position 2, matching PRIMARY KEY(`page`,
                // `userId`), even though userId is declared before page.
                _columnsAdsConfig.put("page", new TableInfo.Column("page", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("pageTitle", new TableInfo.Column("pageTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("showNum", new TableInfo.Column("showNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("totalNum", new TableInfo.Column("totalNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdsConfig.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdsConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdsConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdsConfig = new TableInfo("ads_config", _columnsAdsConfig, _foreignKeysAdsConfig, _indicesAdsConfig);
                final TableInfo _existingAdsConfig = TableInfo.read(db, "ads_config");
                if (!_infoAdsConfig.equals(_existingAdsConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "ads_config(com.elritix.data.database.entity.AdsConfigEntity).\n"
                            + " Expected:\n" + _infoAdsConfig + "\n"
                            + " Found:\n" + _existingAdsConfig);
                }
                // The book_shelf table has twenty-one columns, four of them in the key.
                final HashMap<String, TableInfo.Column> _columnsBookShelf = new HashMap<String, TableInfo.Column>(21);
                // userId is declared first but has key position 4. In PRIMARY KEY(`tId`, `bookId`,
                // `folderName`, `userId`), tId is 1, bookId 2, folderName 3 and userId 4.
                _columnsBookShelf.put("userId", new TableInfo.Column("userId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("bookStatus", new TableInfo.Column("bookStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("bookUpdate", new TableInfo.Column("bookUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("bookChapters", new TableInfo.Column("bookChapters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("lastChapterTitle", new TableInfo.Column("lastChapterTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("isGive", new TableInfo.Column("isGive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("subClassName", new TableInfo.Column("subClassName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("badgeText", new TableInfo.Column("badgeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("badgeColor", new TableInfo.Column("badgeColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("tId", new TableInfo.Column("tId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                // orderFile and order are REAL, so fractional sort values such as 1.5 can be
                // stored between two existing ones.
                _columnsBookShelf.put("orderFile", new TableInfo.Column("orderFile", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("order", new TableInfo.Column("order", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookShelf.put("bookUpdateState", new TableInfo.Column("bookUpdateState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // vert is the only nullable column of book_shelf.
                _columnsBookShelf.put("vert", new TableInfo.Column("vert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookShelf = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookShelf = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookShelf = new TableInfo("book_shelf", _columnsBookShelf, _foreignKeysBookShelf, _indicesBookShelf);
                final TableInfo _existingBookShelf = TableInfo.read(db, "book_shelf");
                if (!_infoBookShelf.equals(_existingBookShelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_shelf(com.elritix.data.database.entity.BookShelfEntity).\n"
                            + " Expected:\n" + _infoBookShelf + "\n"
                            + " Found:\n" + _existingBookShelf);
                }
                // The download table has ten columns, two of which form the key.
                final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(10);
                // userId is key position 2 and bookId, declared after it, position 1, matching
                // PRIMARY KEY(`bookId`, `userId`).
                _columnsDownload.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("subClassName", new TableInfo.Column("subClassName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadedChapterNum", new TableInfo.Column("downloadedChapterNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadingChapterNum", new TableInfo.Column("downloadingChapterNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("vert", new TableInfo.Column("vert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final TableInfo _existingDownload = TableInfo.read(db, "download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.elritix.data.database.entity.DownloadEntity).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                // ViewInfo compares a view by its name and the SQL text stored in the database.
                // Even a change in spacing, such as the missing space before book.bookId, must be
                // made identically here and in createAllTables.
                final ViewInfo _viewExtendBook = new ViewInfo("extend_book", "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
                // ViewInfo.read fetches the stored CREATE VIEW text of extend_book from the
                // database.
                final ViewInfo _existingExtendBook = ViewInfo.read(db, "extend_book");
                if (!_viewExtendBook.equals(_existingExtendBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "extend_book(com.elritix.data.database.entity.ExtendBookEntity).\n"
                            + " Expected:\n" + _viewExtendBook + "\n"
                            + " Found:\n" + _existingExtendBook);
                }
                // The expected text for extend_book_shelf, which must match the statement in
                // createAllTables character for character.
                final ViewInfo _viewExtendBookShelf = new ViewInfo("extend_book_shelf", "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
                final ViewInfo _existingExtendBookShelf = ViewInfo.read(db, "extend_book_shelf");
                if (!_viewExtendBookShelf.equals(_existingExtendBookShelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "extend_book_shelf(com.elritix.data.database.entity.ExtendBookShelfEntity).\n"
                            + " Expected:\n" + _viewExtendBookShelf + "\n"
                            + " Found:\n" + _existingExtendBookShelf);
                }
                // Validation succeeds only after all sixteen tables and both views match, with no
                // error message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2f2cd65604bf6a93391266ff1144e808", "dcb4c9c6845d224a80e4a7ec31894f4a");
        // The configuration supplies the context and the file name used to build the platform open
        // helper.
        final Context _context = config.context;
        final String _name = config.name;
        // The builder below needs a context, so a missing one is rejected here before the helper
        // is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // A null name is passed through unchanged. For the platform SQLite helper, a null name
        // opens an in-memory database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        // The factory from the configuration creates the actual helper, with the RoomOpenHelper
        // above as its callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Empties every table in one transaction, then checkpoints and compacts the file.
     */
    @Override
    public final void clearAllTables() {
        // The deletes, the checkpoint and the VACUUM all do blocking disk work, so calling this on
        // the main thread is rejected.
        super.assertNotMainThread();
        // The writable handle is fetched before the transaction starts, because the checkpoint and
        // VACUUM in the finally block also need it.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so if any DELETE throws, none of them are
            // committed.
            super.beginTransaction();
            // Only the sixteen tables are listed. The two views hold no rows of their own and
            // empty out when their base tables do.
            for (String _table : new String[] {"user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download"}) {
                // DELETE without a WHERE clause removes every row but keeps the table, its indices
                // and the room_master_table row, so the schema stays valid.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // If an exception is thrown before this line, endTransaction rolls back every delete.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both success and failure, so the checkpoint and VACUUM below
            // also run after a failed clear.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies logged changes into the main file before
            // compaction. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller was already in an outer
            // transaction, endTransaction leaves it open, so the compaction step is skipped.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file and gives back the space freed by the deletes.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table map is empty because the schema has no full-text search tables whose
        // changes would need to be reported under another name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Maps each view to its base tables, so a write to library, for example, also marks both
        // extend_book and extend_book_shelf as changed.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        HashSet<String> _set_1;
        _set_1 = new HashSet<String>(2);
        _set_1.add("library");
        _set_1.add("book");
        _viewTables.put("extend_book", _set_1);
        HashSet<String> _set_2;
        _set_2 = new HashSet<String>(2);
        _set_2.add("book_shelf");
        _set_2.add("library");
        _viewTables.put("extend_book_shelf", _set_2);
        // Every table created in createAllTables must appear in this list, or observers are never
        // told about writes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","book","library","comment_like","shelf_op","history_op","search_history","reading_statistic","subscribe","payment_order","PopupActEntity","user_action_show_time","bookmark","ads_config","book_shelf","download");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ShapeRenderer.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AppStorage.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CanvasOps.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CommentLikeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SelectionListener.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RecordCache.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LibraryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PopupActDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ItemUpdater.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyValueStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SpanLoader.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ItemObserver.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BatchSync.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ShelfDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(IndexListener.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ListStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DrawingStore.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserActionDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set, meaning no auto-migration specs need to be supplied for this database.
     */
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns a fixed-size empty list of Migration built from a zero-length array, so this method
     * provides no migration steps.
     */
    public final List f() {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final ShapeRenderer userDao() {
        if (_shapeRendererDao != null) {
            return _shapeRendererDao;
        } else {
            synchronized(this) {
                if(_shapeRendererDao == null) {
                    // This is the only place the field is written, so each database instance gets
                    // at most one UserDao.
                    _shapeRendererDao = new UserDao(this);
                }
                return _shapeRendererDao;
            }
        }
    }

    @Override
    public final AppStorage bookDao() {
        if (_appStorage != null) {
            return _appStorage;
        } else {
            synchronized(this) {
                if(_appStorage == null) {
                    _appStorage = new AppStorageImpl(this);
                }
                return _appStorage;
            }
        }
    }

    @Override
    public final CanvasOps readLogDao() {
        if (_canvasOpsDao != null) {
            return _canvasOpsDao;
        } else {
            synchronized(this) {
                if(_canvasOpsDao == null) {
                    _canvasOpsDao = new CanvasOpsImpl(this);
                }
                return _canvasOpsDao;
            }
        }
    }

    @Override
    public final SelectionListener selectionListener() {
        if (_selectionListener != null) {
            return _selectionListener;
        } else {
            synchronized(this) {
                if(_selectionListener == null) {
                    // ShelfOpDao is created at most once per database instance, under
                    // the shared lock.
                    _selectionListener = new ShelfOpDao(this);
                }
                return _selectionListener;
            }
        }
    }

    @Override
    public final ItemUpdater subscriptionDao() {
        if (_itemUpdater != null) {
            return _itemUpdater;
        } else {
            synchronized(this) {
                if(_itemUpdater == null) {
                    _itemUpdater = new ItemUpdaterImpl(this);
                }
                return _itemUpdater;
            }
        }
    }

    @Override
    public final SpanLoader spanLoader() {
        if (_spanLoader != null) {
            return _spanLoader;
        } else {
            synchronized(this) {
                if(_spanLoader == null) {
                    _spanLoader = new SpanLoaderImpl(this);
                }
                return _spanLoader;
            }
        }
    }

    @Override
    public final ListStore adConfigDao() {
        if (_canvasOps != null) {
            return _canvasOps;
        } else {
            synchronized(this) {
                if(_canvasOps == null) {
                    _canvasOps = new AdsConfigDao(this);
                }
                return _canvasOps;
            }
        }
    }

    @Override
    public final RecordCache historyDao() {
        if (_intentOps != null) {
            return _intentOps;
        } else {
            synchronized(this) {
                if(_intentOps == null) {
                    _intentOps = new HistoryOpDao(this);
                }
                return _intentOps;
            }
        }
    }

    @Override
    public final IndexListener indexListener() {
        if (_gameInfoDao != null) {
            return _gameInfoDao;
        } else {
            synchronized(this) {
                if(_gameInfoDao == null) {
                    _gameInfoDao = new SubscribeDao(this);
                }
                return _gameInfoDao;
            }
        }
    }

    /**
     * PopupActDao is created once and kept in _userPortraitInfoDao.
     */
    @Override
    public final BatchSync popupActDao() {
        // The unlocked read is the fast path once the object exists; it avoids synchronizing on
        // every call.
        if (_userPortraitInfoDao != null) {
            return _userPortraitInfoDao;
        } else {
            synchronized(this) {
                if(_userPortraitInfoDao == null) {
                    _userPortraitInfoDao = new PopupActDao(this);
                }
                return _userPortraitInfoDao;
            }
        }
    }

    @Override
    public final KeyValueStore paymentOrderDao() {
        if (_shapeRenderer != null) {
            return _shapeRenderer;
        } else {
            synchronized(this) {
                if(_shapeRenderer == null) {
                    _shapeRenderer = new PaymentOrderDao(this);
                }
                return _shapeRenderer;
            }
        }
    }

    @Override
    public final ItemObserver itemObserver() {
        if (_clipboardFuncDao != null) {
            return _clipboardFuncDao;
        } else {
            synchronized(this) {
                if(_clipboardFuncDao == null) {
                    _clipboardFuncDao = new PaymentOrderStore(this);
                }
                return _clipboardFuncDao;
            }
        }
    }

    @Override
    public final DrawingStore bookShelfDao() {
        if (_angelCardRemindDao != null) {
            return _angelCardRemindDao;
        } else {
            synchronized(this) {
                if(_angelCardRemindDao == null) {
                    _angelCardRemindDao = new BookShelfDaoImpl(this);
                }
                return _angelCardRemindDao;
            }
        }
    }
}
