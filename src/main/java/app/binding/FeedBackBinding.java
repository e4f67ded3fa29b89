/*
 * Exposes the feedback form's views as final fields: the text input and its counter, the image and
 * type grids, and the submit view. bind resolves nine ids in sequence under the inflated root. Any
 * absent id ends the lookup and is reported by name, while a complete set is passed to the
 * constructor. The add-image title must be present but is not kept.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedBackBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final TextView editCount;

  /**
   * Typed as AppCompatEditText, so the cast in bind requires the layout to use that class or a
   * subclass for feed_back_edit_input.
   */
  public final AppCompatEditText editInput;

  public final TextView submit;

  public final RecyclerView imgGrid;

  public final TextView imgGridCount;

  /**
   * Declared as the androidx.appcompat Toolbar, while the account center binding casts the same
   * toolbar id to MaterialToolbar; each layout's own view class decides which cast succeeds.
   */
  public final Toolbar toolbar;

  public final RecyclerView typeGridGroup;

  public final TextView typeTitle;

  public FeedBackBinding(CoordinatorLayout rootView, TextView editCount,
      AppCompatEditText editInput, TextView submit, RecyclerView imgGrid,
      TextView imgGridCount, Toolbar toolbar,
      RecyclerView typeGridGroup, TextView typeTitle) {
    this.rootView = rootView;
    this.editCount = editCount;
    this.editInput = editInput;
    this.submit = submit;
    this.imgGrid = imgGrid;
    this.imgGridCount = imgGridCount;
    this.toolbar = toolbar;
    this.typeGridGroup = typeGridGroup;
    this.typeTitle = typeTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeedBackBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.feed_back_addimage_title;
      // Required only: if the add-image title is absent, bind fails here before any stored view is
      // looked up.
      TextView feedBackAddimageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedBackAddimageTitle == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_count;
      TextView editCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.feed_back_edit_input;
      AppCompatEditText editInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.img_grid;
      RecyclerView imgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_grid_count;
      TextView imgGridCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgGridCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_grid_group;
      RecyclerView typeGridGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (typeGridGroup == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // editCount, submit, imgGridCount and typeTitle are all TextView, so swapping them in this
      // argument list would still compile; the order must match the constructor's parameters.
      return new FeedBackBinding((CoordinatorLayout) rootView, editCount, editInput, submit,
          imgGrid, imgGridCount, toolbar, typeGridGroup, typeTitle);
    }
    // id holds the last id assigned before the break; with img_grid absent, for example, the
    // message names img_grid and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
