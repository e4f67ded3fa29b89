/*
 * Binds a LinearLayout root to its tv_title and up_desc text views. bind checks the title first,
 * then the description, and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class UpDescItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView upDesc;

  public UpDescItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView upDesc) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.upDesc = upDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpDescItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Both children must be AppCompatTextView or a subclass, since the casts use that type.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) l_2.f(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView upDesc = (AppCompatTextView) l_2.f(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after both children have been
      // found.
      return new UpDescItemBinding((LinearLayout) rootView, tvTitle, upDesc);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
