/*
 * Applies window insets to a bottom sheet's view, the sheet's flags deciding which padding sides
 * and margins follow the insets. Padding is computed from the relative padding passed in plus the
 * matching inset, and the top padding is kept as is. Margins are written only when they differ.
 * Afterwards the sheet is updated when a flag or fitPeekToInsets asks for it. The insets are
 * returned unchanged.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.InsetsCompat;

import ob.o_2;

public final class SheetInsetsListener implements o_2.b_2 {
    public final BottomSheetBehavior sheet;
    public final boolean fitPeekToInsets;

    public SheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean fitPeekToInsets) {

        this.sheet = bottomSheetBehavior;
        this.fitPeekToInsets = fitPeekToInsets;
    }

    @Override
    public final InsetsCompat a(View view, InsetsCompat insets, o_2.c_2 relativePadding) {



        i2.b_2 systemInsets = insets.getInsets(7);
        i2.b_2 gestureInsets = insets.getInsets(32);
        sheet.v = systemInsets.b;
        // When isRtl is true, relativePadding.a and .c swap sides, so the start and end padding
        // land on the correct physical edges.
        boolean isRtl = o_2.d(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (sheet.n) {
            sheet.u = insets.getBottomInset();
            paddingBottom = relativePadding.d + sheet.u;
        }
        if (sheet.o) {
            paddingLeft = (isRtl ? relativePadding.c : relativePadding.a) + systemInsets.a;
        }
        if (sheet.p) {
            paddingRight = (isRtl ? relativePadding.a : relativePadding.c) + systemInsets.c;
        }
        // The cast throws ClassCastException unless the view's layout params are
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int marginsChanged = 0;
        if (sheet.r) {
            int leftMargin = marginLayoutParams.leftMargin;
            int insetLeft = systemInsets.a;
            if (leftMargin != insetLeft) {
                marginLayoutParams.leftMargin = insetLeft;
                marginsChanged = 1;
            }
        }
        if (sheet.s) {
            int rightMargin = marginLayoutParams.rightMargin;
            int insetRight = systemInsets.c;
            if (rightMargin != insetRight) {
                marginLayoutParams.rightMargin = insetRight;
                marginsChanged = 1;
            }
        }
        if (sheet.t) {
            int topMargin = marginLayoutParams.topMargin;
            int insetTop = systemInsets.b;
            if (topMargin != insetTop) {
                marginLayoutParams.topMargin = insetTop;
                marginsChanged = 1;
            }
        }
        // setLayoutParams is called only if some margin actually changed, which avoids an extra
        // layout pass on every inset dispatch.
        if (marginsChanged != 0) {
            view.setLayoutParams(marginLayoutParams);
        }


        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (fitPeekToInsets) {
            sheet.l = gestureInsets.d;
        }
        if (sheet.n || fitPeekToInsets) {
            sheet.N();
        }
        // The same insets object is returned, so views further down the tree receive the insets
        // too.
        return insets;
    }
}
