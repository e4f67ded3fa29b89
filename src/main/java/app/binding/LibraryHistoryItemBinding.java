/*
 * Gives typed access to the cover and name views of a library history item. bind looks up the
 * cover and then the name, builds the binding only when both are present, and otherwise throws
 * naming the missing id. There is no inflate, so the caller supplies an already inflated root. c
 * returns that root as a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LibraryHistoryItemBinding implements y3.a_2 {
    public final ShapeableImageView libraryHistoryItemCover;
    public final TextView libraryHistoryItemName;
    public final ConstraintLayout root;

    public LibraryHistoryItemBinding(ConstraintLayout rootView, ShapeableImageView libraryHistoryItemCover2, TextView libraryHistoryItemName2) {
        this.root = rootView;
        this.libraryHistoryItemCover = libraryHistoryItemCover2;
        this.libraryHistoryItemName = libraryHistoryItemName2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static LibraryHistoryItemBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.library_history_item_cover;
        ShapeableImageView libraryHistoryItemCover2 = (ShapeableImageView) a0.l_2.f(rootView, R.id.library_history_item_cover);
        if (libraryHistoryItemCover2 != null) {
            id = R.id.library_history_item_name;
            TextView libraryHistoryItemName2 = (TextView) a0.l_2.f(rootView, R.id.library_history_item_name);
            if (libraryHistoryItemName2 != null) {
                // Requires the root to be a ConstraintLayout, or this cast throws after both
                // lookups succeed.
                return new LibraryHistoryItemBinding((ConstraintLayout) rootView, libraryHistoryItemCover2, libraryHistoryItemName2);
            }
        }
        // When the cover is missing, id is still library_history_item_cover and the name is never
        // looked up. When only the name is missing, the message names library_history_item_name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
