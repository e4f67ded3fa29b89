/*
 * Wraps a FrameLayout root whose one required child is the load_failed_content text view. There is
 * no inflate helper, so the view tree must already exist.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class LoadFailedBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView loadFailedContent;

  public LoadFailedBinding(@NonNull FrameLayout rootView, @NonNull TextView loadFailedContent) {
    this.rootView = rootView;
    this.loadFailedContent = loadFailedContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.load_failed_content;
      // A null result means the layout lacks this id, which sends control past the return and on
      // to the throw.
      TextView loadFailedContent = (TextView) l_2.f(rootView, id);
      if (loadFailedContent != null) {
        return new LoadFailedBinding((FrameLayout) rootView, loadFailedContent);
      }
    }
    // Only one id is checked, so the message always names load_failed_content.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
