/*
 * Binds the continue-reading float, a ConstraintLayout with a book cover, a title, a continue
 * label, a close icon and two ad buttons. bind checks seven child IDs in order and throws for the
 * first one that is missing. HomePageBinding.bind also calls it for the included home_float view,
 * and there its exception propagates unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import a0.l_2;

public final class ContinueReadBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final AppCompatTextView bookName;

  @NonNull
  public final AppCompatTextView continueRead;

  @NonNull
  public final AppCompatImageView floatClose;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the one root view
   * for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  /** The home float's pop-ad and screen-ad buttons (HomeFragment sets their clicks). */
  @NonNull
  public final View popAdButton;

  /**
   * Typed as a plain View, so a widget of any type under screen_ad_button is accepted.
   */
  @NonNull
  public final View screenAdButton;

  public ContinueReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookCover, @NonNull AppCompatTextView bookName,
      @NonNull AppCompatTextView continueRead, @NonNull AppCompatImageView floatClose,
      @NonNull ConstraintLayout container, @NonNull View popAdButton, @NonNull View screenAdButton) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.continueRead = continueRead;
    this.floatClose = floatClose;
    this.container = container;
    this.popAdButton = popAdButton;
    this.screenAdButton = screenAdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_cover;
      ShapeableImageView bookCover = (ShapeableImageView) l_2.f(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      AppCompatTextView bookName = (AppCompatTextView) l_2.f(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.continue_read;
      AppCompatTextView continueRead = (AppCompatTextView) l_2.f(rootView, id);
      if (continueRead == null) {
        break missingId;
      }

      id = R.id.continue_read_btn;
      // This view is required: a missing continue_read_btn stops bind here, with that ID in the
      // message.
      TextView continueReadBtn = (TextView) l_2.f(rootView, id);
      if (continueReadBtn == null) {
        break missingId;
      }

      id = R.id.float_close;
      AppCompatImageView floatClose = (AppCompatImageView) l_2.f(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.pop_ad_button;
      // Like screen_ad_button below, this lookup has no cast, so only the view's presence is
      // checked.
      View popAdButton = l_2.f(rootView, id);
      if (popAdButton == null) {
        break missingId;
      }

      id = R.id.screen_ad_button;
      View screenAdButton = l_2.f(rootView, id);
      if (screenAdButton == null) {
        break missingId;
      }

      // Both casts of the root yield the same reference, so container and rootView are always
      // equal.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ContinueReadBinding((ConstraintLayout) rootView, bookCover, bookName,
          continueRead, floatClose, container, popAdButton, screenAdButton);
    }
    // The message carries the resource name of the first missing ID among the seven checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
