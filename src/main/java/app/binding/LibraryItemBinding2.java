/*
 * Binds one library list row of six child views. bind fetches update, cover, history, last, menu
 * and name by id in that order, and only after all six succeed does the constructor store them
 * with the ConstraintLayout root. getRoot returns that root so the caller can attach it. Any null
 * lookup ends the sequence and is reported by resource name through a NullPointerException, so no
 * binding object exists with a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

/**
 * Fields are public and final; callers read the views directly rather than through getters, and
 * the fields stay fixed to the views found at bind time.
 */
public final class LibraryItemBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView libraryItemUpdate;

  public final ShapeableImageView libraryLibraryItemCover;

  public final TextView libraryLibraryItemHistory;

  public final TextView libraryLibraryItemLast;

  public final ImageView libraryLibraryItemMenu;

  public final TextView libraryLibraryItemName;

  public LibraryItemBinding2(ConstraintLayout rootView,
      TextView libraryItemUpdate, ShapeableImageView libraryLibraryItemCover,
      TextView libraryLibraryItemHistory, TextView libraryLibraryItemLast,
      ImageView libraryLibraryItemMenu, TextView libraryLibraryItemName) {
    this.rootView = rootView;
    this.libraryItemUpdate = libraryItemUpdate;
    this.libraryLibraryItemCover = libraryLibraryItemCover;
    this.libraryLibraryItemHistory = libraryLibraryItemHistory;
    this.libraryLibraryItemLast = libraryLibraryItemLast;
    this.libraryLibraryItemMenu = libraryLibraryItemMenu;
    this.libraryLibraryItemName = libraryLibraryItemName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup result is cast to its declared type before its null check, so a view of the wrong
   * class fails with ClassCastException before the missing-id path can run. libraryItemUpdate uses
   * the id library_item_update while the rest use the library_library_item_ prefix; the layout
   * must declare these exact names.
   */
  public static LibraryItemBinding2 bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.library_item_update;
      TextView libraryItemUpdate = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (libraryItemUpdate == null) {
        break missingId;
      }

      id = R.id.library_library_item_cover;
      ShapeableImageView libraryLibraryItemCover = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
      if (libraryLibraryItemCover == null) {
        break missingId;
      }

      id = R.id.library_library_item_history;
      TextView libraryLibraryItemHistory = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (libraryLibraryItemHistory == null) {
        break missingId;
      }

      id = R.id.library_library_item_last;
      TextView libraryLibraryItemLast = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (libraryLibraryItemLast == null) {
        break missingId;
      }

      id = R.id.library_library_item_menu;
      ImageView libraryLibraryItemMenu = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (libraryLibraryItemMenu == null) {
        break missingId;
      }

      id = R.id.library_library_item_name;
      TextView libraryLibraryItemName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (libraryLibraryItemName == null) {
        break missingId;
      }

      return new LibraryItemBinding2((ConstraintLayout) rootView, libraryItemUpdate,
          libraryLibraryItemCover, libraryLibraryItemHistory, libraryLibraryItemLast,
          libraryLibraryItemMenu, libraryLibraryItemName);
    }
    // For example, if cover and menu are both absent, the break at the cover check leaves id at
    // library_library_item_cover, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
