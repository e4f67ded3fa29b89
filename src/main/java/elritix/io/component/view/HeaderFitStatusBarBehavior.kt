/*
 * Pushes a CoordinatorLayout header's content below the status bar and, when the header is a
 * LinearLayout, aligns its children to the bottom. The child must be a ViewGroup, since every
 * callback casts it. Insets are added to the header's original top padding. Returning false from
 * the layout and measure callbacks leaves both to the coordinator's defaults.
 */
package elritix.io.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

class HeaderFitStatusBarBehavior<V : ViewGroup> : CoordinatorLayout.Behavior<View> {

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var basePaddingTop: Int? = null

    override fun onApplyWindowInsets(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val v = child as ViewGroup
        // The first pass stores the original top padding, so later inset dispatches add to that
        // base instead of stacking: a base of 8px with a 24px inset always gives 32px.
        val baseTop = basePaddingTop ?: v.paddingTop.also { basePaddingTop = it }
        v.setPadding(
            v.paddingLeft,
            baseTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            v.paddingRight,
            v.paddingBottom
        )
        return insets
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val v = child as ViewGroup
        if (v is LinearLayout) {
            v.gravity = Gravity.BOTTOM
        }
        return false
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val v = child as ViewGroup
        // false keeps the default measurement
        return false
    }

}
