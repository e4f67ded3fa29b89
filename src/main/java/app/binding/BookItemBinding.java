/*
 * Gives typed access to the views of a store book list row: tag, chapter text, cover, description
 * and name. inflate inflates the row layout unattached, adds it to the parent only on request, and
 * hands the root to bind. bind checks the required ids one after another and builds the binding
 * only when all six are present, throwing with the name of the first one missing. A guideline must
 * exist but is not exposed as a field. c returns the ConstraintLayout root.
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

public final class BookItemBinding implements y3.a_2 {
    public final TextView bookTag;
    public final ConstraintLayout root;
    public final TextView storeItemBookChapter;
    public final ShapeableImageView storeItemBookCover;
    public final TextView storeItemBookDesc;
    public final TextView storeItemBookName;

    /**
     * Assigns fields as passed without checking them. Use bind to get the guarantee that none is
     * null.
     */
    public BookItemBinding(ConstraintLayout rootView, TextView bookTag2, TextView storeItemBookChapter2, ShapeableImageView storeItemBookCover2, TextView storeItemBookDesc2, TextView storeItemBookName2) {
        this.root = rootView;
        this.bookTag = bookTag2;
        this.storeItemBookChapter = storeItemBookChapter2;
        this.storeItemBookCover = storeItemBookCover2;
        this.storeItemBookDesc = storeItemBookDesc2;
        this.storeItemBookName = storeItemBookName2;
    }

    @Override
    public final View c() {
        return this.root;
    }

  public static BookItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the branch below.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.store_item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    public static BookItemBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id._book_item_2_guideline;
        // The guideline is checked first and only for presence. If it is missing, bind fails
        // naming it before any text or image view is looked up.
        if (((Guideline) a0.l_2.f(rootView, R.id._book_item_2_guideline)) != null) {
            id = R.id.book_tag;
            TextView bookTag2 = (TextView) a0.l_2.f(rootView, R.id.book_tag);
            if (bookTag2 != null) {
                id = R.id.store_item_book_chapter;
                TextView storeItemBookChapter2 = (TextView) a0.l_2.f(rootView, R.id.store_item_book_chapter);
                if (storeItemBookChapter2 != null) {
                    id = R.id.store_item_book_cover;
                    ShapeableImageView storeItemBookCover2 = (ShapeableImageView) a0.l_2.f(rootView, R.id.store_item_book_cover);
                    if (storeItemBookCover2 != null) {
                        id = R.id.store_item_book_desc;
                        TextView storeItemBookDesc2 = (TextView) a0.l_2.f(rootView, R.id.store_item_book_desc);
                        if (storeItemBookDesc2 != null) {
                            id = R.id.store_item_book_name;
                            TextView storeItemBookName2 = (TextView) a0.l_2.f(rootView, R.id.store_item_book_name);
                            if (storeItemBookName2 != null) {
                                // Requires the root to be a ConstraintLayout. A different root
                                // type throws ClassCastException after every child check has
                                // passed.
                                return new BookItemBinding((ConstraintLayout) rootView, bookTag2, storeItemBookChapter2, storeItemBookCover2, storeItemBookDesc2, storeItemBookName2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup yields null, with id naming the first gap. For example, if the
        // guideline, book_tag and store_item_book_chapter are found but store_item_book_cover is
        // not, the message names store_item_book_cover and the two later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
