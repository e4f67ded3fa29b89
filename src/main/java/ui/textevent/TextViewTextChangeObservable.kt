/*
 * Emits an event after each text change of a TextView, starting with one built from its current
 * editable text. subscribeListener creates a TextWatcher that is also the subscription's
 * disposable, and disposing it removes the watcher from the view on the main thread.
 */
package ui.textevent

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class TextViewTextChangeObservable(private val view: TextView) : InitialValueObservable<TextViewAfterTextChangeEvent>() {
    override val initialValue: TextViewAfterTextChangeEvent
        get() = TextViewAfterTextChangeEvent(view, view.editableText)

    override fun subscribeListener(observer: Observer<in TextViewAfterTextChangeEvent>) {
        val listener = TextChangeListener(view, observer)
        // The observer receives its disposable before the watcher is attached, so it can cancel
        // before any event arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    class TextChangeListener(
        private val view: TextView,
        private val observer: Observer<in TextViewAfterTextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        /**
         * Only this callback emits; the before and during callbacks do nothing.
         */
        override fun afterTextChanged(s: Editable) = observer.onNext(TextViewAfterTextChangeEvent(view, s))

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }
}
