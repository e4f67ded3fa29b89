/*
 * Runs a LimitChronometer's countdown. Each run computes the seconds left, writes the formatted
 * and optionally colored text, and reposts itself one second later. When no time is left it clears
 * isTicking and calls the finish listener. The chronometer's pattern fields choose one of three
 * formats.
 */
package app.ui.widget

import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan as ColorSpan
import androidx.core.content.ContextCompat
import app.util.toCountdownText
import com.lorsania.app.R
import group.video.common.widgets.LimitChronometer
import java.util.Formatter
import kotlin.math.max

class CountdownRunnable(private val chronometer: LimitChronometer) : Runnable {
    override fun run() {
        // limitTime is read as whole seconds of the boot-time clock, since elapsedRealtime() is
        // divided by 1000 with truncation: 12,345,678 ms counts as 12,345 s.
        var timeRemain: Long = chronometer.limitTime - SystemClock.elapsedRealtime() / 1000
        // A limit already passed clamps to 0 and takes the finish branch below.
        timeRemain = max(timeRemain, 0L)
        if (timeRemain > 0) {
            var showText = chronometer.timePattern
            showText = if (showText == null) {
                timeRemain.toCountdownText("%1\$02d:%2\$02d:%3\$02d:%4\$02d")
            } else if (chronometer.timePatterIsMinAndSecond) {
                // Minute-and-second mode drops whole days and hours: 90,061 s loses 86,400 and
                // then 3,600, leaving 61 s, which becomes 1 minute and 1 second.
                if (timeRemain >= 86400) {
                    timeRemain -= (timeRemain / 86400).toInt() * 86400
                }
                if (timeRemain >= 3600) {
                    timeRemain -= (timeRemain / 3600) * 3600
                }
                var min: Long = 0
                if (timeRemain >= 60) {
                    min = timeRemain / 60
                    timeRemain -= 60 * min
                }
                val sb = StringBuilder(11)
                // The pattern receives minutes first, then seconds.
                val formatter = Formatter(sb).format(showText, min, timeRemain)
                val formatText = formatter.toString()
                formatter.close()
                formatText
            } else {
                timeRemain.toCountdownText(showText)
            }
            val spannableStringBuilder = SpannableStringBuilder(showText)
            // Digit pairs start every 3 characters with the default pattern and every 5 with a
            // custom one; a custom pattern needs text of at least 17 characters.
            if (chronometer.styled) {
                val step = if (chronometer.timePattern == null) 3 else 5
                // With a custom pattern the four spans cover characters 0–1, 5–6, 10–11 and 15–16.
                spannableStringBuilder.setSpan(
                    ColorSpan(
                        ContextCompat.getColor(
                            chronometer.context,
                            R.color.colorAccent
                        )
                    ), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ColorSpan(
                        ContextCompat.getColor(
                            chronometer.context,
                            R.color.colorAccent
                        )
                    ), step, step + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ColorSpan(
                        ContextCompat.getColor(
                            chronometer.context,
                            R.color.colorAccent
                        )
                    ), 2 * step, 2 * step + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ColorSpan(
                        ContextCompat.getColor(
                            chronometer.context,
                            R.color.colorAccent
                        )
                    ), 3 * step, 3 * step + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            chronometer.text = spannableStringBuilder
            // Each tick schedules the next on the view, so the loop ends only at zero or when this
            // runnable is removed from the view's callbacks.
            chronometer.postDelayed(this, 1000L)
        } else {
            chronometer.isTicking = false
            // Without a finish listener, the text becomes "OVER".
            chronometer.onTimerFinishListener?.invoke() ?: run {
                chronometer.text = "OVER"
            }
        }
    }

}
