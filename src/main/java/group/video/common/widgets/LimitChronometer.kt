/*
 * A text view that holds a deadline, limitTime, in seconds on the elapsedRealtime clock, and posts
 * a CountdownRunnable built on itself. The deadline is set either from an absolute server time or
 * from a duration. Ticking begins on startTicking or on attach, and stops on detach. isTicking
 * keeps the runnable from being posted twice.
 */
package group.video.common.widgets

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.ui.widget.CountdownRunnable
import locator.AppLocale
import network.ApiFactory

class LimitChronometer(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet, 0) {

    val tickRunnable = CountdownRunnable(this)

    var isTicking = false
    var limitTime: Long = 0
    var onTimerFinishListener: (() -> Unit)? = null

    var timePatterIsMinAndSecond = false
    var styled = false
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var timePattern: String? = null

    /**
     * 开始倒计时
     */
    @Synchronized
    fun startTicking() {
        // A zero limit means no deadline has been set, so nothing is posted.
        if (limitTime != 0L && !isTicking) {
            isTicking = true
            post(tickRunnable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (limitTime != 0L && !isTicking) {
            isTicking = true
            post(tickRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag lets the next attach post the runnable again.
        isTicking = false
        removeCallbacks(tickRunnable)
    }

    /**
     * 设置未来到期时间
     */
    fun setElapseTime(elapseTime: Long) {
        // The deadline is anchored to time since boot, which does not move when the wall clock is
        // changed.
        val elapsedRealtimeSeconds = SystemClock.elapsedRealtime() / 1000
        // Example: with 1000 s since boot, a wall clock of 5000 s, elapseTime 5060 and an offset
        // of 2, limitTime becomes 1000 + 60 + 2 = 1062.
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // 与服务器的时差
        val exhorhourSeconds = elapseTime - currentTimeSeconds
        // 倒计时时间
        limitTime =
            elapsedRealtimeSeconds + exhorhourSeconds + (AppLocale.store.api.factory as ApiFactory).headerInterceptor.timeOffset
    }

    /**
     * 设置时长
     */
    fun setLimitDuring(second: Long) {
        // Example: 90 seconds requested at 500 s since boot gives a limit of 590.
        limitTime = SystemClock.elapsedRealtime() / 1000 + second
    }
}
