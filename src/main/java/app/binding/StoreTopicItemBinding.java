/*
 * Binds a MaterialCardView-rooted item layout that holds a cover image and an IconTextView name.
 * bind finds both children by id and throws with the resource name of the first one missing.
 * Otherwise it wraps them, with the card as root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsania.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import elritix.io.component.widget.IconTextView;

public final class StoreTopicItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ShapeableImageView storeTopicCover;

  @NonNull
  public final IconTextView storeTopicName;

  public StoreTopicItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView storeTopicCover, @NonNull IconTextView storeTopicName) {
    this.root = rootView;
    this.storeTopicCover = storeTopicCover;
    this.storeTopicName = storeTopicName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static StoreTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      // Found under store_item_book_topic_cover. The cast to ShapeableImageView throws
      // ClassCastException if that id names a view of another class.
      ShapeableImageView storeTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (storeTopicCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      // The name field is filled from store_item_book_topic_name.
      IconTextView storeTopicName = ViewBindings.findChildViewById(rootView, id);
      if (storeTopicName == null) {
        break missingId;
      }

      // rootView must be the MaterialCardView itself, and getRoot returns that card.
      return new StoreTopicItemBinding((MaterialCardView) rootView, storeTopicCover,
          storeTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
