/*
 * A closed set of events for the rewards screen: a refresh, coded error, toast and message
 * notices, a dialog recommendation, an index selection, claiming everything, and a loaded result.
 */
package com.lorsania.app.fragments.rewards

import app.model.ActOperation
import app.model.BenefitItem
import app.model.DialogRecommend
import app.model.Recommend2 as RecommendGroup
import app.model.WelfareSign

sealed interface RewardEvent {

    object RefreshEvent : RewardEvent

    data class ShowErrorEvent(val code: Int, val desc: String) : RewardEvent

    data class ToastEvent(val code: Int, val desc: String) : RewardEvent

    data class RecommendEvent(val recommend: DialogRecommend) : RewardEvent

    data class SelectIndexEvent(val index: Int) : RewardEvent

    object ClaimAllEvent : RewardEvent

    data class ShowMessageEvent(val code: Int, val desc: String) : RewardEvent

    data class ErrorEvent(val code: Int, val desc: String) : RewardEvent

    /**
     * Carries one load's results together: the check-in record, the mission list, activity
     * operations and a recommendation group.
     */
    data class LoadedState(
        val checkin: WelfareSign,
        val missions: List<BenefitItem>,
        val act: List<ActOperation>,
        val recommend: RecommendGroup
    ) : RewardEvent
}
