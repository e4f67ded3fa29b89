/*
 * A RecyclerView that works out touch handling with an enclosing ViewPager2 in two ways.
 * dispatchTouchEvent asks the parent chain not to intercept while each step of a drag is more
 * horizontal than vertical, and releases on UP. onTouchEvent uses the pager found on attach and
 * switches its user input on or off during a move. As a result the pager only pages at the list's
 * ends or on mostly horizontal drags.
 */
package elritix.io.component.widget

import android.content.Context
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 * 解决与ViewPager2的RecyclerView在滑动时的冲突
 *
 */
class NoConflictRecyclerView : RecyclerView {

    /**
     * Coordinates of the previous event, updated on every dispatch so MOVE compares one step, not
     * the whole drag.
     */
    private var lastX = 0
    private var lastY = 0
    private var startX = 0
    private var startY = 0

    private var parentPager: ViewParent? = null

    /**
     * Only a context is taken; a null context throws at the !! assertion.
     */
    constructor(context: Context?) : super(context!!, null, 0)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                // Per-step test: moving from (100,100) to (106,102) is 6 across against 2 down, so
                // interception stays disallowed.
                parent.requestDisallowInterceptTouchEvent(
                    (x - lastX).absoluteValue > (y - lastY).absoluteValue
                )
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps the nearest ViewPager2 ancestor; cleared on detach so no reference to it outlives
        // attachment.
        var parentView = parent
        while (parentView != null) {
            if (parentView is ViewPager2) {
                parentPager = parentView
                break
            }
            parentView = parentView.parent
        }
    }

    override fun onDetachedFromWindow() {
        parentPager = null
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        parentPager?.let {
            val pager = it as ViewPager2
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x.toInt()
                    startY = e.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    //判断滑动方向
                    val toLeft = e.x < startX
                    // Requires a LinearLayoutManager and a non-null adapter, otherwise this
                    // throws. A horizontal list enables paging only at its ends: with 10 items, a
                    // leftward drag pages only when item 9 is fully visible.
                    pager.isUserInputEnabled = if ((layoutManager as LinearLayoutManager).canScrollHorizontally()) {
                        //判断是否为头部或底部
                        when (toLeft) {
                            //只滑动右边页的最后一个item时才允许ViewPager2滑动
                            true -> (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == adapter!!.itemCount - 1
                            //只滑动左边页的第一个item时才允许ViewPager2滑动
                            false -> (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
                        }
                    } else {
                        //判断水平滑动还是垂直滑动
                        (e.x.toInt() - startX).absoluteValue >
                                (e.y.toInt() - startY).absoluteValue
                    }
                }
                MotionEvent.ACTION_UP -> {
                    startX = 0 //重置
                    pager.isUserInputEnabled = true //重置
                }
            }
        }

        return super.onTouchEvent(e)
    }

}
