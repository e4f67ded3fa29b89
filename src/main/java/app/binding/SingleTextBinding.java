/*
 * Wraps a layout whose root is itself an AppCompatTextView. bind does no child lookups and stores
 * the root twice, as rootView and as textView.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    public final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    public SingleTextBinding(AppCompatTextView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SingleTextBinding bind(View rootView) {
        // A null root fails here with a message naming the parameter. Any other view that is not
        // an AppCompatTextView fails with a ClassCastException at the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new SingleTextBinding((AppCompatTextView) rootView, textView);
    }

}
