/*
 * A ListStore over the ads_config table that reads, replaces and deletes one user's rows with raw
 * SQL through the DaoSql helpers.
 */
package app.bookshelf2

import androidx.room.RoomDatabase
import app.db.entity.AdsConfigEntity

/** The ads_config rows of a user. */
class AdsConfigDao(private val db: RoomDatabase) : ListStore() {
    /**
     * Deletes every row of user v, whatever its page.
     */
    override fun delete(v: Int) = db.write("delete from ads_config where userId = ?", v)

    override fun queryList(v: Int): List<AdsConfigEntity> = db.read("select * from ads_config where userId = ?", v) {
        // Null text columns come back as empty strings, through Cursor.str.
        AdsConfigEntity(it.str("id"), it.int("userId"), it.str("platform"), it.str("page"), it.str("pageTitle"), it.str("desc"), it.int("reward"),
            it.int("showNum"), it.int("interval"), it.long("lastShowTime"), it.int("totalNum"), it.int("versionId"), it.int("pageId"))
    }

    /** Replaces rows with the same (page, userId). */
    override fun insertAll(list: List<*>) = db.runInTransaction(Runnable {
        // Items that are not AdsConfigEntity are skipped without error. The whole list runs in one
        // transaction, so an exception on one row rolls back the rows written before it.
        list.filterIsInstance<AdsConfigEntity>().forEach {
            db.write("INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                it.id, it.userId, it.platform, it.page, it.pageTitle, it.desc, it.reward, it.showNum, it.interval, it.lastShowTime, it.totalNum, it.versionId, it.pageId)
        }
    })
}
