/*
 * Passes a chip's checked-state change to two listeners in a fixed order. The group listener read
 * from the chip goes first and updates its CheckableGroup's selection, notifying the group only
 * when the check or uncheck reports a change. The chip's plain CompoundButton listener goes second
 * and receives the original button and state.
 */
package app.chip;

import android.widget.CompoundButton;

import checkable.CheckableGroup;
import checkable.CheckableItem;
import checkable.GroupCheckedListener;

import com.google.android.material.chip.Chip;

import java.util.Objects;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    @Override
    public final void onCheckedChanged(CompoundButton other, boolean isChecked) {
        Chip chip = this.chip;
        CheckableItem.OnCheckedChangeListener<Chip> checkedListener = chip.A;
        if (checkedListener != null) {
            // Any non-null group listener on the chip must be a GroupCheckedListener, or this cast
            // throws ClassCastException.
            GroupCheckedListener check = (GroupCheckedListener) checkedListener;
            Objects.requireNonNull(check);
            if (isChecked) {
                CheckableGroup checkedChip = check.group;
                // check returns false when nothing changed, so the group is notified only on a
                // real change.
                if (checkedChip.check(chip)) {
                    check.group.notifyCheckedChanged();
                }
            } else {
                CheckableGroup checkedChip = check.group;
                // Passing the group's selectionRequired lets uncheck refuse, for example when this
                // chip is the last checked one; a refusal returns false and skips the
                // notification.
                if (checkedChip.uncheck(chip, checkedChip.selectionRequired)) {
                    check.group.notifyCheckedChanged();
                }
            }
        }
        // This runs after the group update, so this listener sees the group already settled; it
        // runs even when the chip has no group listener.
        CompoundButton.OnCheckedChangeListener checkedListener2 = this.chip.z;
        if (checkedListener2 != null) {
            checkedListener2.onCheckedChanged(other, isChecked);
        }
    }

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }
}
