/*
 * Lays out children from left to right and wraps to a new row when the next child would cross the
 * right padding. Horizontal and vertical gaps come from XML attributes. onMeasure runs the same
 * wrapping walk to find the total height, and onLayout places the children. Taps go through a
 * gesture detector to the child under the finger. That child's index picks a tag name from the
 * TopTagsItem reached through the click listener, and the name is passed to that item's listener.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;

import app.callbacks2.CallbackDispatcher;

import group.video.common.ui.home.epoxy_models.TopTagsItem;

import kotlin.jvm.functions.Function1;

import com.lorsania.app.R;

public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels added after each child in a row, from the horizontal_spacing attribute,
     * default 0; verticalSpacing likewise separates rows.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    public GestureDetectorCompat gestureDetector;
    /**
     * Must be a CallbackDispatcher whose target is a TopTagsItem, or a tap on a child throws
     * ClassCastException.
     */
    public OnTagClickListener itemClickListener;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Read attributes:
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                R.styleable.FlowLayout);
        try {
            // The user defines the spacing between the child views horizontally:
            horizontalSpacing = attributes.getDimensionPixelSize(
                    R.styleable.FlowLayout_horizontal_spacing, 0);
            // The user defines the spacing between the child views vertically:
            verticalSpacing = attributes.getDimensionPixelSize(
                    R.styleable.FlowLayout_vertical_spacing, 0);
        } finally {
            attributes.recycle();
        }

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                View tagView = null;
                // Hit test in child order: each child's drawing rect is moved by its X and Y into
                // this layout's coordinates, and the first rect containing the tap wins.
                for (int i = 0, size = getChildCount(); i < size; i++) {
                    Rect r = new Rect();
                    View tmp = getChildAt(i);
                    int l = (int) tmp.getX();
                    int t = (int) tmp.getY();
                    tmp.getDrawingRect(r);
                    r.offset(l, t);
                    if (r.contains(x, y)) {
                        tagView = tmp;
                        break;
                    }
                }
                if (tagView != null && itemClickListener != null) {
                    // The child index selects the tag name, so the children must match
                    // getTopTags() one to one and in the same order.
                    int index = indexOfChild(tagView);
                    TopTagsItem item = (TopTagsItem) ((CallbackDispatcher) itemClickListener).target;
                    Function1 tagClickListener = item.getListener();
                    if (tagClickListener != null) {
                        tagClickListener.invoke(item.getRecommend().getTopTags().get(index).getTagName());
                    }
                    // Once a child is hit, the tap is consumed even when the item has no listener.
                    return true;
                }
                return super.onSingleTapUp(e);
            }
        });
        // With long press off, a long hold released in place still arrives as onSingleTapUp.
        gestureDetector.setIsLongpressEnabled(false);
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = right - left;
        int childLeft = this.getPaddingLeft();
        int childTop = this.getPaddingTop();

        final int paddingRight = this.getPaddingRight();

        final int childCount = this.getChildCount();
        int rowHeight = 0;

        // Children are placed row by row; GONE children take no space here.
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                if (childHeight > rowHeight) {
                    rowHeight = childHeight;
                }

                // Wraps when the child would cross the right padding: in a 500 px layout with 20
                // px right padding, a 100 px child at left 400 ends at 520 > 500, so it starts the
                // next row.
                if (childLeft + childWidth + paddingRight > width) {
                    childLeft = this.getPaddingLeft();
                    childTop += verticalSpacing + rowHeight;
                    rowHeight = childHeight;
                }

                child.layout(childLeft, childTop, childLeft + childWidth,
                        childTop + childHeight);
                // The horizontal gap is added after every child, so the next child starts beyond
                // it.
                childLeft += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec size, so EXACTLY and AT_MOST both fill the space offered.
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int childLeft = paddingLeft;
        int childTop = paddingTop;
        int rowHeight = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured against the full parent specs before its row position is
            // worked out.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (childHeight > rowHeight) {
                rowHeight = childHeight;
            }

            if (childLeft + childWidth + paddingRight > sizeWidth) {
                // On a wrap, the new row already holds this child, so the next left edge starts
                // after the child and its gap.
                childLeft = paddingLeft + childWidth + horizontalSpacing;
                childTop = childTop + rowHeight + verticalSpacing;
                rowHeight = childHeight;
            } else {
                childLeft += childWidth + horizontalSpacing;
            }
        }
        // Height is the last row's top plus its height plus the bottom padding; resolveSize then
        // keeps it within an AT_MOST or EXACTLY limit.
        int sizeHeight = childTop + rowHeight + paddingBottom;
        setMeasuredDimension(sizeWidth,
                View.resolveSize(sizeHeight, heightMeasureSpec));
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and the detector's result becomes this view's
        // return value.
        return gestureDetector.onTouchEvent(event);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setItemClickListener(OnTagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Has no methods; the tap handler casts it to CallbackDispatcher.
     */
    public interface OnTagClickListener {
    }

}
