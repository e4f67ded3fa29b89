/*
 * Immutable state of the reward screen. The defaults (loading status, empty lists, premium "0")
 * form the seed state that the view model folds events into, and each change yields a new copy.
 */
package com.lorsania.app.fragments.rewards

import app.model.Banner
import app.model.BenefitItem
import app.model.Recommend2 as RecommendGroup
import app.model.WelfareSignItem
import resource.ResourceStatus

data class RewardViewState constructor(
    val refreshing: Boolean = false,
    val state: ResourceStatus = ResourceStatus.Loading,
    val todayPrimum: String = "0",
    val checkinList: List<WelfareSignItem> = emptyList(),
    val checking: Boolean = false,
    val todayIndex: Int = 0,
    val todayCheck: Boolean = false,
    val missions: List<BenefitItem> = emptyList(),
    val banner: List<Banner> = emptyList(),
    val recommend: RecommendGroup = RecommendGroup("", emptyList(), 0, 0, 0),
)
