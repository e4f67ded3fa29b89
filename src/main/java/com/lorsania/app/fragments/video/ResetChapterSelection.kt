package com.lorsania.app.fragments.video

class ResetChapterSelection(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        // chapterId must be numeric, because toInt() throws otherwise. It is reset to "0" only
        // after play() returns.
        screen.playViewModel.play(screen.chapterId.toInt(), 0, lockCheck = true, selectCurrent = true)
        screen.chapterId = "0"
    }
}
