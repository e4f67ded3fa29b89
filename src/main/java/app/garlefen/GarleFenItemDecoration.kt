/*
 * Alternates horizontal insets by adapter position, so each item gets a 16dp side and a 1dp side.
 */
package app.garlefen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dp

class GarleFenItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with NO_POSITION gives -1 here, so it takes the odd-position insets.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.set(16.dp, 0.dp, 1.dp, 0.dp)
        } else {
            outRect.set(1.dp, 0.dp, 16.dp, 0.dp)
        }
    }
}
