/*
 * Serves popup data from a PopupDataSource's remote service and local database. fetchPopupMap
 * builds PopupService from the remote factory and returns the response's data map. observeItems
 * streams a user's action records from the DAO on the io scheduler as ActionItems, recordVisit
 * stores a popup id with the current epoch second, and setSyncEnabled either clears the table or
 * prunes old rows.
 */
package app.popup

import contract.PopupRepository
import action.ActionDetail
import entity.ActionItem
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import service.PopupService

class PopupRepositoryImpl(
    private val popupDataSource: PopupDataSource
) : PopupRepository {

    override fun fetchPopupMap(popPosition: String): Single<Map<String, ActionDetail>> {
        val holder = popupDataSource.remote
        // Any failure becomes an empty map, so callers cannot tell an error from having no popups.
        return holder.apiFactory.create(PopupService::class.java).fetchPopups(popPosition)
            .map { response -> response.data }
            .onErrorReturn { emptyMap() }
    }

    override fun observeItems(userId: Int): Flowable<ActionItem> {
        val records = popupDataSource.local.dbHolder.database.userActionDao().observe(userId)
        // Only records whose id equals userId pass, even though the DAO was queried by that same
        // id.
        return records
            .filter { record -> record.id == userId }
            .map { record -> record.toActionItem() }
            .subscribeOn(Schedulers.io())
    }

    override fun recordVisit(popId: Int) {
        // The timestamp is epoch seconds narrowed to Int.
        popupDataSource.local.record(popId, (System.currentTimeMillis() / 1000L).toInt())
    }

    /**
     * True wipes every record; false passes the cutoff now minus 2,592,000 s, e.g. 1,700,000,000
     * gives 1,697,408,000.
     */
    fun setSyncEnabled(enabled: Boolean) {
        val local = popupDataSource.local
        if (enabled) {
            local.dbHolder.database.userActionDao().clear()
        } else {
            // Drops records older than 30 days (in seconds)
            local.dbHolder.database.userActionDao()
                .delete((System.currentTimeMillis() / 1000L - 2592000).toInt())
        }
    }
}
