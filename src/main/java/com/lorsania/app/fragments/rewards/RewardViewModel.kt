/*
 * Turns screen intents into view states. Intents from intentSubject are split by type into four
 * streams, each mapped to RewardEvent values, then merged and folded by RewardsReducer into
 * RewardViewState values pushed to stateSubject. The factory builds the view model with services
 * from AppLocale.
 */
package com.lorsania.app.fragments.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.ShelfApi
import api.service.UserApi
import app.account.LotteryRepository
import locator.AppLocale
import app.mvi.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class RewardViewModel constructor(
    @JvmField val service: ShelfApi,
    @JvmField val store: UserApi,
) : BaseViewModel<RewardViewState, RewardEvent2, RewardEffect>() {

    init {
        val pageLoadEffect = intentSubject
            .filter(RewardPageFilter.ONE_CASE) //过滤
            .map(RewardStateMapper.ONE_CASE) //转换
            .flatMapSingle(RewardsEffects(this, 0) as Function<Any, Single<RewardEvent>>) //执行Effect

        // Only Start intents reach this stream, which uses RewardsReducer as its flat-mapping
        // function.
        val pageLoadSuccess = intentSubject.filter { it is RewardEvent2.Start }.map { it as RewardEvent2.Start }
            .flatMap(RewardsReducer(this) as Function<Any, Observable<RewardEvent>>)

        val changePage = intentSubject
            .filter(RewardEventFilter.TWO_CASE)
            .map(RewardStateMapper.TWO_CASE)
            .flatMapSingle(RewardsEffects(this, 1) as Function<Any, Single<RewardEvent>>)

        // Each DialogShown intent is run through RewardsInitEffect.
        val initSignInList = intentSubject.filter { it is RewardEvent2.DialogShown }.map { it as RewardEvent2.DialogShown }
            .flatMapSingle(RewardsInitEffect(this) as Function<Any, Single<RewardEvent>>)

        // a refresh is emitted first, then the sign-in list updates follow
        val intentEffect = Observable.concat(
            Observable.just<RewardEvent>(RewardEvent.RefreshEvent),
            initSignInList,
        )

        val stateObservable = Observable.merge(
            pageLoadEffect, pageLoadSuccess, changePage, intentEffect
        )

        // Folding starts from a default RewardViewState. Each new state is passed to stateSubject.
        val disposable = stateObservable.scan(RewardViewState(), RewardsReducer(this) as BiFunction<RewardViewState, RewardEvent, RewardViewState>)
            .distinctUntilChanged()
            .subscribe(stateSubject::onNext)

        // Keeping the subscription in disposables lets it be disposed together with the others.
        disposables.add(disposable)
    }

    class RewardViewModelFactory : ViewModelProvider.Factory {
        /**
         * The requested modelClass is ignored; a RewardViewModel is always returned through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RewardViewModel(AppLocale.shelfApi(), LotteryRepository(AppLocale.store)) as T
    }
}
