package com.lorsania.app.fragments.video

import app.listeners.VideoPlayerViewModel

class ResetChapterSelection(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        // lastChapterId must be numeric, because toInt() throws otherwise. It is reset to "0" only
        // after play() returns.
        VideoPlayerViewModel.play(screen.playerViewModel, screen.lastChapterId.toInt(), 0, true, true)
        screen.lastChapterId = "0"
    }
}
