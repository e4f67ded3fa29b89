package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class FloatAnchorBehavior extends CoordinatorLayout.Behavior<View> {

    public FloatAnchorBehavior() {
        super();
    }

    public FloatAnchorBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        final float lY = dependency.getY();// the y of the dependency
        // Centres the child on the dependency's bottom edge; e.g. y 100, height 200, child 40 and
        // translation 0 give 280.
        int finalY = (int) (lY + dependency.getMeasuredHeight() - child.getMeasuredHeight() / 2);// vertical offset for the child

        // offsetTopAndBottom moves by a delta, so the offset is taken from the child's current top.
        child.offsetTopAndBottom(finalY - child.getTop());
        return true;
    }
}
