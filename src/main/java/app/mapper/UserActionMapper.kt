package app.mapper

import action.ActionDetail
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel

/** Server popup details to the [ActionDetail] the action dialogs show. */
object UserActionMapper {

    /** A looping popup (isLoop 1) shows again after loopTime seconds; any other shows once. */
    @JvmStatic
    fun toActionDetail(model: UserActionPopActionDetailModel): ActionDetail = ActionDetail(
        model.id, model.title, model.desc, model.actionName, model.image, model.action,
        model.showType, if (model.isLoop == 1) 2 else 1, model.loopTime.toLong(),
        model.startTime, model.endTime, model.cancelRectF, model.confirmRectF, emptyList(),
        model.popPosition, model.eventId, model.groupId, model.title, model.id.toString(), model.popPosition,
    )
}
