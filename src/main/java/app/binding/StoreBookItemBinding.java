/*
 * Gives typed access to a store book row variant with chapter text, cover, description and name,
 * but no tag. inflate inflates this layout without attaching, adds it to the parent only on
 * request, and hands the root to bind. bind requires a guideline that it does not keep, then looks
 * up four children in order. It throws naming the first missing id. c returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoreBookItemBinding implements y3.a_2 {
    public final ConstraintLayout root;
    public final TextView storeItemBookChapter;
    public final ShapeableImageView storeItemBookCover;
    /**
     * Typed as AppCompatTextView, unlike the plain TextView used for the chapter. The lookup casts
     * accordingly, so the layout must use a compatible class under this id.
     */
    public final AppCompatTextView storeItemBookDesc;
    public final AppCompatTextView storeItemBookName;

    /**
     * Stores the views as passed without checks. bind is what ensures they are present.
     */
    public StoreBookItemBinding(ConstraintLayout rootView, TextView storeItemBookChapter2, ShapeableImageView storeItemBookCover2, AppCompatTextView storeItemBookDesc2, AppCompatTextView storeItemBookName2) {
        this.root = rootView;
        this.storeItemBookChapter = storeItemBookChapter2;
        this.storeItemBookCover = storeItemBookCover2;
        this.storeItemBookDesc = storeItemBookDesc2;
        this.storeItemBookName = storeItemBookName2;
    }

    @Override
    public final View c() {
        return this.root;
    }

  public static StoreBookItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the branch below is the only place the view joins
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_book_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    public static StoreBookItemBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id._book_item_4_guideline;
        // This layout is checked for _book_item_4_guideline rather than the _book_item_2 guideline
        // used by the other list rows. A layout that has only the other guideline fails here.
        if (((Guideline) a0.l_2.f(rootView, R.id._book_item_4_guideline)) != null) {
            id = R.id.store_item_book_chapter;
            TextView storeItemBookChapter2 = (TextView) a0.l_2.f(rootView, R.id.store_item_book_chapter);
            if (storeItemBookChapter2 != null) {
                id = R.id.store_item_book_cover;
                ShapeableImageView storeItemBookCover2 = (ShapeableImageView) a0.l_2.f(rootView, R.id.store_item_book_cover);
                if (storeItemBookCover2 != null) {
                    id = R.id.store_item_book_desc;
                    AppCompatTextView storeItemBookDesc2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.store_item_book_desc);
                    if (storeItemBookDesc2 != null) {
                        id = R.id.store_item_book_name;
                        AppCompatTextView storeItemBookName2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.store_item_book_name);
                        if (storeItemBookName2 != null) {
                            // The root must be a ConstraintLayout, or this cast throws after all
                            // five lookups pass.
                            return new StoreBookItemBinding((ConstraintLayout) rootView, storeItemBookChapter2, storeItemBookCover2, storeItemBookDesc2, storeItemBookName2);
                        }
                    }
                }
            }
        }
        // For example, with the guideline and store_item_book_chapter found but
        // store_item_book_cover absent, the message names store_item_book_cover, and the
        // description and name are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
