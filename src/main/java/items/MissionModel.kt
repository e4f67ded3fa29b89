/*
 * Each setter returns the model for chaining. Equality adds the mission to Epoxy's base comparison
 * and leaves out the button callback, so a fresh lambda alone does not make Epoxy rebind the row.
 */
package items

import app.model.BenefitItem
import app.rewards.ui.MissionItemModel
import com.airbnb.epoxy.EpoxyModel

/** The built form of [MissionItemModel]: chained setters, equality over the mission. */
class MissionModel : MissionItemModel() {
    fun setIdentifier(id: CharSequence) = apply { id(id) }
    fun setSpanSizeOverride(span: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(span) }
    fun setMission(mission: BenefitItem) = apply { this.mission = mission }
    fun setOnButtonClick(click: (BenefitItem) -> Unit) = apply { onClick = click }

    override fun equals(other: Any?) = other is MissionModel && super.equals(other) && mission == other.mission

    override fun hashCode() = 31 * super.hashCode() + mission.hashCode()
}
