/*
 * Gives a chip view its outline from the chip's ChipDrawable, falling back to a fully transparent
 * outline when the chip has no drawable.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // getChipDrawable's result is cast, so a drawable of another type throws
        // ClassCastException.
        ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // An outline alpha of 0 leaves the view casting no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
