/*
 * A callback pair for a sync: onUpdate takes a nullable ActOperation and onFinish takes nothing.
 */
package api.service

import app.model.ActOperation

interface SyncListener {
    fun onFinish()
    fun onUpdate(data: ActOperation?)
}
