/*
 * Reads and writes popup show times through an EntityStore. One lazily built Component is shared
 * process-wide via AppLocale.getComponent, and getRecord only looks up on subscription.
 */
package core

import app.dialog2.UserActionDialogTimeEntity
import app.showtime.EntityStore
import app.useraction.UserActionDbHolder
import io.reactivex.Flowable
import locator.AppLocale

/**
 * When each popup was last shown, kept in the user-action database: the action dialogs read it
 * to apply their frequency and record a show through [moveTo].
 */
class Component(private val store: EntityStore) {

    /** Records that popup [id] is shown now (epoch seconds). Runs off the main thread. */
    fun moveTo(id: Int) {
        // Milliseconds become whole seconds cut to Int, e.g. 12,345 ms stores 12.
        store.save(UserActionDialogTimeEntity(id, (System.currentTimeMillis() / 1000L).toInt()))
    }

    /** The show record of popup [id]; showTime 0 when it was never shown. */
    fun getRecord(id: Int): Flowable<UserActionDialogTimeEntity> =
        Flowable.fromCallable { store.find(id) ?: UserActionDialogTimeEntity(id, 0) }
}

/**
 * Opened on first use with AppLocale.context; later calls reuse the same instance.
 */
private val shared: Component by lazy {
    Component(UserActionDbHolder(AppLocale.context).database.userActionDao())
}

/** The popup show-time records of this install. */
fun AppLocale.getComponent(): Component = shared
