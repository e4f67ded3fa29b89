package app.actiondialog

import action.ActionDetail
import app.actionconfig.Content

/**
 * Name may be null; map keys action details by string.
 */
class ConfigHolder(
    val name: String?,
    val map: Map<String, ActionDetail>
) {
    companion object {
        /** The popup config last fetched by ActionDialogWorker; null until the first fetch. */
        @JvmStatic
        var content: Content? = null
    }
}
