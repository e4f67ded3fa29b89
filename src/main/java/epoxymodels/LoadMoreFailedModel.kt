/*
 * Builder-style setters returning this. id is overridden only to return this subclass type, and
 * onRetryClick is an alias of setOnRetryClick.
 */
package epoxymodels

/** The retry footer, as Epoxy's processor generates it from app.ui.epoxy.LoadMoreFailedModel. */
class LoadMoreFailedModel : app.ui.epoxy.LoadMoreFailedModel() {
    override fun id(id: CharSequence?): LoadMoreFailedModel = apply { super.id(id) }

    fun setOnRetryClick(onRetryClick: () -> Unit) = apply { onMutation(); onRetry = onRetryClick }

    fun onRetryClick(onRetryClick: () -> Unit) = setOnRetryClick(onRetryClick)
}
