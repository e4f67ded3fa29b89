/*
 * Binds a library item layout whose ConstraintLayout root holds a cover image, a StyledPlayerView,
 * a catalog entry, a like count, a Group and an unlock container. bind walks eleven ids in a fixed
 * order through l_2.f. The first null result leaves the labelled block, and the method then throws
 * a NullPointerException carrying that id's resource name. When all eleven are present it keeps
 * nine of the views as fields, so code holding a binding can use any field without a null check.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lorsania.app.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import a0.l_2;
import y3.a_2;

public final class LibraryItemBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final ImageView addLibButton;

  public final ImageView bgCover;

  public final StyledPlayerView exoPlayer;

  public final LinearLayoutCompat intoCatalog;

  public final AppCompatTextView intoCatalogDesc;

  /**
   * A ConstraintLayout Group; a visibility set on it applies to the views it references by id.
   */
  public final Group libGroup;

  public final ImageView likeImage;

  public final TextView likeNum;

  public final FrameLayout unlockGroup;

  public LibraryItemBinding(ConstraintLayout rootView, ImageView addLibButton,
      ImageView bgCover, StyledPlayerView exoPlayer,
      LinearLayoutCompat intoCatalog, AppCompatTextView intoCatalogDesc,
      Group libGroup, ImageView likeImage, TextView likeNum,
      FrameLayout unlockGroup) {
    this.rootView = rootView;
    this.addLibButton = addLibButton;
    this.bgCover = bgCover;
    this.exoPlayer = exoPlayer;
    this.intoCatalog = intoCatalog;
    this.intoCatalogDesc = intoCatalogDesc;
    this.libGroup = libGroup;
    this.likeImage = likeImage;
    this.likeNum = likeNum;
    this.unlockGroup = unlockGroup;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static LibraryItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_lib;
      ImageView addLibButton = (ImageView) l_2.f(rootView, id);
      if (addLibButton == null) {
        break missingId;
      }

      // add_lib_tv and, further down, bg_image are required like the others, but bind keeps no
      // field for either.
      id = R.id.add_lib_tv;
      TextView addLibTv = (TextView) l_2.f(rootView, id);
      if (addLibTv == null) {
        break missingId;
      }

      id = R.id.bg_cover;
      ImageView bgCover = (ImageView) l_2.f(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = (ImageView) l_2.f(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.exo_player;
      // The view at exo_player must be a StyledPlayerView or a subclass; any other type fails here
      // with ClassCastException, not with the missing-view message.
      StyledPlayerView exoPlayer = (StyledPlayerView) l_2.f(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.into_catalog;
      LinearLayoutCompat intoCatalog = (LinearLayoutCompat) l_2.f(rootView, id);
      if (intoCatalog == null) {
        break missingId;
      }

      id = R.id.into_catalog_desc;
      AppCompatTextView intoCatalogDesc = (AppCompatTextView) l_2.f(rootView, id);
      if (intoCatalogDesc == null) {
        break missingId;
      }

      id = R.id.lib_group;
      Group libGroup = (Group) l_2.f(rootView, id);
      if (libGroup == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = (ImageView) l_2.f(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = (TextView) l_2.f(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.unlock_group;
      FrameLayout unlockGroup = (FrameLayout) l_2.f(rootView, id);
      if (unlockGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to ConstraintLayout.
      return new LibraryItemBinding((ConstraintLayout) rootView, addLibButton, bgCover, exoPlayer,
          intoCatalog, intoCatalogDesc, libGroup, likeImage, likeNum, unlockGroup);
    }
    // If only like_num is missing, the nine earlier lookups succeed, id is like_num when the break
    // fires, and the message names like_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
