/*
 * Wraps a layout that holds a single PhotoView, offering both inflation from the photo_view layout
 * and binding of an existing root. inflate delegates to bind, which checks the one child id and
 * throws, naming it, if the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import uk.co.senab.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView photoView;

  public PhotoViewBinding(ConstraintLayout rootView, PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is then done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoViewBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
