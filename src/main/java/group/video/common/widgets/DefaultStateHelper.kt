/*
 * Switches a StatusLayout between content, empty, error and loading states, and fills in the text,
 * image and retry handler of the empty and error views. Every call goes through the nullable
 * layout reference, so once that reference is cleared the calls do nothing. Binding to a lifecycle
 * owner registers the helper as an observer. On destroy, the helper unregisters and drops the
 * layout, so it no longer holds the view. The setters that return the helper can be chained after
 * construction or binding.
 */
package group.video.common.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.lorsania.app.R

class DefaultStateHelper(var statusLayout: StatusLayout? = null) : LifecycleEventObserver {

    var lifecycleOwner: LifecycleOwner? = null

    fun showContent() {
        statusLayout?.switchState(StatusLayout.StatusState.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout?.switchState(StatusLayout.StatusState.EMPTY, false)
    }

    fun showError() {
        statusLayout?.switchState(StatusLayout.StatusState.ERROR, false)
    }

    fun showLoading() {
        statusLayout?.switchState(StatusLayout.StatusState.LOADING, false)
    }

    /**
     * The owner is stored so the observer can later be removed from this same owner, rather than
     * from the event's source.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner): DefaultStateHelper {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    /**
     * Both casts assume the looked-up state views are a TextView and an ImageView.
     */
    fun setEmptyContent(imgRes: Int, desc: String?): DefaultStateHelper {
        statusLayout?.run {
            (findStateView(StatusLayout.StatusState.EMPTY, R.id.state_empty_desc) as TextView).text = desc
            (findStateView(StatusLayout.StatusState.EMPTY, R.id.state_empty_image) as ImageView).setImageResource(
                imgRes
            )
        }
        return this
    }

    /**
     * Always shows the fixed error image. Passing null for reclick clears any retry handler set
     * earlier.
     */
    fun setErrorContent(desc: String?, reclick: View.OnClickListener?): DefaultStateHelper {
        statusLayout?.run {
            (findStateView(StatusLayout.StatusState.ERROR, R.id.state_error_desc) as TextView).text = desc
            (findStateView(StatusLayout.StatusState.ERROR, R.id.state_error_image) as ImageView).setImageResource(
                R.drawable.img_error_state
            )
            (findStateView(StatusLayout.StatusState.ERROR, R.id.state_error_retry) as TextView).setOnClickListener(
                reclick
            )
        }
        return this
    }

    fun setErrorDesc(desc: String?) {
        statusLayout?.run {
            (findStateView(StatusLayout.StatusState.ERROR, R.id.state_error_desc) as TextView).text = desc
        }
    }

    fun showErrorWithRetry(desc: String?, reclick: View.OnClickListener?): DefaultStateHelper {
        setErrorContent(desc, reclick)
        return this
    }

    /** Shows what a list's [state] stands for: loading, its rows, nothing to show, or the error. */
    fun updateState(state: resource.Resource<out List<*>>) {
        val status = state.status
        // Order matters here. A failure wins even when rows exist, and existing rows win over
        // Loading. For example, Loading with two rows shows the content, Loading with an empty
        // list shows the loading state, and a finished result with null data shows empty.
        when {
            status is resource.ResourceStatus.Failure -> { setErrorDesc(status.message); showError() }
            !state.data.isNullOrEmpty() -> showContent()
            status == resource.ResourceStatus.Loading -> showLoading()
            else -> showEmpty()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // After this, every show and set call is a no-op because statusLayout is null.
        if (event === Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner?.lifecycle?.removeObserver(this@DefaultStateHelper)
            statusLayout = null
        }
    }
}
