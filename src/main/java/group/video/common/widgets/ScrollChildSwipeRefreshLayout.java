package group.video.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    public View mScrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(com.lorsania.app.R.color.colorAccent);
    }

    /**
     * When a child is set, its ability to scroll up decides the result instead of super.canChildScrollUp().
     * Passing null restores the default.
     */
    @Override
    public final boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            return mScrollUpChild.canScrollVertically(-1);
        } else {
            return super.canChildScrollUp();
        }
    }

    public void setScollUpChild(View child) {
        mScrollUpChild = child;
    }
}
