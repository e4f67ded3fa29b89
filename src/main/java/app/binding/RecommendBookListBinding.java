/*
 * Wraps a ConstraintLayout-rooted layout that holds a close button and an EpoxyRecyclerView list.
 * bind looks up both children by id and stops at the first absent one, throwing with its resource
 * name. Otherwise it builds the binding around the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;

public final class RecommendBookListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final EpoxyRecyclerView recommendBookList;

  public RecommendBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose,
      @NonNull EpoxyRecyclerView recommendBookList) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.recommendBookList = recommendBookList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RecommendBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names btn_close. The
      // list field is filled from the rv_recommend_book_list id.
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_recommend_book_list;
      EpoxyRecyclerView recommendBookList = ViewBindings.findChildViewById(rootView, id);
      if (recommendBookList == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new RecommendBookListBinding((ConstraintLayout) rootView, btnClose, recommendBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
