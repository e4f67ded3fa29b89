package com.lorsania.app.fragments.video

import app.listeners.VideoPlayerViewModel

class ResetChapterSelection(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        // lastChapterId must be numeric, because toInt() throws otherwise. It is reset to "0" only
        // after play() returns.
        // lockCheck and selectCurrent are play's last two flags (as the page change passes them):
        // the last asks the server to unlock the chapter with the user's coins.
        VideoPlayerViewModel.play(screen.playerViewModel, screen.lastChapterId.toInt(), 0, false, true, true)
        screen.lastChapterId = "0"
    }
}
