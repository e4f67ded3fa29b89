package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

open class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Nearest ViewPager2 ancestor, walked up on every call; null when there is none.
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

    /**
     * Only the first child is checked for scrolling.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Returns true if the [child] view can scroll along [orientation] in the direction
     * given by the sign of [direction].
     */
    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // We use -sign because the scrollHorizontally API is the opposite of
        // ViewPager2 API. ex: canScrollHorizontally(-1) means the view
        // can be dragged to right and canScrollHorizontally(1) means the view can
        // be dragged to the left.
        val scrollDirection = -direction.sign
        // Any other orientation throws.
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(scrollDirection.toInt())
                ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(scrollDirection.toInt()) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a ViewPager2 ancestor the default interception applies.
        val viewPager = parentViewPager ?: return super.onInterceptTouchEvent(e)
        val orientation = viewPager.orientation
        val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

        // Check if the layout can be scrolled by the swipe direction.
        // If it can, then we can handle the swipe
        if (canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f)) {
            // When the child cannot scroll either way nothing is requested and the pager
            // intercepts as usual.
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    // Disallow ViewPager2 from intercepting touch events.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx: Float = e.x - downX
                    val dy: Float = e.y - downY
                    // If the user swipes in HORIZONTAL direction and RecyclerView
                    // can be scrolled to left or right, we tell ViewPager2 to
                    // not intercept the touch event by calling
                    // requestDisallowInterceptTouchEvent(true)
                    // If the user swipes in VERTICAL direction, and RecyclerView
                    // can be scrolled to top or bottom, then we also don't allow
                    // ViewPager2 to intercept the event.

                    var scaledDx: Float = dx.absoluteValue * if (isHorizontal) .5f else 1f
                    // The pager's axis counts half, so a drag is parallel only if it is over twice
                    // as long on that axis: in a horizontal pager dx 30, dy 20 gives 15 < 20,
                    // perpendicular.
                    var scaledDy: Float = dy.absoluteValue * if (isHorizontal) 1f else .5f
                    // Nothing is decided until the drag passes touch slop.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canScrollInDirection(orientation, if (isHorizontal) dx else dy)) {
                                // Child can scroll, disallow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        // Never intercepts beyond FrameLayout's default; it only steers ancestors through
        // requestDisallowInterceptTouchEvent, which a ViewGroup passes up to its own parent.
        return super.onInterceptTouchEvent(e)
    }
}
