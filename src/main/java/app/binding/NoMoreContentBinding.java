/*
 * Wraps a FrameLayout root and its one required no_more_content text view for a view tree built
 * elsewhere; bind throws if that text view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class NoMoreContentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView noMoreContent;

  public NoMoreContentBinding(@NonNull FrameLayout rootView, @NonNull TextView noMoreContent) {
    this.rootView = rootView;
    this.noMoreContent = noMoreContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreContentBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.no_more_content;
      TextView noMoreContent = (TextView) l_2.f(rootView, id);
      if (noMoreContent != null) {
        // The root is cast to FrameLayout only after the child is found, so a root of another type
        // throws ClassCastException here.
        return new NoMoreContentBinding((FrameLayout) rootView, noMoreContent);
      }
    }
    // This is the only lookup, so reaching this line always means no_more_content was missing.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
