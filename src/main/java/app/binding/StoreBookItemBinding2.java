/*
 * Gives typed access to a small store book item. inflate creates the store_item_book_list_small
 * layout and passes its root to bind, which resolves six ids in order and keeps five of them along
 * with the ConstraintLayout root; getRoot returns that root. A null lookup stops bind and throws a
 * NullPointerException carrying the resource name, so inflate either returns a complete binding or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class StoreBookItemBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bookTag;

  public final TextView storeItemBookChapter;

  public final ShapeableImageView storeItemBookCover;

  public final TextView storeItemBookDesc;

  public final TextView storeItemBookName;

  public StoreBookItemBinding2(ConstraintLayout rootView, TextView bookTag,
      TextView storeItemBookChapter, ShapeableImageView storeItemBookCover,
      TextView storeItemBookDesc, TextView storeItemBookName) {
    this.rootView = rootView;
    this.bookTag = bookTag;
    this.storeItemBookChapter = storeItemBookChapter;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookDesc = storeItemBookDesc;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static StoreBookItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.store_item_book_list_small, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so a bind failure still leaves root attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreBookItemBinding2 bind(View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      // The guideline is only a presence check and is not stored; its id begins with an
      // underscore, and the layout must declare that exact name.
      id = R.id._book_item_2_guideline;
      Guideline bookItem2Guideline = (Guideline) ViewLookup.findChildViewById(rootView, id);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      id = R.id.book_tag;
      TextView bookTag = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (bookTag == null) {
        break missingId;
      }

      id = R.id.store_item_book_chapter;
      TextView storeItemBookChapter = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (storeItemBookChapter == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ShapeableImageView storeItemBookCover = (ShapeableImageView) ViewLookup.findChildViewById(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView storeItemBookDesc = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (storeItemBookDesc == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      return new StoreBookItemBinding2((ConstraintLayout) rootView, bookTag, storeItemBookChapter,
          storeItemBookCover, storeItemBookDesc, storeItemBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
