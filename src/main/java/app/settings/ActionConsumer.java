/*
 * Rx consumer for the settings screen whose action is chosen by id, ignoring the emitted value. Id
 * 0 reloads the user profile through the view model and publishes loading and result states. Any
 * other id navigates to the login screen with SettingsNavOptions.
 */
package app.settings;

import com.lorsania.app.R;
import io.reactivex.disposables.Disposable;
import androidx.navigation.NavOptionsBuilderKt;
import io.reactivex.functions.Consumer;
import group.video.common.ui.settings.SettingsFragment;
import app.account.ResultMapper2;
import androidx.navigation.fragment.NavHostFragment;
import app.home.ObserverDispatcher;
import io.reactivex.Single;
import resource.Resource;
import resource.ResourceStatus;
import transforms.UserTransforms;

public final class ActionConsumer implements Consumer<Object> {
  public final int id;
  public final SettingsFragment fragment;

  public ActionConsumer(SettingsFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object value) {
      switch (this.id) {
          case 0: {
              SettingsFragment fragment = this.fragment;

              SettingsViewModel viewModel = fragment.getViewModel();
              // Loading is pushed before subscribing so observers of the result state see progress
              // first.
              viewModel.getResultState().onNext(new Resource<>(ResourceStatus.Loading.INSTANCE));
              // onErrorReturn turns a failed fetch into an emitted value through ERROR_MAPPER_6,
              // so the observer receives a result instead of an error signal.
              Single pair = ((Single) viewModel.getRepository().fetchProfile().map(UserTransforms.RESPONSE_MAPPER)).onErrorReturn(ResultMapper2.ERROR_MAPPER_6);
              ObserverDispatcher observer = new ObserverDispatcher(viewModel, 15);
              Disposable disposable = pair.subscribe(observer);
              // Adding the subscription to the view model's disposables lets it be disposed
              // together with the others it holds.
              viewModel.getDisposables().add(disposable);
              break;
          }
          default: {
              SettingsFragment fragment = this.fragment;

              NavHostFragment.findNavController(fragment).navigate(R.id.action_to_loginScreen, null, NavOptionsBuilderKt.navOptions(SettingsNavOptions.INSTANCE));
          }
      }
  }
}
