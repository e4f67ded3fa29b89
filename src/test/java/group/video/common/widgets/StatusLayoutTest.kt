/*
 * Walks a DefaultStateHelper through loading, empty, error and content on a StatusLayout holding
 * one plain content view, checking the visibility and text of the state views. The fields are
 * built in order: the layout, then the content view added to it, then the helper wrapping the
 * layout.
 */
package group.video.common.widgets

import android.app.Application
import android.view.View
import android.widget.TextView
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The state helper switches a status layout between loading, empty, error and content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusLayoutTest {
    private val layout = StatusLayout(RuntimeEnvironment.getApplication())
    private val content = View(layout.context).also { layout.addView(it) }
    private val helper = DefaultStateHelper(layout)

    /**
     * Finds a view inside a state's layout and walks up its parents to the last ancestor below the
     * StatusLayout, the state's own root. It then reports whether that root is visible, since
     * checking the inner view alone would miss a hidden parent.
     */
    private fun shown(state: StatusLayout.StatusState, id: Int) =
        layout.findStateView(state, id)!!.let { v ->
            generateSequence(v) { it.parent as? View }.takeWhile { it !== layout }.last().visibility == View.VISIBLE
        }

    @Test
    fun switchesBetweenStates() {
        helper.showLoading()
        assertEquals(View.GONE, content.visibility)

        var retried = 0
        // setEmptyContent returns the helper so showEmpty can be chained; the text given here is
        // what the empty description is expected to show.
        helper.setEmptyContent(R.drawable.img_error_state, "Nothing here").showEmpty()
        assertTrue(shown(StatusLayout.StatusState.EMPTY, R.id.state_empty_desc))
        assertEquals("Nothing here",
            (layout.findStateView(StatusLayout.StatusState.EMPTY, R.id.state_empty_desc) as TextView).text.toString())

        // The retry lambda counts clicks, so one click on the retry view must bring the count to
        // 1; showing the error is expected to hide the empty state.
        helper.showErrorWithRetry("Failed", { retried++ }).showError()
        assertTrue(shown(StatusLayout.StatusState.ERROR, R.id.state_error_retry))
        assertTrue(!shown(StatusLayout.StatusState.EMPTY, R.id.state_empty_desc))
        layout.findStateView(StatusLayout.StatusState.ERROR, R.id.state_error_retry)!!.performClick()
        assertEquals(1, retried)

        // Back to content: the content view is visible again, the error state is hidden and the
        // layout reports CONTENT.
        helper.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertTrue(!shown(StatusLayout.StatusState.ERROR, R.id.state_error_desc))
        assertEquals(StatusLayout.StatusState.CONTENT, layout.state)
    }
}
