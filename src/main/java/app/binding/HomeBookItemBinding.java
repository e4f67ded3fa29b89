/*
 * Binds the item_home_more_book layout: a CardView root with a cover image, a name text and a
 * chapter text. inflate builds the layout, attaches it if asked, and passes the root to bind. bind
 * checks the three children in order (cover, name, chapter), throws naming the first one absent,
 * and keeps all three as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;

public final class HomeBookItemBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView homeItemBookCover;

  @NonNull
  public final TextView homeItemBookName;

  @NonNull
  public final TextView storeItemBookChapter;

  public HomeBookItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView homeItemBookCover,
      @NonNull TextView homeItemBookName, @NonNull TextView storeItemBookChapter) {
    this.rootView = rootView;
    this.homeItemBookCover = homeItemBookCover;
    this.homeItemBookName = homeItemBookName;
    this.storeItemBookChapter = storeItemBookChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBookItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the root take layout params from parent;
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_home_more_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding or throws; it never returns null.
   */
  public static HomeBookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The order of these lookups decides which id is reported when several are absent. With both
      // name and chapter missing, only home_item_book_name appears in the message.
      id = R.id.home_item_book_cover;
      AppCompatImageView homeItemBookCover = (AppCompatImageView) l_2.f(rootView, id);
      if (homeItemBookCover == null) {
        break missingId;
      }

      id = R.id.home_item_book_name;
      TextView homeItemBookName = (TextView) l_2.f(rootView, id);
      if (homeItemBookName == null) {
        break missingId;
      }

      id = R.id.store_item_book_chapter;
      TextView storeItemBookChapter = (TextView) l_2.f(rootView, id);
      if (storeItemBookChapter == null) {
        break missingId;
      }

      return new HomeBookItemBinding((CardView) rootView, homeItemBookCover, homeItemBookName, storeItemBookChapter);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
