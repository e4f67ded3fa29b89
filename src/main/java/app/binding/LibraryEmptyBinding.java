/*
 * Wraps an empty-library placeholder layout whose button is the only child kept. bind confirms
 * that both the button and an image exist before constructing, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class LibraryEmptyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView libraryEmptyButton;

  public LibraryEmptyBinding(ConstraintLayout rootView,
      TextView libraryEmptyButton) {
    this.rootView = rootView;
    this.libraryEmptyButton = libraryEmptyButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LibraryEmptyBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.library_library_empty_button;
      TextView libraryEmptyButton = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (libraryEmptyButton == null) {
        break missingId;
      }

      // The image is required to be present but is only checked, not stored in a field, so callers
      // cannot reach it through this binding.
      id = R.id.library_library_empty_image;
      ShapeableImageView libraryEmptyImage = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
      if (libraryEmptyImage == null) {
        break missingId;
      }

      return new LibraryEmptyBinding((ConstraintLayout) rootView, libraryEmptyButton);
    }
    // Only reached by a break, so id is either the button's or the image's id, whichever was
    // checked first and found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
