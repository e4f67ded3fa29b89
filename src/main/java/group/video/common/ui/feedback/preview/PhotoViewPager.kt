/*
 * Wraps only the intercept check; ViewPager's own touch handling is left as it is.
 */
package group.video.common.ui.feedback.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The preview's pager. A zoomed image's multi-touch can hand ViewPager a pointer index that is
 * already gone; that gesture is dropped instead of crashing.
 */
class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        // Returning false means the pager does not take over this event, so it stays with the
        // child view.
        false
    }
}
