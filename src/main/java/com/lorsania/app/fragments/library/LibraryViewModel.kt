package com.lorsania.app.fragments.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.ComicApi
import app.dispatch.CallbackAdapter
import locator.AppLocale
import ii.c_2
import app.mvi.BaseViewModel
import reducers.StateReducer
import rx.IntentLoader
import ti.i_2
import ti.t_2

class LibraryViewModel(val repository: ComicApi) :
    BaseViewModel<LibraryViewState, LibraryIntent, LibraryEffect>() {

    init {
        // These four streams are merged into one reducer below.
        val loads = i_2(intentSubject, IntentFilters.IS_LOAD).i(IntentLoader(this, 4))

        val refreshes = i_2(intentSubject, IntentRules.IS_REFRESH).i(LibraryLoader(this, 0))

        val moreLoads = t_2(i_2(intentSubject, IntentFilters.IS_LOAD_MORE), IntentMappers.TO_COUNT)
            .i(CallbackAdapter(this, 6))

        val bookActions = ti.l_2(
            t_2(i_2(intentSubject, IntentChecks.IS_BOOK_ACTION), IntentRules.TO_BOOK_ID),
            LibraryLoader(this, 1)
        )

        // Every stream's actions are folded into one view state, starting from the defaults
        val reduceFlowable = fi.l_2.o(loads, refreshes, moreLoads, bookActions)
            .q(LibraryViewState(), StateReducer(this, 5))

        // The disposable is kept in disposables so the subscription stays with this view model.
        val disposable: c_2 = ti.g_2(ti.e_2(reduceFlowable), CallbackAdapter(stateSubject, 5))
            .r()

        disposables.b(disposable)
    }

    class LibraryViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; a LibraryViewModel is always built.
            @Suppress("UNCHECKED_CAST")
            return LibraryViewModel(AppLocale.comicApi()) as T
        }
    }

    fun refreshCount() {
        // The current library size is the offset for the next page, or 0 before any state exists.
        val count = stateSubject.y()?.library?.size ?: 0
        intentSubject.f(LibraryIntent.LoadMoreIntent(count))
    }
}
