/*
 * Binds a rating prompt whose root is a LinearLayoutCompat, exposing a close icon and two text
 * views, rating and suggesting. bind checks those three ids in order and throws a
 * NullPointerException naming the first one that is absent. It then casts the root and returns the
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class RatingPromptBinding implements a_2 {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView close;

  public final TextView rating;

  public final TextView suggesting;

  public RatingPromptBinding(LinearLayoutCompat rootView, AppCompatImageView close,
      TextView rating, TextView suggesting) {
    this.rootView = rootView;
    this.close = close;
    this.rating = rating;
    this.suggesting = suggesting;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * Each view is also cast to its declared type. A view with a matching id but another class
   * throws ClassCastException instead of the missing-view error.
   */
  public static RatingPromptBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) l_2.f(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) l_2.f(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.suggesting;
      TextView suggesting = (TextView) l_2.f(rootView, id);
      if (suggesting == null) {
        break missingId;
      }

      // Every view checked in bind is kept, so this constructor receives exactly the three views
      // found above.
      return new RatingPromptBinding((LinearLayoutCompat) rootView, close, rating, suggesting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
