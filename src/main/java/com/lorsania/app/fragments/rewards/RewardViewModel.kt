package com.lorsania.app.fragments.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.ShelfApi
import api.service.UserApi
import app.content2.CallbackDispatcher
import com.lorsania.app.fragments.history.ConverterRegistry
import di.ApiProvider
import app.mvi.BaseViewModel
import repository.UserApiImpl

class RewardViewModel constructor(
    val service: ShelfApi,
    val store: UserApi,
) : BaseViewModel<RewardViewState, RewardEvent2, RewardEffect>() {

    /**
     * Each pipeline filters the same intentSubject. Their outputs are merged and folded into a
     * single state.
     */
    init {
        val pageLoadEffect = ti.l_2(
            ti.t_2(
                ti.i_2(intentSubject, RewardPageFilter.ONE_CASE), //过滤
                RewardStateMapper.ONE_CASE, //转换
            ),
            RewardsEffects(this, 0), //执行Effect
        )

        val pageLoadSuccess = ti.t_2(ti.i_2(intentSubject, ConverterRegistry.MAPPER_ERROR), RewardPageCombiner.ONE_CASE)
            .i(RewardsReducer(this))

        val changePage = ti.l_2(
            ti.t_2(ti.i_2(intentSubject, RewardEventFilter.TWO_CASE), RewardStateMapper.TWO_CASE),
            RewardsEffects(this, 1),
        )

        val initSignInList = ti.l_2(
            ti.t_2(ti.i_2(intentSubject, ConverterRegistry.MAPPER_LIST), ConverterRegistry.MAPPER_REWARD_ITEM),
            RewardsInitEffect(this),
        )

        // a refresh is emitted first, then the sign-in list updates follow
        val intentEffect = ti.b_2(
            fi.l_2.m(
                ti.s_2(RewardEvent.RefreshEvent),
                initSignInList,
            ), fi.e_2.a
        )

        // All four streams are merged, so results from any of them reach the same reducer.
        val stateObservable = fi.l_2.o(
            pageLoadEffect, pageLoadSuccess, changePage, intentEffect
        )

        // Folding starts from a default RewardViewState. Each result is passed to stateSubject
        // through CallbackDispatcher.
        val disposable = ti.g_2(
            ti.e_2(stateObservable.q(RewardViewState(), RewardsReducer(this))),
            CallbackDispatcher(this.stateSubject, 5),
        ).r()

        // This is registered in disposables, which hold the subscription.
        disposables.b(disposable)
    }

    class RewardViewModelFactory : ViewModelProvider.Factory {
        /**
         * This is an unchecked cast: a RewardViewModel is built whatever modelClass is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RewardViewModel(ApiProvider.shelfApi(), UserApiImpl(ApiProvider.store)) as T
    }
}
