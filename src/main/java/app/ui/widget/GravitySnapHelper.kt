/*
 * Snaps a RecyclerView with a LinearLayoutManager so the item nearest a chosen edge, or the
 * center, comes to rest there. The base SnapHelper asks findSnapView for the target, which picks
 * the nearest child via findCenterView and records its adapter position. It then asks
 * calculateDistanceToFinalSnap for the remaining offset. Flings go through createScroller, which
 * recomputes that offset once the target appears. attachToRecyclerView must run first, since it
 * installs the SnapScrollListener that turns snapPosition and isScrolling into
 * OnSnapPositionChangeListener calls.
 */
package app.ui.widget

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * Snap helper that snaps the attached [RecyclerView] to its start, end, top, bottom or center.
 *
 * @param gravity Gravity value (Gravity.START | Gravity.END | Gravity.TOP | Gravity.BOTTOM | Gravity.CENTER)
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    /**
     * True when the default locale is right-to-left; it is set only on attach and only for START
     * or END gravity, so it stays false for TOP, BOTTOM and CENTER.
     */
    private var reverseLayout: Boolean = false

    /**
     * As the accessors below create them, horizontalHelper holds a vertical OrientationHelper and
     * verticalHelper a horizontal one.
     */
    private var horizontalHelper: OrientationHelper? = null
    private var verticalHelper: OrientationHelper? = null

    /**
     * The attached RecyclerView, or null; findSnapView dereferences it, so it must only run while
     * attached.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Kept as one instance so attaching elsewhere can remove it from the previous RecyclerView.
     */
    private val scrollListener = SnapScrollListener(this)

    internal var listener: OnSnapPositionChangeListener? = null
    internal var isScrolling: Boolean = false
    /**
     * Adapter position of the last view findSnapView returned, or NO_POSITION if it found none.
     */
    internal var snapPosition = 0

    private var allowLast: Boolean = true
    /**
     * Acts as milliseconds per inch for the fling smooth scroller; see calculateSpeedPerPixel.
     */
    private var maxFlingDp = 100f
    private var maxFlingPosition = -1
    private var flingFraction = -1f

    /**
     * Set through listener; SnapScrollListener calls it when a scroll ends at idle with a valid
     * snapPosition.
     */
    interface OnSnapPositionChangeListener {

        /**
         * Called when scrolling settles on a snapped item.
         */
        fun onSnapPositionChanged()
    }

    /* Initialization */
    init {
        // Gravity must equal one of the five constants exactly; a combination such as START with
        // TOP throws IllegalArgumentException.
        require(!(gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM &&
                gravity != Gravity.TOP && gravity != Gravity.CENTER)) { "Invalid gravity value. Use START | END | BOTTOM | TOP | CENTER constants" }
    }

    /**
     * Returns a horizontal OrientationHelper, rebuilt whenever the layout manager is not the same
     * instance as the cached helper's.
     */
    private fun verticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun horizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Detaches from the previous RecyclerView first, so it no longer reports scrolls here.
        if (this.recyclerView != null) {
            this.recyclerView!!.removeOnScrollListener(scrollListener)
        }

        if (recyclerView != null) {
            // The base attach throws IllegalStateException if a fling listener is already set, so
            // any existing one is cleared first.
            recyclerView.setOnFlingListener(null)

            if (gravity == Gravity.START || gravity == Gravity.END) {
                val layoutDirection: Int
                // Read once per attach, so a later locale change only counts after reattaching.
                layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())

                reverseLayout = layoutDirection == View.LAYOUT_DIRECTION_RTL
            }

            recyclerView.addOnScrollListener(scrollListener)

            this.recyclerView = recyclerView
        } else {
            this.recyclerView = null
        }
        // Runs last, so the base class's listeners and its initial snap already see reverseLayout
        // and the new recyclerView.
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Returns {dx, dy} still needed to align targetView with the gravity's edge; only the axis the
     * layout scrolls along can be nonzero.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager, targetView: View
    ): IntArray {
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)!!
        }

        val out = IntArray(2)
        if (layoutManager !is LinearLayoutManager) {
            // Other layout managers get {0, 0}, so there is no snap movement.
            return out
        }

        if (layoutManager.canScrollHorizontally()) {
            // Groups as (RTL and END) or (LTR and START); both measure from the view's left edge,
            // the horizontal helper's start.
            if (reverseLayout && gravity == Gravity.END || !reverseLayout && gravity == Gravity.START) {
                verticalHelper(layoutManager).let {
                    val distance = it.getDecoratedStart(targetView)
                    // If distance is at least half of startAfterPadding, the other edge is nearer: with 400,
                    // 250 gives -150 and 100 stays 100.
                    out[0] = if (distance >= it.startAfterPadding / 2) {
                        distance - it.startAfterPadding
                    } else {
                        distance
                    }
                }
            } else {
                // The other horizontal case measures from the view's end edge through
                // distanceToStart.
                out[0] = distanceToStart(targetView, verticalHelper(layoutManager))
            }
        } else if (layoutManager.canScrollVertically()) {
            // On a vertical list only TOP measures from the top; BOTTOM, and START or END as well,
            // go through distanceToStart.
            if (gravity == Gravity.TOP) {
                horizontalHelper(layoutManager).let {
                    val distance = it.getDecoratedStart(targetView)
                    out[1] = if (distance >= it.startAfterPadding / 2) {
                        distance - it.startAfterPadding
                    } else {
                        distance
                    }
                }
            } else {
                out[1] = distanceToStart(targetView, horizontalHelper(layoutManager))
            }
        }

        return out
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        // While maxFlingPosition and flingFraction are both -1, or nothing is attached or no
        // helper has been created yet, LinearSnapHelper's own fling distance is used.
        if (recyclerView == null || horizontalHelper == null && verticalHelper == null ||
            maxFlingPosition == -1 && flingFraction == -1f
        ) {
            return super.calculateScrollDistance(velocityX, velocityY)
        }

        val out = IntArray(2)

        val context = recyclerView!!.context
        val interpolator = DecelerateInterpolator()
        val scroller = Scroller(context, interpolator)

        // Calc X & Y finish pos
        var xPos: Int
        if (flingFraction != -1f) {
            xPos = if (horizontalHelper != null) {
                (recyclerView!!.height * flingFraction).toInt()
            } else if (verticalHelper != null) {
                (recyclerView!!.width * flingFraction).toInt()
            } else {
                Integer.MAX_VALUE
            }
        } else if (maxFlingPosition == -1) {
            xPos = Integer.MAX_VALUE
        } else {
            xPos = maxFlingPosition
        }
        scroller.fling(0, 0, velocityX, velocityY, -xPos, xPos, -xPos, xPos)

        out[0] = scroller.finalX
        out[1] = scroller.finalY

        return out
    }

    /**
     * Returns null for layout managers without scroll vectors or when detached, so no snapping
     * smooth scroller is built for the fling.
     */
    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return recyclerView?.let {
                object : LinearSmoothScroller(it.context) {

                    override fun onTargetFound(
                        targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action
                    ) {
                        if (recyclerView == null || recyclerView!!.layoutManager == null) {
                            // No attached RecyclerView or layout manager: nothing to do.
                            return
                        }

                        // Once the target is laid out, its distance is recomputed with this
                        // helper's gravity rules, so the fling ends on the chosen edge.
                        val snapDistances = calculateDistanceToFinalSnap(
                            recyclerView!!.layoutManager!!, targetView
                        )
                        val dx = snapDistances[0]
                        val dy = snapDistances[1]
                        // Duration comes from the longer axis: dx -120 and dy 0 give 120 px. A
                        // zero distance gives zero time, so an aligned target leaves the action
                        // unchanged.
                        val distance = Math.max(Math.abs(dx), Math.abs(dy))
                        val time = calculateTimeForDeceleration(distance)
                        if (time > 0) {
                            action.update(dx, dy, time, mDecelerateInterpolator)
                        }
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // At 480 dpi this is 100 / 480 ≈ 0.208 ms per pixel, so 1,000 px take
                        // about 209 ms before the deceleration factor is applied.
                        return maxFlingDp / displayMetrics.densityDpi
                    }
                }
            }
        }
        return null
    }

    /**
     * START and END use the horizontal helper, TOP and BOTTOM use the vertical one passed as START
     * and END, and CENTER follows the scroll direction.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val snapView: View? = when (gravity) {
            Gravity.START -> findCenterView(layoutManager, verticalHelper(layoutManager), Gravity.START)
            Gravity.END -> findCenterView(layoutManager, verticalHelper(layoutManager), Gravity.END)
            Gravity.BOTTOM -> findCenterView(layoutManager, horizontalHelper(layoutManager), Gravity.END)
            Gravity.TOP -> findCenterView(layoutManager, horizontalHelper(layoutManager), Gravity.START)
            Gravity.CENTER -> if (layoutManager.canScrollHorizontally()) {
                findCenterView(layoutManager, verticalHelper(layoutManager), Gravity.CENTER)
            } else {
                findCenterView(layoutManager, horizontalHelper(layoutManager), Gravity.CENTER)
            }
            else -> null
        }
        // Stored for SnapScrollListener, which reports a settled scroll only when this is a real
        // position.
        snapPosition =
            if (snapView == null) RecyclerView.NO_POSITION else recyclerView!!.getChildAdapterPosition(snapView)

        return snapView
    }

    /**
     * Finds the view nearest to the snap position for the given gravity.
     *
     * @param layoutManager LayoutManager associated with attached RecyclerView.
     * @param helper        OrientationHelper associated with given LayoutManager.
     * @param gravity       Gravity to which helper is attached to.
     * @return The nearest view, or null if there is none to snap to.
     */
    fun findCenterView(
        layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper, gravity: Int
    ): View? {
        val childCount = layoutManager.childCount
        // An empty layout or a non-linear layout manager yields no snap view.
        if (childCount == 0 || layoutManager !is LinearLayoutManager) {
            return null
        }

        val firstChildPosition: Int
        val isReverseLayout = layoutManager.reverseLayout
        if (!isReverseLayout && this.gravity == Gravity.START || isReverseLayout && this.gravity == Gravity.END
            || !isReverseLayout && this.gravity == Gravity.TOP || isReverseLayout && this.gravity == Gravity.BOTTOM
        ) {
            firstChildPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (firstChildPosition == layoutManager.itemCount - 1 && !allowLast) {
                return null
            }
        } else if (this.gravity == Gravity.CENTER) {
            firstChildPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if ((firstChildPosition == 0 || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) && !allowLast) {
                return null
            }
        } else {
            firstChildPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstChildPosition == 0 && !allowLast) {
                return null
            }
        }

        var closestChild: View? = null
        var absClosest = Integer.MAX_VALUE

        val parentStart: Int
        if (layoutManager.clipToPadding) {
            // With clipToPadding the reference is the middle of the padded area: padding start 20
            // and total space 960 give 20 + 480 = 500.
            parentStart = helper.startAfterPadding + helper.totalSpace / 2
        } else {
            // Example: with end at 1000 the reference point is 500.
            parentStart = helper.end / 2
        }

        // Uses the gravity argument together with the locale's reverseLayout: TOP and BOTTOM
        // arrive as START and END, while CENTER sets neither flag and measures centers.
        val isStart = (gravity == Gravity.START && !reverseLayout
                || gravity == Gravity.END && reverseLayout)

        val isEnd = (gravity == Gravity.START && reverseLayout
                || gravity == Gravity.END && !reverseLayout)

        // Find the child closest to the snap edge or center
        var i = 0
        val count = layoutManager.childCount
        while (i < count) {
            val child = layoutManager.getChildAt(i)
            val absDistance: Int
            if (isStart) {
                // Measured from coordinate 0, not from the padding start.
                absDistance = Math.abs(helper.getDecoratedStart(child)) // Start & Top
            } else if (isEnd) {
                absDistance = Math.abs(helper.getDecoratedEnd(child) - helper.end) // End & Bottom
            } else {
                // Example: measurement 200, start 350 and a reference of 500 give |100 + 350 - 500| = 50.
                absDistance = Math.abs(helper.getDecoratedMeasurement(child) / 2 + helper.getDecoratedStart(child) - parentStart) // CENTER
            }

            /* if child is closer than previous closest, set it as closest */
            if (absDistance < absClosest) {
                // Strict comparison: on a tie the earlier child wins.
                absClosest = absDistance
                closestChild = child
            }
            i++
        }

        return closestChild
    }

    /**
     * Calculates the snap distance for the given view.
     *
     * @param view               View to which distance is calculated.
     * @param orientationHelper  OrientationHelper associated with view.
     * @return Distance to scroll to snap the view.
     */
    fun distanceToStart(view: View, orientationHelper: OrientationHelper): Int {
        val viewPosition = orientationHelper.getDecoratedEnd(view)
        // The threshold is the midpoint of endAfterPadding and end: with 0 and 1000, an end of 700 gives
        // -300 and one of 300 gives 300.
        return if (viewPosition >= orientationHelper.end - (orientationHelper.end - orientationHelper.endAfterPadding) / 2) {
            orientationHelper.getDecoratedEnd(view) - orientationHelper.end
        } else {
            viewPosition - orientationHelper.endAfterPadding
        }
    }
}
