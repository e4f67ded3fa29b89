package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import locator.AppLocale
import app.model.Message

internal class FeedbackViewModel(private val repository: BookApi) : ViewModel() {

    val disposables = ii.b_2()

    val events = dj.a_2<Message>()

    /**
     * Runs once when the owning scope is finished for good, which is the point to release
     * disposables.
     */
    override fun onCleared() {
        disposables.f()
    }

    /**
     * Any class other than FeedbackViewModel throws IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedbackViewModel::class.java))
                @Suppress("UNCHECKED_CAST")
                return FeedbackViewModel(AppLocale.bookApi()) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
