/*
 * Implements AppStorage over the book table with raw SQL. getRecord maps one row into BookInfo,
 * and insertRecords writes rows with INSERT OR REPLACE. saveProgress updates the chapter fields of
 * one book, while deleteRecord and clearAll remove rows. Every other AppStorage member either
 * returns null or throws UnsupportedOperationException through refuse, so callers may use only the
 * book operations.
 */
package app.bookshelf2

import android.graphics.Typeface
import android.os.Bundle
import androidx.room.RoomDatabase
import app.db.entity.BookInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.firebase.inject.Provider
import org.json.JSONObject
import java.nio.ByteBuffer

/**
 * The book table as a record store: a record is the book's row (update time in bookUpdateTime, the
 * update flag in bookUpdateState); sync, read and dirty marks are not columns. The remaining members of
 * [AppStorage] belong to the metadata decoder and component container it was merged with; this
 * store has no such job and refuses them.
 */
class AppStorageImpl(private val db: RoomDatabase) : AppStorage() {
    /**
     * Reads the rows with bookId v and keeps the first one; when no row matches, the result is
     * null.
     */
    override fun getRecord(v: Int): BookInfo? =
        db.read("select * from book where bookId = ?", v) {
            // bookUpdateState and entireSubscribe become Booleans through != 0. vert is read with
            // getString directly instead of Cursor.str, so a null column is not turned into an
            // empty string the way the other text columns are.
            BookInfo(
                it.int("bookId"), it.long("bookUpdateTime"), it.int("lastChapterId"), hasUpdate = it.int("bookUpdateState") != 0, name = it.str("name"),
                chapterCount = it.int("chapterCount"), authorName = it.str("authorName"), authorId = it.int("authorId"),
                caption = it.str("caption"), shortCaption = it.str("shortCaption"), category = it.str("category"),
                subcategory = it.str("subcategory"), lastChapterCode = it.int("lastChapterCode"),
                lastChapterTitle = it.str("lastChapterTitle"), voteNumber = it.int("voteNumber"),
                readNumber = it.int("readNumber"), status = it.int("status"), label = it.str("label"), tags = it.str("tags"),
                wordCount = it.int("wordCount"), sectionId = it.int("sectionId"), entireSubscribe = it.int("entireSubscribe") != 0,
                evaluation = it.str("evaluation"), score = it.getFloat(it.getColumnIndexOrThrow("score")),
                bookTag = it.str("bookTag"), createTime = it.long("createTime"), copyright = it.str("copyright"),
                isOriginal = it.int("isOriginal"), ageClass = it.str("ageClass"), authorHomeLink = it.str("authorHomeLink"),
                totalPv = it.str("totalPv"), vert = it.getString(it.getColumnIndexOrThrow("vert"))
            )
        }.firstOrNull()

    /**
     * Wraps the record in a one-item list, so a null record is dropped by insertRecords'
     * filterNotNull and nothing is written.
     */
    override fun insertRecord(record: BookInfo?) = insertRecords(listOf(record))

    /**
     * A null list or null entries write nothing. All rows share one transaction, so an exception
     * rolls back the rows already written.
     */
    override fun insertRecords(list: List<BookInfo?>?) = db.runInTransaction(Runnable {
        list.orEmpty().filterNotNull().forEach {
            // updateTime is written to chapterUpdateTime, bookUpdateTime and chapterLatestUpdate
            // alike, so all three hold the same value after this write. lastChapter goes to
            // lastChapterId, and Booleans are stored as 1 or 0.
            db.write(
                "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterCode`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vert`) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                it.id, it.name, it.chapterCount, it.authorName, it.authorId, it.caption, it.shortCaption, it.category,
                it.subcategory, it.lastChapter, it.lastChapterCode, it.lastChapterTitle, it.updateTime, it.voteNumber,
                it.readNumber, it.status, it.label, it.tags, it.wordCount, it.sectionId, if (it.entireSubscribe) 1 else 0,
                it.updateTime, it.updateTime, it.evaluation, if (it.hasUpdate) 1 else 0, it.score, it.bookTag, it.createTime,
                it.copyright, it.isOriginal, it.ageClass, it.authorHomeLink, it.totalPv, it.vert
            )
        }
    })

    /**
     * Deletes by bookId only; no user column is involved.
     */
    override fun deleteRecord(v: Int) = db.write("delete from book where bookId = ?", v)

    /**
     * Empties the whole book table.
     */
    override fun clearAll() = db.write("delete from book")

    /**
     * Returns null for any buffer, so no metadata is ever decoded here.
     */
    override fun decodeData(buffer: MetadataInputBuffer, data: ByteBuffer): Metadata? = null

    /**
     * The Nothing return type lets every refused override share this one throw, whatever result it
     * declares.
     */
    private fun refuse(): Nothing = throw UnsupportedOperationException("not a book-store operation")

    override fun saveEntry(first: String, second: String, third: String, fourth: String) = refuse()
    /** Book [first]'s chapter count, latest chapter id and title, and its update time (seconds). */
    override fun saveProgress(first: Int, second: Int, third: Int, name: String, time: Long) = db.write(
        "update book set chapterCount = ?, lastChapterId = ?, lastChapterTitle = ?, chapterLatestUpdate = ? where bookId = ?", second, third, name, time, first
    )
    /**
     * From here on, each override throws at once, so a caller that reaches one of them fails
     * instead of getting a default value.
     */
    override fun flushRecords() = refuse()
    override fun getDeviceId(): String = refuse()
    override fun getSessionId(): String? = refuse()
    override fun getVersion(): Int = refuse()
    override fun hasKey(key: String?): Boolean = refuse()
    override fun importJson(json: JSONObject?, name: String?) = refuse()
    override fun putBundle(key: String?, bundle: Bundle?) = refuse()
    override fun refreshRecord(v: Int) = refuse()
    override fun reload() = refuse()
    override fun removeKey(key: String?) = refuse()
    override fun restoreState(bundle: Bundle?) = refuse()
    override fun setLocale(locale: String?) = refuse()
    override fun setTypeface(typeface: Typeface?, flag: Boolean) = refuse()
    override fun getProvider(type: Class<*>): Provider<*>? = refuse()
    override fun getSetProvider(type: Class<*>): Provider<*> = refuse()
}
