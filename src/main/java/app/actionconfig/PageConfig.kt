package app.actionconfig

import action.ActionDetail

/** One page's popups keyed by trigger ("enter", "exit", "foreground", ...); sequential pages show them in turn. */
data class PageConfig(
    val sequential: Boolean,
    val actions: Map<String, ActionDetail>,
)
