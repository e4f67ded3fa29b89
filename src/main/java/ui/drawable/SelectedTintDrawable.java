/*
 * Wraps one drawable so that it is tinted with tintColor through an SRC_ATOP color filter while
 * the view is selected, and shown untinted otherwise. The same drawable is registered for the
 * selected state and the default state, so only the filter changes.
 */
package ui.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectedTintDrawable extends StateListDrawable {
  public int tintColor;

  @Override
  public final boolean onStateChange(int[] state) {
    boolean selected = false;
    int count = state.length;

    // Every entry is scanned, so state_selected is found wherever it sits in the array.
    for (int index = 0; index < count; ++index) {
      int i = state[index];
      // android.R.attr.state_selected
      if (i == 16842913) {
        selected = true;
      }
    }

    if (selected) {
      this.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
    } else {
      this.clearColorFilter();
    }

    return super.onStateChange(state);
  }

  @Override
  public final boolean isStateful() {
    // Returning true makes the framework deliver every state change to onStateChange.
    return true;
  }

  public SelectedTintDrawable(Drawable drawable, int tintColor) {
    this.tintColor = tintColor;
    int selectedState = android.R.attr.state_selected;
    int[] selectedStates = new int[]{selectedState};

    // The selected entry goes in before the empty default set because a StateListDrawable uses the
    // first match, and an empty set matches any state.
    this.addState(selectedStates, drawable);
    int[] defaultStates = new int[0];
    this.addState(defaultStates, drawable);
  }

}
