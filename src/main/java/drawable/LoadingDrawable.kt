/*
 * A ValueAnimator drives angle from 0 to 360 each second without end, and each tick invalidates
 * the drawable. draw then strokes a 90-degree arc starting at the current angle.
 */
package drawable

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/** Spinner: a quarter arc in the given colour, turning once a second while started. */
class LoadingDrawable(private val colors: ColorStateList) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        // invalidateSelf only reaches a host through the drawable's callback. Without one the
        // angle advances but nothing repaints.
        addUpdateListener { angle = it.animatedValue as Float; invalidateSelf() }
    }

    val isAnimating: Boolean get() = animator.isStarted

    override fun draw(canvas: Canvas) {
        // The stroke is a tenth of the shorter side and insets the circle: 40 by 60 bounds give a
        // 4 px stroke on a centred 32 px circle.
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        paint.strokeWidth = size / 10
        paint.color = colors.getColorForState(state, colors.defaultColor)
        val inset = paint.strokeWidth
        val oval = RectF(bounds.exactCenterX() - size / 2 + inset, bounds.exactCenterY() - size / 2 + inset,
            bounds.exactCenterX() + size / 2 - inset, bounds.exactCenterY() + size / 2 - inset)
        canvas.drawArc(oval, angle, 90f, false, paint)
    }

    override fun start() = animator.start()

    /**
     * cancel keeps angle where it was, so the arc stays drawn there; start begins again from 0.
     */
    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = isAnimating

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
