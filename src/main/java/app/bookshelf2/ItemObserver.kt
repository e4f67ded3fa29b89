package app.bookshelf2

import app.db.entity.ItemRecord
import io.reactivex.Flowable as DataFlow

/**
 * Exposes a nullable RxJava Flowable that emits ItemRecord lists for an int key.
 */
interface ItemObserver {
    fun observeItems(v: Int): DataFlow<List<ItemRecord?>>?
}
