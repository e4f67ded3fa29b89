/*
 * Wraps one DatabaseHolder and writes fetched server data (books, VIP state, profile, counters)
 * into the local tables. The user writes share one pattern: read the signed-in row through
 * userDao().current, copy it with the new fields, and write it back with removeLayer, doing
 * nothing when there is no current row. observeList alone is asynchronous, returning a Single that
 * runs the shelf merge on the io scheduler when subscribed; the other methods block the calling
 * thread.
 */
package app.data

import app.db.entity.BookInfo
import app.db.entity.BookShelfEntry
import app.db.entity.UserEntity
import com.elritix.data.network.model.UserVipOwnerModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import storage.DatabaseHolder

/**
 * Local-data side of the session: callers reach the database through [holder] (also named
 * [primary] and [instance] at their call sites). Writes must run off the main thread.
 */
class AppDataAccessor(@JvmField val holder: DatabaseHolder) {
    /**
     * Same object as holder, so all three names reach one database.
     */
    @JvmField
    val primary: DatabaseHolder = holder

    @JvmField
    val instance: DatabaseHolder = holder

    /** Stores (or replaces) a fetched book's row and hands it on. */
    fun saveHistory(book: BookInfo): BookInfo {
        holder.database.bookDao().insertRecord(book)
        return book
    }

    /** Copies the VIP state and expiry onto the signed-in user's row; no signed-in user, no write. */
    fun applyVipOwner(owner: UserVipOwnerModel) {
        val users = holder.database.userDao()
        val current = users.current ?: return
        // Only the two VIP fields change; every other column keeps the stored row's value.
        users.removeLayer(current.copy(vipState = owner.opening, vipExpiredTime = owner.expiryTime.toInt()))
    }

    /**
     * Updates the stored row of [user]'s uid; sign-in fields the fetched profile lacks (token,
     * login time and type) are kept from the stored row.
     */
    fun mergeAndUpdate(user: UserEntity) {
        val users = holder.database.userDao()
        // takeIf drops a stored row of another uid, so a profile for a different user is written
        // exactly as fetched.
        val stored = users.current?.takeIf { it.uid == user.uid }
        // Token and login time fall back to the stored row only when the fetched value is null,
        // while the login type always comes from the stored row; for example, fetched token null
        // and stored token "t1" writes "t1".
        users.removeLayer(
            if (stored == null) user
            else user.copy(token = user.token ?: stored.token, lastLoginTime = user.lastLoginTime ?: stored.lastLoginTime, lastLoginType = stored.lastLoginType)
        )
    }

    /** The nickname stored for [userId], or "" when there is no such row. */
    fun getUserName(userId: Int): String =
        holder.database.query("select nick from user where uid = ?", arrayOf(userId)).use { if (it.moveToFirst()) it.getString(0) else "" }

    /** Sets the signed-in user's coins, premium and dedicated premium after a spend; no signed-in user, no write. */
    fun updateCounters(coin: Int, premium: Int, dedicatedPremium: Int) {
        val users = holder.database.userDao()
        val current = users.current ?: return
        // All three counters are replaced together, so callers pass the final values, not
        // differences.
        users.removeLayer(current.copy(coin = coin, premium = premium, dedicatedPremium = dedicatedPremium))
    }

    /**
     * Puts the cloud shelf [shelf] in place of [userId]'s local one (PaymentOrderSaver, off the main
     * thread); emits true when local books missing from [shelf] were kept, so the shelf needs a push.
     */
    fun observeList(shelf: List<BookShelfEntry>, userId: Int): Single<Boolean> =
        Single.fromCallable { bookshelf.PaymentOrderSaver(this, userId, shelf).apply(shelf) as Boolean }
            .subscribeOn(Schedulers.io())
}
