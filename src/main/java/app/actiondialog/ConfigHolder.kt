package app.actiondialog

import actions.ActionDetail

/**
 * Name may be null; map keys action details by string.
 */
class ConfigHolder(
    val name: String?,
    val map: Map<String, ActionDetail>
)
