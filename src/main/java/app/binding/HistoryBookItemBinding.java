/*
 * Binds one book row of a history list. bind looks up five child views in a fixed order under the
 * given root, and the constructor stores all of them alongside the root, which getRoot returns. A
 * missing id stops the lookups at once and surfaces as a NullPointerException naming that
 * resource, so a caller never receives a partly filled binding. Every field is final and set once
 * in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class HistoryBookItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView historyBookAddTo;

  public final ShapeableImageView historyBookCover;

  public final TextView historyBookLast;

  public final TextView historyBookName;

  public final TextView historyBookRead;

  public HistoryBookItemBinding(ConstraintLayout rootView,
      TextView historyBookAddTo, ShapeableImageView historyBookCover,
      TextView historyBookLast, TextView historyBookName,
      TextView historyBookRead) {
    this.rootView = rootView;
    this.historyBookAddTo = historyBookAddTo;
    this.historyBookCover = historyBookCover;
    this.historyBookLast = historyBookLast;
    this.historyBookName = historyBookName;
    this.historyBookRead = historyBookRead;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run add-to, cover, last, name, read; a layout lacking several of these reports only
   * the first in that order. Each cast assumes the layout declares that id with a compatible view
   * class, otherwise ClassCastException is thrown instead of the missing-view error.
   */
  public static HistoryBookItemBinding bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.history_book_add_to;
      TextView historyBookAddTo = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (historyBookAddTo == null) {
        break missingId;
      }

      id = R.id.history_book_cover;
      ShapeableImageView historyBookCover = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
      if (historyBookCover == null) {
        break missingId;
      }

      id = R.id.history_book_last;
      TextView historyBookLast = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (historyBookLast == null) {
        break missingId;
      }

      id = R.id.history_book_name;
      TextView historyBookName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (historyBookName == null) {
        break missingId;
      }

      id = R.id.history_book_read;
      TextView historyBookRead = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (historyBookRead == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed, even after all five
      // children were found.
      return new HistoryBookItemBinding((ConstraintLayout) rootView, historyBookAddTo,
          historyBookCover, historyBookLast, historyBookName, historyBookRead);
    }
    // id still holds the value set just before the failing check. For example, if only
    // history_book_name is absent, add-to, cover and last have already been found, the break
    // happens at name, and the message names history_book_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
