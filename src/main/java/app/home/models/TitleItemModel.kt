/*
 * Epoxy model that builds a TitleItem in code and binds a StoreRecommend, a top margin and a
 * String click callback onto it. Setters call onMutation so Epoxy can catch changes made after the
 * model is added. addTo refuses a model whose recommend was never set. On a rebind against an
 * earlier TitleItemModel, only the changed values are pushed to the view, and reset clears every
 * field so the instance can be reused.
 */
package app.home.models

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import group.video.common.ui.home.epoxy_models.TitleItem
import java.util.BitSet

class TitleItemModel : EpoxyModel<TitleItem>(), GeneratedModel<TitleItem>, ItemModelBuilder {

  // Bit 0 records that recommend has been set.
  val assignedAttributes = BitSet(4)

  /**
   * Required before addTo; both bind paths dereference it with !!.
   */
  var recommend: StoreRecommend? = null

  var margin: Int = 0

  /**
   * Only whether it is set counts in equals and hashCode, not which lambda it is.
   */
  var listener: ((String) -> Unit)? = null

  /**
   * The check runs after the model is already added, so a missing recommend throws from inside the
   * controller's build.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for recommend")
    }
  }

  override fun setClickListener(listener: ((String) -> Unit)?): ItemModelBuilder {
    onMutation()
    this.listener = listener
    return this
  }

  /**
   * The MarginLayoutParams are set here because both bind paths cast layoutParams to that type to
   * write topMargin.
   */
  override fun buildView(parent: ViewGroup): View {
    return TitleItem(parent.context).apply {
      layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
  }

  /**
   * Runs after bind: it throws if the model changed during binding, then has the view apply its
   * values through bindViews.
   */
  override fun handlePostBind(view: TitleItem, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    view.bindViews()
  }

  /**
   * Two models with different non-null listeners compare equal, so a listener swap alone does not
   * count as a change.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is TitleItemModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (recommend != other.recommend) {
      return false
    }
    if (margin != other.margin) {
      return false
    }
    return (listener == null) == (other.listener == null)
  }

  /**
   * Rejects null with IllegalArgumentException, so bit 0 is set only for a real value.
   */
  override fun setRecommend(recommend: StoreRecommend?): ItemModelBuilder {
    if (recommend == null) {
      throw IllegalArgumentException("recommend cannot be null")
    }
    assignedAttributes.set(0)
    onMutation()
    this.recommend = recommend
    return this
  }

  override fun hashCode(): Int {
    // Four constant zero terms precede the attribute hashes.
    var result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0
    // Mirrors equals field for field. For example, with recommend null, margin 10 and a listener,
    // the result is super.hashCode() times 31 to the eighth, plus 31*10 + 1 = 311.
    result = 31 * result + (recommend?.hashCode() ?: 0)
    result = 31 * result + 0
    result = 31 * result + margin
    result = 31 * result + (if (listener != null) 1 else 0)
    return result
  }

  override fun id(id: Long): EpoxyModel<TitleItem> {
    super.id(id)
    return this
  }

  /**
   * The argument is kept as margin and later written to the view's topMargin, in pixels.
   */
  override fun setLayout(layout: Int): ItemModelBuilder {
    onMutation()
    this.margin = layout
    return this
  }

  override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, view: TitleItem, position: Int) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    )
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: TitleItem
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: TitleItem) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  /**
   * Fields are cleared before super.reset(); after this, addTo throws until setRecommend is called
   * again.
   */
  override fun reset(): EpoxyModel<TitleItem> {
    assignedAttributes.clear()
    recommend = null
    margin = 0
    listener = null
    super.reset()
    return this
  }

  /**
   * Full bind writes every attribute, including the transparent background, which the partial bind
   * path never sets.
   */
  override fun bind(view: TitleItem) {
    super.bind(view)

    val margin = this.margin
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = margin
    view.layoutParams = params
    view.setBackgroundColor(Color.TRANSPARENT)

    view.listener = listener
    view.recommend = recommend!!
  }

  override fun show(): EpoxyModel<TitleItem> {
    super.show()
    return this
  }

  /**
   * Reports a fixed color_Int of 0 next to recommend and margin; there is no colour field.
   */
  override fun toString(): String {
    return StringBuilder("TitleItemModel_{recommend_StoreRecommend=").append(recommend)
      .append(", color_Int=").append(0).append(", margin_Int=").append(margin).append("}")
      .append(super.toString())
      .toString()
  }

  /**
   * Drops the callback so the recycled view no longer calls this model's listener.
   */
  override fun unbind(view: TitleItem) {
    super.unbind(view)
    view.listener = null
  }

  /**
   * When the previous model was a TitleItemModel, only the values that differ are pushed: a margin
   * change from 8 to 16 resets topMargin, but an unchanged recommend is left alone.
   */
  override fun bind(view: TitleItem, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is TitleItemModel) {
      bind(view)
    } else {
      super.bind(view)
      val margin = this.margin
      if (margin != previouslyBoundModel.margin) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        view.layoutParams = params
      }
      val listener = this.listener
      // Only a change between null and non-null reassigns the listener, so one non-null lambda
      // replacing another leaves the old one on the view.
      if ((listener == null) != (previouslyBoundModel.listener == null)) {
        view.listener = listener
      }
      if (recommend != previouslyBoundModel.recommend) {
        view.recommend = this.recommend!!
      }
    }
  }

  override fun id(vararg ids: Number?): EpoxyModel<TitleItem> {
    super.id(*ids)
    return this
  }

  override fun show(show: Boolean): EpoxyModel<TitleItem> {
    super.show(show)
    return this
  }

  override fun id(id1: Long, id2: Long): EpoxyModel<TitleItem> {
    super.id(id1, id2)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<TitleItem> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<TitleItem> {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(key: CharSequence?, id: Long): EpoxyModel<TitleItem> {
    super.id(key, id)
    return this
  }

  override fun setStringId(id: CharSequence): ItemModelBuilder {
    super.id(id)
    return this
  }

  override fun setSpanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): ItemModelBuilder {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }

  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Always spans the full row, for example 3 of 3 in a three-column grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  public override fun getViewType(): Int {
    return 0
  }

  override fun hide(): EpoxyModel<TitleItem> {
    super.hide()
    return this
  }

  override fun layout(layoutRes: Int): EpoxyModel<TitleItem> {
    throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
  }

  override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<TitleItem> {
    super.spanSizeOverride(spanSizeCallback)
    return this
  }
}
