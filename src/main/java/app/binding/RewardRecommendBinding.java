/*
 * Binds a reward recommendation header with a ConstraintLayout root and one title text view. bind
 * requires reward_recommend_title, and throws a NullPointerException carrying that id's resource
 * name when the lookup gives null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class RewardRecommendBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final TextView title;

  public RewardRecommendBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View c() {
    return rootView;
  }

  public static RewardRecommendBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.reward_recommend_title;
      TextView title = (TextView) l_2.f(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only once the title has been found, so a wrong root type throws
      // ClassCastException.
      return new RewardRecommendBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
