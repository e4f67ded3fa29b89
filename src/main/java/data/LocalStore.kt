package data

import com.elritix.data.network.request.HistoryCloudDelete
import component.ApiComponent
import io.reactivex.Single

/** Removes reading-history entries. */
class LocalStore(private val api: ApiComponent) {

    /** Drops the history of [bookId] from the cloud log; [keepCloud] leaves the cloud copy alone. */
    fun deleteHistory(bookId: Int, keepCloud: Boolean): Single<Any> =
        if (keepCloud) Single.just(Unit)
        else api.service.deleteReadLog(HistoryCloudDelete(arrayOf(bookId.toString()))).map { it }
}
