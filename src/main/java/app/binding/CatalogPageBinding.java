/*
 * Binds the catalog page layout, whose ConstraintLayout root holds two Epoxy lists, a status
 * layout, and an add-to-library area with a collection title and image. bind searches the root for
 * eight IDs in order and builds the binding when all of them are found. The first missing ID ends
 * the search with a NullPointerException that carries that ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;

import group.video.common.widgets.StatusLayout;

import a0.l_2;

public final class CatalogPageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under add_lib_ll, so the field name differs from the layout ID.
   */
  @NonNull
  public final FrameLayout addLibLayout;

  @NonNull
  public final EpoxyRecyclerView catalogPageList;

  @NonNull
  public final EpoxyRecyclerView catalogTopList;

  @NonNull
  public final StatusLayout indexListState;

  /**
   * Bound from video_add_to_lib, just as collectionRightImage and collectionTitle are bound from
   * video_collection_right_image and video_collection_title.
   */
  @NonNull
  public final TextView addToLibText;

  @NonNull
  public final AppCompatImageView collectionRightImage;

  @NonNull
  public final AppCompatTextView collectionTitle;

  public CatalogPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addLibLayout, @NonNull EpoxyRecyclerView catalogPageList,
      @NonNull EpoxyRecyclerView catalogTopList, @NonNull StatusLayout indexListState,
      @NonNull TextView addToLibText, @NonNull AppCompatImageView collectionRightImage,
      @NonNull AppCompatTextView collectionTitle) {
    this.rootView = rootView;
    this.addLibLayout = addLibLayout;
    this.catalogPageList = catalogPageList;
    this.catalogTopList = catalogTopList;
    this.indexListState = indexListState;
    this.addToLibText = addToLibText;
    this.collectionRightImage = collectionRightImage;
    this.collectionTitle = collectionTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups top to bottom, and the first null result breaks out with
    // id still set to that lookup's ID. Only the earliest missing view is reported, even when
    // several are absent.
    missingId: {
      id = R.id.add_lib_ll;
      // A found view of the wrong type fails this cast with ClassCastException, not with the
      // missing-view message.
      FrameLayout addLibLl = (FrameLayout) l_2.f(rootView, id);
      if (addLibLl == null) {
        break missingId;
      }

      id = R.id.catalog_page_list;
      EpoxyRecyclerView catalogPageList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (catalogPageList == null) {
        break missingId;
      }

      id = R.id.catalog_top_list;
      EpoxyRecyclerView catalogTopList = (EpoxyRecyclerView) l_2.f(rootView, id);
      if (catalogTopList == null) {
        break missingId;
      }

      id = R.id.index_list_state;
      StatusLayout indexListState = (StatusLayout) l_2.f(rootView, id);
      if (indexListState == null) {
        break missingId;
      }

      id = R.id.top_line;
      // This lookup has no cast, so a view of any type under top_line is accepted; it only has to
      // exist.
      View topLine = l_2.f(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.video_add_to_lib;
      TextView videoAddToLib = (TextView) l_2.f(rootView, id);
      if (videoAddToLib == null) {
        break missingId;
      }

      id = R.id.video_collection_right_image;
      AppCompatImageView videoCollectionRightImage = (AppCompatImageView) l_2.f(rootView, id);
      if (videoCollectionRightImage == null) {
        break missingId;
      }

      id = R.id.video_collection_title;
      AppCompatTextView videoCollectionTitle = (AppCompatTextView) l_2.f(rootView, id);
      if (videoCollectionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CatalogPageBinding((ConstraintLayout) rootView, addLibLl, catalogPageList,
          catalogTopList, indexListState, videoAddToLib, videoCollectionRightImage,
          videoCollectionTitle);
    }
    // The message is built from the resource name, so a missing catalog_top_list yields text
    // ending in id/catalog_top_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
