package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import click.ClickListener;

/**
 * Each click passes the fixed state given at construction to sheet.G and returns true, so the
 * click counts as handled.
 */
public final class SheetStateClickListener implements ClickListener {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {

        this.sheet = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean onClick(View view) {
        sheet.G(state);
        return true;
    }
}
