/*
 * Holds typed references to the views of the home_recommend_banner layout. inflate creates that
 * layout and hands its root to bind; bind finds the one required banner child and wraps both in a
 * new instance, or throws an error naming the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsania.app.R;

import group.video.common.widgets.RecommendBannerView;

public final class HomeRecommendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecommendBannerView homeRecommendBanner;

  public HomeRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecommendBannerView homeRecommendBanner) {
    this.root = rootView;
    this.homeRecommendBanner = homeRecommendBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the new root, and false makes inflate return
    // that root rather than parent, which is the view bind needs. Because attachToParent then
    // calls addView, parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.home_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_recommend_banner;
      RecommendBannerView homeRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendBanner == null) {
        break missingId;
      }

      return new HomeRecommendBinding((FrameLayout) rootView, homeRecommendBanner);
    }
    // id still holds the failed lookup, so the message carries that resource's full
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
