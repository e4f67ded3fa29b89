/*
 * Shows a two-column staggered list of books for one recommend category, taken from the
 * recommendId navigation argument, with pull-to-refresh, empty and error states, and impression
 * tracking. On view creation the fragment attaches the visibility tracker to the list, sets up the
 * list's layout and decoration, and configures the state helper. It then subscribes on the main
 * thread to the view model's book stream, passing each emission to a dispatcher bound to this
 * fragment, and keeps the subscription in disposables. onDestroyView detaches the tracker from the
 * same list before the base teardown runs.
 */
package group.video.common.ui.home.more

import app.account.ModelMapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.actiondialog.BannerViewModel
import app.actiondialog.BaseBindingFragment
import app.binding.HomeMoreBinding
import app.garlefen.GarleFenItemDecoration
import app.garlefen.HomeMoreFragmentArgs
import app.garlefen.HomeMoreViewModel
import app.garlefen.RefreshListener
import app.home.ObserverDispatcher
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lorsania.app.R
import feedback.FeedbackDefaults
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeMoreFragment : BaseBindingFragment<HomeMoreBinding>() {

  private val argsViewModelDelegate by navArgs<HomeMoreFragmentArgs>()

  lateinit var stateHelper: DefaultStateHelper

  val recommendId = lazy { argsViewModelDelegate.recommendId }

  /**
   * categoryName delegates to the recommendId Lazy, so both read the argument only once. The view
   * model factory receives it the first time viewModel is accessed.
   */
  private val categoryName by recommendId

  val viewModel by lazy { ViewModelProvider(this, HomeMoreViewModel.Factory(categoryName)).get(HomeMoreViewModel::class.java) }

  val listViewModel by lazy { ViewModelProvider(this, BannerViewModel.Factory()).get(BannerViewModel::class.java) }

  private val controller by lazy { EpoxyVisibilityTracker() }

  val loadMoreSpanSize = ModelMapper.DEFAULT_SPEC

  val bookSpanSize = FeedbackDefaults.instance

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMoreBinding {
    return HomeMoreBinding.bind(inflater.inflate(R.layout.home_more_list_frag, container, false))
  }

  override fun onDestroyView() {
    controller.detach(binding.homeMoreList)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The tracker counts an item as partially seen once 75 percent of it is visible.
    controller.partialImpressionThresholdPercentage = 75
    controller.attach(binding.homeMoreList)

    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    binding.homeMoreList.apply {
      itemAnimator = null
      this.layoutManager = layoutManager
      addItemDecoration(GarleFenItemDecoration())
    }

    stateHelper = DefaultStateHelper(binding.homeMoreState).apply {
      bindLifecycle(viewLifecycleOwner)
      setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
      // Tapping the error view reloads the books through the same view model that feeds the list.
      setErrorContent(getString(R.string.something_went_wrong), reclick = { viewModel.loadBooks() })
    }

    binding.homeMoreRefresh.setOnRefreshListener(RefreshListener(this, 0))

    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }

    // hide() exposes the subject only as an Observable, so this fragment can read the stream but
    // cannot push values into it.
    viewModel.booksSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(ObserverDispatcher(this, 1))
        .subscribe().also { disposables.add(it) }
  }

  /** Constants the shared dispatchers read from this class (each only makes sure it is loaded). */
  companion object {
    const val INITIAL_CODE = 0
    const val PAGE_INDEX = 0
    const val DEFAULT_CODE = 0
    const val stableFlag = 0
  }
}
