/*
 * Binds a mission row whose root is a MaterialCardView, exposing its button, title and value text
 * views. bind checks four ids in order, including the icon, which must exist but is not stored,
 * and throws, naming the first absent one. Otherwise it passes the three text views to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsania.app.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardItemMissionBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final TextView missionButton;

  public final TextView missionTitle;

  public final TextView missionValue;

  /**
   * missionButton, missionTitle and missionValue are all TextView, so the constructor cannot catch
   * a swapped argument; bind passes them in that order.
   */
  public RewardItemMissionBinding(MaterialCardView rootView,
      TextView missionButton, TextView missionTitle,
      TextView missionValue) {
    this.rootView = rootView;
    this.missionButton = missionButton;
    this.missionTitle = missionTitle;
    this.missionValue = missionValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RewardItemMissionBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.reward_item_mission_button;
      TextView missionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionButton == null) {
        break missingId;
      }

      id = R.id.reward_item_mission_icon;
      ImageView missionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.reward_item_mission_title;
      TextView missionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionTitle == null) {
        break missingId;
      }

      id = R.id.reward_item_mission_value;
      TextView missionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionValue == null) {
        break missingId;
      }

      // Unlike every other binding here, this one needs a MaterialCardView root; a
      // ConstraintLayout root would throw ClassCastException.
      return new RewardItemMissionBinding((MaterialCardView) rootView, missionButton, missionTitle,
          missionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
