/*
 * Children added from XML or by callers count as content. State views are added lazily and tracked
 * in stateViews, which is how switchState tells the two groups apart.
 */
package group.video.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorsania.app.R
import java.util.EnumMap

/**
 * Frame that shows either its own children (CONTENT) or one of the empty, error and loading
 * views, each inflated the first time its state is shown.
 */
class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class StatusState { CONTENT, EMPTY, ERROR, LOADING }

    var state: StatusState = StatusState.CONTENT
        private set

    private val stateViews = EnumMap<StatusState, View>(StatusState::class.java)

    /**
     * CONTENT has no view of its own and returns null. Other states inflate at most once, because
     * getOrPut keeps the first view.
     */
    private fun stateView(state: StatusState): View? {
        val layout = when (state) {
            StatusState.CONTENT -> return null
            StatusState.EMPTY -> R.layout.status_empty
            StatusState.ERROR -> R.layout.status_error
            StatusState.LOADING -> R.layout.status_loading
        }
        return stateViews.getOrPut(state) {
            // Inflating with this frame as parent but attachToRoot false gives the view this
            // frame's layout params. It starts GONE, so adding it does not show it before a
            // switch.
            LayoutInflater.from(context).inflate(layout, this, false).also {
                it.visibility = View.GONE
                addView(it)
            }
        }
    }

    /**
     * Inflates the state's view if it has none yet, so ids inside it can be found before the state
     * is ever shown. CONTENT always yields null.
     */
    fun findStateView(state: StatusState, id: Int): View? = stateView(state)?.findViewById(id)

    /** Shows [state]'s view and hides the others; [animate] fades the shown view in. */
    fun switchState(state: StatusState, animate: Boolean) {
        this.state = state
        val shown = stateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Switching to ERROR shows the error view and hides any empty or loading view and
            // every content child. Switching back to CONTENT shows all content children and hides
            // every state view.
            val visible = if (stateViews.containsValue(child)) child === shown else state == StatusState.CONTENT
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (animate && shown != null) {
            // Starting from zero alpha, the view fades in over the animator's default duration.
            // CONTENT has no shown view, so it never animates.
            shown.alpha = 0f
            shown.animate().alpha(1f)
        }
    }
}
