/*
 * Gives the app stores shaped like SharedPreferences: MMKV-backed when its native library loads,
 * and plain preference files otherwise. It also holds one Moshi for cached JSON. named chooses the
 * backend for every store, and prefs, which is declared after mmkvLoaded, is built from it.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import cloudmodel.CloudBookModel
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import com.elritix.data.network.model.CloudBookShelfModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV

/**
 * The app's key-value storage: MMKV's default instance plus named instances (per-book chapter
 * caches), and the Moshi instance that the cached JSON is read and written with.
 * MMKV's native library does not load on a host JVM (Robolectric); only where MMKV.initialize
 * throws, each instance is a plain SharedPreferences file of the same name instead.
 */
class MmkvStore(context: Context) {
    /**
     * The application context avoids holding on to an Activity. The given context is used when
     * there is no application context.
     */
    private val appContext = context.applicationContext ?: context
    /**
     * Catching Throwable also catches the Error raised when a native library fails to load, which
     * a catch of Exception would miss.
     */
    private val mmkvLoaded = try {
        MMKV.initialize(appContext)
        true
    } catch (e: Throwable) {
        false
    }

    /**
     * Cloud shelf entries are books or folders: CloudBookModelJsonAdapter tells them apart, and
     * reads the books inside a folder too.
     */
    val moshi: Moshi = Moshi.Builder().add(JsonAdapter.Factory { type, _, m ->
        if (type == CloudBookModel::class.java || type == CloudBookShelfModel::class.java) CloudBookModelJsonAdapter(m) else null
    }).build()

    /** The default instance. */
    val prefs: SharedPreferences = named(null)

    fun moshi(): Moshi = moshi

    /** The instance with the given id; null is the default one. */
    fun named(id: String?): SharedPreferences = when {
        mmkvLoaded && id == null -> MMKV.defaultMMKV()
        // Example: getChapterCache(7) asks for "chapter_cache_7", which is an MMKV instance of
        // that id or, without MMKV, a preference file of that name.
        mmkvLoaded -> MMKV.mmkvWithID(id)
        else -> appContext.getSharedPreferences(id ?: "mmkv.default", Context.MODE_PRIVATE)
    }

    /** A book's cached chapter contents, keyed by chapter id. */
    fun getChapterCache(bookId: Int): SharedPreferences = named("chapter_cache_$bookId")

    /** A book's simple chapter catalog (JSON under the book id). */
    fun catalogStore(bookId: Int): SharedPreferences = named("chapter_catalog_$bookId")
}
