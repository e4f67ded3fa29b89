/*
 * Maps a screen's simple class name to the key its popups are configured under; a name not in the
 * map gives null from get.
 */
package app.dialog

/**
 * The screens that show popups when they resume: a fragment's simple class name to the page key
 * of the popup config.
 */
object ActionDialogPages {
    val pages: Map<String, String> = mapOf(
        "MainScreen" to "home",
        "RewardScreen" to "lottery",
        "LibraryScreen" to "library",
        "VideoPlayerScreen" to "player",
        "ProfileFragment" to "mine",
    )
}
