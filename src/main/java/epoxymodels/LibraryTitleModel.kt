/*
 * onMutation runs before the change, so Epoxy can reject edits to a model already added.
 */
package epoxymodels

/** A library section title, as Epoxy's processor generates it from app.ui.epoxy.TitleModel. */
class LibraryTitleModel : app.ui.epoxy.TitleModel() {
    fun title(title: String) = apply { onMutation(); this.title = title }
}
