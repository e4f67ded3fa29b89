/*
 * Holds the book API, a CompositeDisposable and a BehaviorSubject of Message events. Subscriptions
 * added to disposables are disposed when the ViewModel is cleared. Factory builds it with
 * AppLocale.bookApi().
 */
package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import locator.AppLocale
import app.model.Message
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class FeedbackViewModel(@JvmField val repository: BookApi) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays its latest Message to each new subscriber, so an observer that
     * attaches late still gets the last event.
     */
    val events = BehaviorSubject.create<Message>()

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedbackViewModel::class.java))
                @Suppress("UNCHECKED_CAST")
                return FeedbackViewModel(AppLocale.bookApi()) as T
            // Any class not assignable from FeedbackViewModel is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
