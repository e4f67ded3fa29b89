/*
 * Abstract app storage that is both a service container and an ExoPlayer metadata decoder, and
 * that keeps BookInfo records. get and getSet look values up through per-type providers. decode
 * checks the buffer and hands it to decodeData. syncRecords merges incoming records with stored
 * ones using getRecord and insertRecord. Subclasses supply the abstract storage operations.
 */
package app.bookshelf2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import app.db.entity.BookInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.tencent.mmkv.MMKV
import com.google.android.exoplayer2.metadata.MetadataInputBuffer as MetadataBuffer
import com.google.android.exoplayer2.metadata.MetadataDecoder as MetadataParser
import org.json.JSONObject
import services.ServiceContainer
import com.google.android.exoplayer2.util.Assertions as Checks
import java.nio.ByteBuffer

abstract class AppStorage : ServiceContainer, MetadataParser {
    constructor()

    /**
     * Only this constructor initializes MMKV; subclasses built with the no-argument constructor
     * skip that step.
     */
    constructor(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * A missing provider for the type gives null instead of an exception.
     */
    override fun get(type: Class<*>): Any? {
        val provider = getProvider(type)
        if (provider == null) {
            return null
        }
        return provider.get()
    }

    override fun decode(buffer: MetadataBuffer): Metadata? {
        // The !! throws NullPointerException when the buffer carries no data.
        val data = buffer.data!!
        // Only array-backed buffers starting at offset 0 are accepted
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // The argument check runs before isDecodeOnly, so a skipped buffer must still be valid;
        // skipped buffers yield null.
        return if (buffer.isDecodeOnly) null else decodeData(buffer, data)
    }

    // The name the shelf sync callback (app.click.EventHandler) calls it by.
    fun query(list: List<BookInfo>, markUpdates: Boolean): Any = syncRecords(list, markUpdates)

    // Stores new records and merges changed ones with the locally kept values
    open fun syncRecords(list: List<BookInfo>, markUpdates: Boolean) {
        var merged: BookInfo
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val existing = this.getRecord(item.id)
            if (existing == null) {
                // syncTime is kept in whole seconds, so for example 5999 ms becomes 5.
                val now = System.currentTimeMillis() / 1000L
                val created = item.copy(syncTime = now)
                insertRecord(created)
            } else {
                // Equal updateTime counts as unchanged, so the record is skipped and its stored
                // syncTime and fields stay as they are.
                if (existing.updateTime == item.updateTime) continue
                if (markUpdates) {
                    // && binds before ||, so this reads as (newer and chapter changed) or already
                    // flagged, and a set flag stays set. Example: stored updateTime 100 with
                    // chapter A; incoming 120 with chapter B gives true, while incoming 120 with
                    // chapter A gives false unless the stored flag was true.
                    val hasUpdate = item.updateTime > existing.updateTime && item.lastChapter != existing.lastChapter || existing.hasUpdate
                    val now = System.currentTimeMillis() / 1000L
                    val readTime = existing.readTime
                    // readTime is taken from the stored record, so the incoming copy cannot
                    // overwrite it.
                    merged = item.copy(syncTime = now, readTime = readTime, hasUpdate = hasUpdate)
                } else {
                    val now = System.currentTimeMillis() / 1000L
                    val readTime = existing.readTime
                    // In this branch hasUpdate keeps whatever the incoming item carries.
                    merged = item.copy(syncTime = now, readTime = readTime)
                }
                // Changed records go through insertRecord, the same call used for new ones.
                insertRecord(merged)
            }
        }
    }

    abstract fun saveEntry(first: String, second: String, third: String, fourth: String)

    abstract fun saveProgress(first: Int, second: Int, third: Int, name: String, time: Long)

    /**
     * A provider value that is not a Set throws ClassCastException.
     */
    override fun getSet(type: Class<*>): Set<*> {
        return getSetProvider(type).get() as Set<*>
    }

    abstract fun clearAll()

    abstract fun deleteRecord(v: Int)

    abstract fun decodeData(buffer: MetadataBuffer, data: ByteBuffer): Metadata?

    abstract fun flushRecords()

    abstract fun getDeviceId(): String

    abstract fun getRecord(v: Int): BookInfo?

    abstract fun getSessionId(): String?

    abstract fun getVersion(): Int

    abstract fun hasKey(key: String?): Boolean

    abstract fun importJson(json: JSONObject?, name: String?)

    abstract fun insertRecord(record: BookInfo?)

    abstract fun insertRecords(list: List<BookInfo?>?)

    abstract fun putBundle(key: String?, bundle: Bundle?)

    abstract fun refreshRecord(v: Int)

    abstract fun reload()

    abstract fun removeKey(key: String?)

    abstract fun restoreState(bundle: Bundle?)

    abstract fun setLocale(locale: String?)

    abstract fun setTypeface(typeface: Typeface?, flag: Boolean)
}
