/*
 * Gives typed access to the views of a chapter list item: cover, selection marker, index name and
 * lock icon. There is no inflate here, so the caller inflates the layout and passes its root to
 * bind. bind looks up the four children in order, builds the binding only when all are present,
 * and otherwise throws with the name of the first one missing. c returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ChapterItemBinding implements y3.a_2 {
    public final ShapeableImageView chapterCover;
    public final View chapterSelected;
    public final TextView itemIndexName;
    public final AppCompatImageView itemVipLock;
    public final ConstraintLayout root;

    public ChapterItemBinding(ConstraintLayout rootView, ShapeableImageView chapterCover2, View chapterSelected2, TextView itemIndexName2, AppCompatImageView itemVipLock2) {
        this.root = rootView;
        this.chapterCover = chapterCover2;
        this.chapterSelected = chapterSelected2;
        this.itemIndexName = itemIndexName2;
        this.itemVipLock = itemVipLock2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static ChapterItemBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.chapter_cover;
        ShapeableImageView chapterCover2 = (ShapeableImageView) a0.l_2.f(rootView, R.id.chapter_cover);
        if (chapterCover2 != null) {
            id = R.id.chapter_selected;
            // chapter_selected is taken as a plain View with no cast, so any widget type under
            // that id is accepted. The other lookups cast to a specific class and throw
            // ClassCastException on a mismatch.
            View chapterSelected2 = a0.l_2.f(rootView, R.id.chapter_selected);
            if (chapterSelected2 != null) {
                id = R.id.item_index_name;
                TextView itemIndexName2 = (TextView) a0.l_2.f(rootView, R.id.item_index_name);
                if (itemIndexName2 != null) {
                    id = R.id.item_vip_lock;
                    AppCompatImageView itemVipLock2 = (AppCompatImageView) a0.l_2.f(rootView, R.id.item_vip_lock);
                    if (itemVipLock2 != null) {
                        // The root must be a ConstraintLayout or this cast throws, even after all
                        // four children were found.
                        return new ChapterItemBinding((ConstraintLayout) rootView, chapterCover2, chapterSelected2, itemIndexName2, itemVipLock2);
                    }
                }
            }
        }
        // For example, with chapter_cover and chapter_selected present but item_index_name
        // missing, id names item_index_name and item_vip_lock is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
