/*
 * Binds the main screen, a CoordinatorLayout holding a fragment container and a bottom navigation
 * bar. bind requires both IDs, checking the container first. Besides the root, the binding exposes
 * only the navigation bar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lorsania.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import a0.l_2;

public final class MainBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView homeNavigation;

  public MainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView homeNavigation) {
    this.rootView = rootView;
    this.homeNavigation = homeNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main_home_container must be a FragmentContainerView. If it is absent, the message names it
      // even when main_home_navigation is also missing.
      id = R.id.main_home_container;
      FragmentContainerView mainHomeContainer = (FragmentContainerView) l_2.f(rootView, id);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView homeNavigation = (BottomNavigationView) l_2.f(rootView, id);
      if (homeNavigation == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast.
      return new MainBinding((CoordinatorLayout) rootView, homeNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
