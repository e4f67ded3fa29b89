/*
 * Binds the feedback activity's CoordinatorLayout root to its two action text views and its
 * toolbar. There is no inflate helper, so callers pass in a view that is already built. bind
 * requires five views, including appbar_layout and container, which it checks but does not keep,
 * and it reports the first missing one by resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import a0.l_2;

import com.lorsania.app.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FeedbackActivityBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView feedbackAction;

  @NonNull
  public final TextView feedbackActionMine;

  @NonNull
  public final MaterialToolbar toolbar;

  public FeedbackActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView feedbackAction, @NonNull TextView feedbackActionMine,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.feedbackAction = feedbackAction;
    this.feedbackActionMine = feedbackActionMine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The checks are nested instead of using breaks, but the effect is the same: any null result
      // drops to the end of the labeled block with id still set to the failing lookup.
      id = R.id.appbar_layout;
      FrameLayout appbarLayout = (FrameLayout) l_2.f(rootView, id);
      if (appbarLayout != null) {
        id = R.id.container;
        FrameLayout container = (FrameLayout) l_2.f(rootView, id);
        if (container != null) {
          id = R.id.feedback_action;
          TextView feedbackAction = (TextView) l_2.f(rootView, id);
          if (feedbackAction != null) {
            id = R.id.feedback_action_mine;
            TextView feedbackActionMine = (TextView) l_2.f(rootView, id);
            if (feedbackActionMine != null) {
              id = R.id.toolbar;
              MaterialToolbar toolbar = (MaterialToolbar) l_2.f(rootView, id);
              if (toolbar != null) {
                // Reached only when all five lookups are non-null; falling out of the nesting at
                // any level lands on the throw.
                return new FeedbackActivityBinding((CoordinatorLayout) rootView, feedbackAction,
                    feedbackActionMine, toolbar);
              }
            }
          }
        }
      }
    }
    // If container is missing, for instance, id still equals R.id.container and that name goes
    // into the exception message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
