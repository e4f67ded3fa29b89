/*
 * A scrolling behavior that keeps the standard placement of the child under an AppBarLayout. It
 * also sets the child's bottom padding to the app bar's top plus its total scroll range.
 */
package group.video.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

/**
 * 用于消除appbar滚动到一定距离后, 露出头部
 */
class FixScrollHeightBehavior : AppBarLayout.ScrollingViewBehavior {
    constructor() : super() {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val appBarLayout = dependency as AppBarLayout
        super.onDependentViewChanged(parent, child, dependency)
        // At rest (top 0) with a 300 px scroll range, the padding is 300. Fully collapsed (top
        // -300), it becomes 0.
        val bottom = appBarLayout.top + appBarLayout.totalScrollRange
        // The padding is set and a layout requested only when the value changes. The return value
        // tells CoordinatorLayout whether the child was changed.
        val update = bottom != child.paddingBottom
        if (update) {
            child.setPadding(
                child.paddingLeft, child.paddingTop,
                child.paddingRight, bottom
            )
            child.requestLayout()
        }
        return update
    }
}
