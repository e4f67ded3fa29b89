package app.settings;

import com.lorsania.app.R;
import disposables.Disposable;
import extensions.ViewBindings;
import functions.ResultConsumer;
import group.video.common.ui.settings.SettingsFragment;
import app.account.ResultMapper2;
import nav.AppPrefs;
import app.home.ObserverDispatcher;
import operators.ChapterObservable;
import operators.ResultPair;
import resource.Resource;
import resource.ResourceStatus;
import transforms.UserTransforms;

public final class ActionConsumer implements ResultConsumer {
  public final int id;
  public final SettingsFragment fragment;

  public ActionConsumer(SettingsFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object value) {
      // The accepted value is ignored. The id alone selects the action: 0 reloads users and any
      // other id opens login.
      switch (this.id) {
          case 0: {
              SettingsFragment fragment = this.fragment;

              SettingsViewModel viewModel = fragment.getViewModel();
              // Loading is posted before the subscription starts, so observers see it ahead of any
              // result.
              viewModel.resultState.postValue(new Resource<>(ResourceStatus.Loading.INSTANCE));
              ResultPair pair = new ResultPair<>(viewModel.repository.users().map(UserTransforms.RESPONSE_MAPPER), ResultMapper2.TO_RESULT, null);
              ObserverDispatcher observer = new ObserverDispatcher(viewModel, 15);
              Disposable disposable = (new ChapterObservable<>(pair, observer)).subscribe();
              // The view model keeps the subscription in its disposables, so it is not left
              // untracked.
              viewModel.disposables.add(disposable);
              break;
          }
          default: {
              SettingsFragment fragment = this.fragment;

              AppPrefs.findNavController(fragment).navigate(R.id.action_to_loginScreen, null, ViewBindings.buildNavOptions(SettingsNavOptions.instance));
          }
      }
  }
}
