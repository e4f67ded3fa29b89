package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Each accessibility action passes the fixed state given at construction to sheet.setState and
 * returns true, so the action counts as handled.
 */
public final class SheetStateClickListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int state) {

        this.sheet = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        sheet.setState(state);
        return true;
    }
}
