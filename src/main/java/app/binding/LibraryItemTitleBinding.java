/*
 * Binds a layout whose single required child is a title TextView under a ConstraintLayout root;
 * bind either returns the binding or throws a NullPointerException naming the absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class LibraryItemTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView libraryItemTitle;

  public LibraryItemTitleBinding(ConstraintLayout rootView,
      TextView libraryItemTitle) {
    this.rootView = rootView;
    this.libraryItemTitle = libraryItemTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LibraryItemTitleBinding bind(View rootView) {
    // Declared outside the labelled block so the code after it can still read the last id tried
    // when the lookup fails.
    int id;
    missingId: {
      id = R.id.library_item_title;
      TextView libraryItemTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (libraryItemTitle == null) {
        break missingId;
      }

      return new LibraryItemTitleBinding((ConstraintLayout) rootView, libraryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
