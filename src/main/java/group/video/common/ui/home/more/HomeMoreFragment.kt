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
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lorsania.app.R
import feedback.FeedbackDefaults
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.combineLatest

/**
 * Two-column staggered list of books for the recommendId taken from the navigation arguments.
 */
class HomeMoreFragment : BaseBindingFragment<HomeMoreBinding>() {

  private val argsViewModelDelegate by navArgs<HomeMoreFragmentArgs>()

  private lateinit var stateHelper: DefaultStateHelper

  private val categoryName by lazy { argsViewModelDelegate.recommendId }

  /**
   * Lazy, so arguments are read only once the fragment is attached. The factory ties the view
   * model to categoryName.
   */
  private val viewModel by lazy { ViewModelProvider(this, HomeMoreViewModel.Factory(categoryName)).get(HomeMoreViewModel::class.java) }

  val listViewModel by lazy { ViewModelProvider(this, BannerViewModel.Factory()).get(BannerViewModel::class.java) }

  private val controller by lazy { EpoxyVisibilityTracker() }

  private val defaultSpec = ModelMapper.DEFAULT_SPEC

  private val defaultLoader = FeedbackDefaults.instance

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMoreBinding {
    return HomeMoreBinding.bind(inflater.inflate(R.layout.home_more_list_frag, container, false))
  }

  override fun onDestroyView() {
    // Detached before super.onDestroyView, while mBinding still refers to this view's list.
    controller.detach(mBinding.homeMoreList)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // An item counts as partially visible once 75% of it is on screen.
    controller.partialImpressionThresholdPercentage = 75
    controller.attach(mBinding.homeMoreList)

    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    mBinding.homeMoreList.apply {
      // With no item animator, list updates redraw in place without change animations.
      itemAnimator = null
      this.layoutManager = layoutManager
      addItemDecoration(GarleFenItemDecoration())
    }

    stateHelper = DefaultStateHelper(mBinding.homeMoreState).apply {
      // Bound to viewLifecycleOwner, not the fragment, because the view is recreated on each
      // onViewCreated.
      bindLifecycle(viewLifecycleOwner)
      setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
      setErrorContent(getString(R.string.something_went_wrong), tryListener = {

      })
    }

    mBinding.homeMoreRefresh.setOnRefreshListener {

    }

    mBinding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }

    // Results are observed on the main thread because the handler touches views. The subscription
    // is kept in disposables.
    viewModel.booksSubject.combineLatest(viewModel.booksSubject)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {

        }
        .subscribe().also { disposables.add(it) }
  }
}
