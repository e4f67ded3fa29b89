/*
 * CoordinatorLayout behavior that keeps a child just below the views it depends on. Each time a
 * dependency changes, the child's Y is set to that dependency's bottom plus the child's top
 * margin. For match-parent or wrap-content heights, measuring subtracts the summed measured
 * heights of all dependencies from the parent's height, so the child fits the space left below
 * them. Layout uses the parent's default placement, and dependency changes then move the child.
 */
package elritix.io.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public class BelowAnchorBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Holds the bottom of the dependency reported last; with several dependencies, the last one to
     * change decides the child's position.
     */
    public float anchorBottom;

    public BelowAnchorBehavior() {
        super();
    }

    public BelowAnchorBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        anchorBottom = dependency.getBottom();
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        child.setY(anchorBottom + mlp.topMargin);
        return true;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int parentHeightUsed) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; for a fixed height this returns false, so
        // CoordinatorLayout measures the child itself.
        if (lp.height != -1 && lp.height != -2) return false;
        List<View> dependencies = parent.getDependencies(child);

        int offset = 0;
        for (int i = 0; i < dependencies.size(); i++) {
            offset += dependencies.get(i).getMeasuredHeight();
        }

        if (offset > 0) {
            int heightUsed = offset;

            // Example: a 1200 px parent height with dependencies of 200 and 100 px gives the child
            // 900 px, EXACTLY for MATCH_PARENT and AT_MOST for WRAP_CONTENT; heightUsed is passed
            // as 0 because it is already subtracted.
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                    View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.getSize(parentHeightMeasureSpec) - heightUsed,
                            lp.height == ViewGroup.LayoutParams.MATCH_PARENT
                                    ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), 0);
            return true;
        }
        // No dependencies, or only zero-height ones, leave measuring to the default.
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Default placement only; the Y set in onDependentViewChanged positions the child under
        // its dependency.
        parent.onLayoutChild(child, layoutDirection);
        return true;
    }
}
