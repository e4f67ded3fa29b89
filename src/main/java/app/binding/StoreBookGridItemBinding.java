/*
 * Binds a store grid item under a ConstraintLayout root: a tag text, chapter text, a shapeable
 * cover image and a name text. Both inflate overloads inflate the store_item_book_grid layout
 * without attaching it, optionally add it to the parent, and hand the root to bind. bind checks
 * four ids in order and throws a NullPointerException naming the first one absent. c() returns the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import a0.l_2;
import y3.a_2;

public final class StoreBookGridItemBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView bookTag;

  public final TextView storeItemBookChapter;

  public final ShapeableImageView storeItemBookCover;

  public final TextView storeItemBookName;

  public StoreBookGridItemBinding(ConstraintLayout rootView, TextView bookTag,
      TextView storeItemBookChapter, ShapeableImageView storeItemBookCover,
      TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.storeItemBookChapter = storeItemBookChapter;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * This overload always adds the inflated root to parent, so parent must not be null. It behaves
   * like the three-argument form called with attachToParent true.
   */
  public static StoreBookGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.store_item_book_grid, parent, false);
    // The view is added after inflation, so if parent is a RecyclerView or another parent that
    // manages its own children, the caller must use the other overload with false.
    parent.addView(root);
    return bind(root);
  }

  /**
   * With attachToParent false, parent only supplies layout params and may be null. With true, a
   * null parent throws at addView.
   */
  public static StoreBookGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the item root itself rather than the parent,
    // and bind depends on that.
    View root = inflater.inflate(R.layout.store_item_book_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so the error can name the first missing view. A view
   * found under the right id but with another class throws ClassCastException instead.
   */
  public static StoreBookGridItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.book_tag;
      TextView bookTag = (TextView) l_2.f(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_chapter;
      TextView storeItemBookChapter = (TextView) l_2.f(rootView, id);
      if (storeItemBookChapter == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover = (ShapeableImageView) l_2.f(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) l_2.f(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      // All four child views checked above are kept, and the root is cast to ConstraintLayout only
      // after they have passed.
      return new StoreBookGridItemBinding((ConstraintLayout) rootView, bookTag, storeItemBookChapter,
          storeItemBookCover, storeItemBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
