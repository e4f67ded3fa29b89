/*
 * Holds typed references to the views of the book card layout, so callers use fields instead of
 * repeated lookups. A binding comes either from inflate, which inflates the card layout and passes
 * its root to bind, or from bind called on a root that is already inflated. bind looks up each
 * required child in a fixed order and null-checks it, and constructs the binding only once all
 * five are found. Otherwise it throws, naming the first missing id. c returns the card root that
 * the other fields sit under.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lorsania.app.R;

public final class BookCardBinding implements y3.a_2 {
    public final AppCompatImageView bookCover;
    public final AppCompatTextView bookName;
    public final AppCompatTextView btnAddLibrary;
    public final CardView root;
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views exactly as given with no lookup or null check, so only instances built
     * through bind carry the guarantee that every field is present.
     */
    public BookCardBinding(CardView rootView, AppCompatImageView bookCover2, AppCompatTextView bookName2, AppCompatTextView btnAddLibrary2, AppCompatTextView tvTitle2) {
        this.root = rootView;
        this.bookCover = bookCover2;
        this.bookName = bookName2;
        this.btnAddLibrary = btnAddLibrary2;
        this.tvTitle = tvTitle2;
    }

    @Override
    public final View c() {
        return this.root;
    }

  public static BookCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent can still shape the layout
    // params. Attaching happens below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_action_dialog_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    public static BookCardBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.book_cover;
        AppCompatImageView bookCover2 = (AppCompatImageView) a0.l_2.f(rootView, R.id.book_cover);
        if (bookCover2 != null) {
            id = R.id.book_name;
            AppCompatTextView bookName2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.book_name);
            if (bookName2 != null) {
                id = R.id.btn_add_library;
                AppCompatTextView btnAddLibrary2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.btn_add_library);
                if (btnAddLibrary2 != null) {
                    // The cardView child must exist for bind to succeed, but it is not stored. The
                    // root itself is what gets cast to CardView below.
                    id = R.id.cardView;
                    CardView cardView = (CardView) a0.l_2.f(rootView, R.id.cardView);
                    if (cardView != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tvTitle2 = (AppCompatTextView) a0.l_2.f(rootView, R.id.tv_title);
                        if (tvTitle2 != null) {
                            // The cast requires the root passed in to be a CardView. Any other
                            // root type throws ClassCastException even when every child was found.
                            return new BookCardBinding((CardView) rootView, bookCover2, bookName2, btnAddLibrary2, tvTitle2);
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup yields null. For example, if book_cover and book_name are
        // found but btn_add_library is absent, id holds btn_add_library, the message names it, and
        // cardView and tv_title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
