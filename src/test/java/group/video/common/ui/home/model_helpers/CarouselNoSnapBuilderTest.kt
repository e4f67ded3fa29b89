/*
 * Calls carouselNoSnapBuilder inside an EpoxyController's buildModels and keeps the returned
 * CarouselNoSnapModel in a captured var. The controller should hold one model, the carousel
 * itself. Building and binding that model's view by hand should then show both added footer models
 * inside it, and its padding converted from dp to pixels.
 */
package group.video.common.ui.home.model_helpers

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.home.models.CarouselNoSnapModel
import com.airbnb.epoxy.EpoxyController
import group.video.common.ui.home.epoxy_models.CarouselNoSnap
import group.video.common.ui.home.epoxy_models.LoadMoreEndedItem_
import group.video.common.ui.home.epoxy_models.LoadMoreFailedItem_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment screens' channel row: carouselNoSnapBuilder puts the block's models in one horizontal carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselNoSnapBuilderTest {
    @Test
    fun carouselShowsTheModelsAddedInItsBlock() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set inside buildModels; the test reads it right after requestModelBuild and relies on
        // the build having run by then.
        var carousel: CarouselNoSnapModel? = null
        val controller = object : EpoxyController() {
            override fun buildModels() {
                carousel = carouselNoSnapBuilder {
                    id("channels")
                    paddingDp(4)
                    add(LoadMoreEndedItem_().withLoadMoreEndedId() as LoadMoreEndedItem_)
                    add(LoadMoreFailedItem_().withLoadMoreFailedId() as LoadMoreFailedItem_)
                }
            }
        }
        controller.requestModelBuild()
        assertEquals(1, controller.adapter.itemCount)
        val model = carousel!!
        val view = model.buildView(FrameLayout(activity)) as CarouselNoSnap
        model.bind(view)
        assertEquals(2, view.adapter!!.itemCount)
        // The expected padding is 4 dp times the display density, truncated to an int: at density
        // 1.0 that is 4 px, at 2.625 it is 10.
        assertEquals(view.paddingLeft, (4 * activity.resources.displayMetrics.density).toInt())
    }
}
