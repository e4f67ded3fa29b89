/*
 * A RecyclerView that, inside a ViewPager2, decides for each gesture whether the pager may
 * intercept. After normal dispatch, each event is checked against the nearest ViewPager2 ancestor.
 * A DOWN blocks interception. Moves past the touch slop release it for perpendicular gestures or
 * for parallel ones the list cannot continue. Once the list claims a parallel drag, interception
 * stays blocked for the rest of the gesture. None of this runs unless the list can scroll along
 * the pager's axis.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Latched true once the list claims a parallel drag, after which later MOVE events leave the
     * disallow request alone; reset only on DOWN.
     */
    private var childHandledTouch = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Walks up the parent chain to the nearest ViewPager2, or null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                val p = v.parent
                v = if (p is View) p else null
            }
            return v as? ViewPager2
        }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        val viewPager = parentViewPager
        if (viewPager != null) {
            val orientation = viewPager.orientation
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // If the list cannot scroll either way along the pager's axis, nothing is requested
            // and the pager handles swipes as usual.
            if (canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.x
                        downY = ev.y
                        childHandledTouch = false
                        // Disallow VP2 from intercepting
                        parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = ev.x - downX
                        val dy = ev.y - downY
                        // Movement along the pager's axis counts half, so a parallel drag must be
                        // at least twice the cross movement: with a horizontal pager and slop 16,
                        // dx 40 and dy 10 give 20 against 10, a parallel gesture.
                        val scaledDx = abs(dx) * (if (isHorizontal) .5f else 1f)
                        val scaledDy = abs(dy) * (if (isHorizontal) 1f else .5f)

                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            if (!childHandledTouch && (isHorizontal == (scaledDy > scaledDx))) {
                                // Gesture is PERPENDICULAR, don't intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else if (!childHandledTouch && canScrollInDirection(orientation, if (isHorizontal) dx else dy)) {
                                // Child can handle the PARALLEL scroll, mark as handled
                                childHandledTouch = true
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else if (!childHandledTouch) {
                                // No more PARALLEL scrolling left, don't intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        return handled
    }

    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // We use -sign because the scrollHorizontally API is the opposite of
        // ViewPager2 API. ex: canScrollHorizontally(-1) means the view
        // can be dragged to right and canScrollHorizontally(1) means the view can
        // be dragged to the left.
        val scrollDirection = -direction.sign
        // RecyclerView's HORIZONTAL and VERTICAL hold the same values as ViewPager2's
        // orientations; any other orientation throws.
        return when (orientation) {
            HORIZONTAL -> canScrollHorizontally(scrollDirection.toInt())
            VERTICAL -> canScrollVertically(scrollDirection.toInt())
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(e)
    }
}
