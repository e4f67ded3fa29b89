/*
 * Wraps the MMKV store's SharedPreferences view with one-call getters and setters, and keeps
 * cached server models as Moshi JSON strings. Every write goes through apply, so it shows at once
 * in later reads through the same store. Per-user flags carry the user id in the key: user 7's
 * first-pull flag lives under "is_first_pull:7", is written by saveFirstPull, and is read back by
 * isCached as false if it was never written. Catalogs and chapters live in per-book stores keyed
 * by id as a string: book 12's catalog is read under "12" in its own catalog store, and each
 * chapter sits under its own id in that book's chapter cache. sameChapter treats two absent values
 * as equal and a single absent value as different; otherwise it compares the id, the name against
 * the title, and the vip flag.
 */
package prefs

import com.elritix.data.network.model.UserVipOwnerModel
import storage.MmkvStore

/**
 * Typed access to the MMKV store: cached JSON, cache timestamps and small settings.
 * Missing strings read as "" and missing numbers as 0.
 */
class PreferenceStore(@JvmField val store: MmkvStore) {
    val storage: MmkvStore get() = store

    /**
     * The default is "", and a stored null also reads as "".
     */
    fun getString(key: String): String = store.prefs.getString(key, "") ?: ""

    fun getLong(key: String): Long = store.prefs.getLong(key, 0L)

    /**
     * Unlike getLong, which always falls back to 0, this getter lets the caller choose the
     * default.
     */
    fun getInt(key: String, def: Int): Int = store.prefs.getInt(key, def)

    fun putString(key: String, value: String) = store.prefs.edit().putString(key, value).apply()

    fun putLong(key: String, value: Long) = store.prefs.edit().putLong(key, value).apply()

    fun putInt(key: String, value: Int) = store.prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = store.prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = store.prefs.edit().putBoolean(key, value).apply()

    fun remove(key: String) = store.prefs.edit().remove(key).apply()

    /** The prefix of the per-user cache keys, e.g. "p:act_splash:0". */
    fun prefix(): String = "p"

    /**
     * getPrefix, userPrefix and getKeyPrefix all return the same "p" as prefix.
     */
    fun getPrefix(): String = prefix()

    fun userPrefix(): String = prefix()

    fun getKeyPrefix(): String = prefix()

    /** The content section sent with store and order requests; VideoApp stores 51. */
    fun getSection(): Int = getInt("section", 51)

    /** The time of the last share, which ShareRepository reads as "share_time". */
    fun putTime(time: Long) = putLong("share_time", time)

    /** The store's own settings (this store). */
    val settings: PreferenceStore get() = this

    /**
     * Another name for getInt.
     */
    fun get(key: String, def: Int): Int = getInt(key, def)

    /** The VIP detail cached under [key], or null when none is. */
    fun getVipOwner(key: String): UserVipOwnerModel? =
        getString(key).takeIf { it.isNotEmpty() }?.let { store.moshi.adapter(UserVipOwnerModel::class.java).fromJson(it) }

    /**
     * Uses the same adapter type as getVipOwner, so a saved owner reads back. A stored value that
     * is not valid JSON makes that read throw instead of returning null.
     */
    fun saveVipOwner(key: String, owner: UserVipOwnerModel) =
        putString(key, store.moshi.adapter(UserVipOwnerModel::class.java).toJson(owner))

    /** Whether the server called the user's last shelf pull a first one (BookshelfSyncHandler writes it). */
    fun saveFirstPull(userId: Int, first: Boolean) = putBoolean("is_first_pull:$userId", first)

    /** The flag [saveFirstPull] stored for [userId]; the shelf push sends it as is_first_push. */
    fun isCached(userId: Int): Boolean = getBoolean("is_first_pull:$userId", false)

    /** The chapters of the catalog stored for [bookId]; null when none is stored. */
    fun getChapterList(bookId: Int): List<com.elritix.data.network.model.SimpleChapterModel>? =
        store.catalogStore(bookId).getString(bookId.toString(), null)?.let {
            // A stored catalog whose JSON parses to null yields null, the same as a missing
            // catalog.
            store.moshi.adapter(com.elritix.data.network.model.SimpleBookCatalogModel::class.java).fromJson(it)?.data
        }

    /** Caches [chapter] in [bookId]'s chapter cache under its id, where ChapterDetailCallable reads it. */
    fun saveChapter(bookId: Int, chapter: com.elritix.data.network.model.ChapterDetailModel) =
        store.getChapterCache(bookId).edit()
            .putString(chapter.id.toString(), com.elritix.data.network.model.ChapterDetailModelJsonAdapter(store.moshi).toJson(chapter))
            .apply()

    /** Whether a cached chapter's [link] still names [chapter] (both absent, or the same id, title and vip). */
    fun sameChapter(link: com.elritix.data.network.model.ChapterDetailModel?, chapter: com.elritix.data.network.model.SimpleChapterModel?): Boolean =
        if (link == null || chapter == null) link == null && chapter == null else link.id == chapter.id && link.name == chapter.title && link.vip == chapter.vip
}
