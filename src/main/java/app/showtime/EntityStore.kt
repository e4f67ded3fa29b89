/*
 * Declares a store of dialog-time entities keyed by Int id, read either once or as a Flowable
 * stream per id.
 */
package app.showtime

import app.dialog2.UserActionDialogTimeEntity
import io.reactivex.Flowable

interface EntityStore {
    fun save(entity: UserActionDialogTimeEntity)
    fun find(id: Int): UserActionDialogTimeEntity?
    fun delete(id: Int)
    fun clear()
    fun observe(id: Int): Flowable<UserActionDialogTimeEntity?>
}
