package com.lorsania.app.fragments.video

class ResetChapterSelection(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        // lastChapterId must be numeric, because toInt() throws otherwise. It is reset to "0" only
        // after play() returns.
        screen.playerViewModel.play(screen.lastChapterId.toInt(), 0, moveToProgress = true, verifyReadRight = true)
        screen.lastChapterId = "0"
    }
}
