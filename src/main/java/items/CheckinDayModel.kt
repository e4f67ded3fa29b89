/*
 * Epoxy rebinds a row when equals reports the model changed. Here the check covers the item and
 * the signed-day count.
 */
package items

import app.model.WelfareSignItem
import app.rewards.ui.CheckInItemModel

/**
 * The built form of [CheckInItemModel] (what Epoxy's processor would generate): chained setters,
 * and equality over the shown day so a changed day is bound again.
 */
class CheckinDayModel : CheckInItemModel() {
    fun setIdentifier(id: CharSequence) = apply { id(id) }
    fun setSignedDay(day: Int) = apply { checkInDays = day }
    fun setItem(item: WelfareSignItem) = apply { this.item = item }

    override fun equals(other: Any?) = other is CheckinDayModel && super.equals(other) &&
        item == other.item && item.selected == other.item.selected && checkInDays == other.checkInDays

    override fun hashCode() = 31 * super.hashCode() + item.hashCode()
}
