/*
 * Describes one full-width catalog row in an Epoxy list. Callers fill the model through the
 * builder setters, Epoxy adds it to a controller, and the bind methods copy its fields onto a
 * CatalogItem view built in code. Setters call onMutation before writing, and the required ones
 * mark assignedFlags, which addTo checks for chapter and chapterId. equals and hashCode cover the
 * same fields so Epoxy can diff models, and the two-argument bind pushes only the fields that
 * differ from the previous model. unbind drops the view's listener when the view is recycled.
 */
package catalog;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.fragments.video.index.epoxy_models.CatalogItem;

import kotlin.Unit;

import util.HashUtils;

import java.util.BitSet;
import java.util.Objects;

import app.model.Chapter;

import kotlin.jvm.functions.Function2;

public final class CatalogItemModel extends EpoxyModel implements GeneratedModel, CatalogItemModelBuilder {
    public Chapter chapter;
    public String chapterId;
    public boolean showVipLock = false;
    public boolean firstLockVip = false;
    /**
     * Kotlin callback taking a Chapter and a Boolean, handed to the view. Only whether it is null
     * takes part in equals, hashCode and diffing.
     */
    public Function2<? super Chapter, ? super Boolean, Unit> listener = null;
    /**
     * Records which required setters ran: bit 0 by setChapter, bit 2 by setChapterId. reset clears
     * it.
     */
    public final BitSet assignedFlags = new BitSet(6);

    /**
     * The required-field checks run only after super.addTo and addWithDebugValidation, so a model
     * lacking chapter or chapterId throws IllegalStateException while the controller is adding
     * models.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for chapter");
        } else if (!this.assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setChapterId");
        }
    }

    public View buildView(ViewGroup viewGroup) {
        CatalogItem item = new CatalogItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans its parent
        // and sizes to its content.
        item.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return item;
    }

    /**
     * Runs after the bind methods. It re-checks that the model was not mutated during binding,
     * then calls the view's own bind() once all props have been set.
     */
    @Override
    public void handlePostBind(Object obj, int position) {
        CatalogItem item = (CatalogItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        item.bind();
    }

    /**
     * Compares the Epoxy base state first, then chapter, chapterId and both flags by value. The
     * listener counts only by nullness, so swapping one non-null callback for another leaves the
     * models equal and Epoxy sees no change.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CatalogItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CatalogItemModel other = (CatalogItemModel) obj;
        Objects.requireNonNull(other);
        Chapter chapter = this.chapter;
        if (chapter == null ? other.chapter != null : !chapter.equals(other.chapter)) {
            return false;
        }
        String chapterId = this.chapterId;
        if (chapterId == null ? other.chapterId != null : !chapterId.equals(other.chapterId)) {
            return false;
        }
        if (this.showVipLock != other.showVipLock) {
            return false;
        }
        if (this.firstLockVip != other.firstLockVip) {
            return false;
        }
        return (this.listener == null) == (other.listener == null);
    }

    public int getDefaultLayout() {
        // There is no layout resource, since buildView creates the view in code, so asking for a
        // layout throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the whole span count makes each row fill a full grid row, e.g. 3 of 3 spans.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public int getViewType() {
        return 0;
    }

    public int hashCode() {
        // Mirrors equals field by field with multiply-by-31 steps, and int overflow wraps
        // silently. E.g. with h the combined base value, chapter null, chapterId "a", both flags
        // false and listener null: result = h*961, and the return is (h*961 + 97)*29791.
        int hashCode = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Chapter chapter = this.chapter;
        // realPos has no setter on this model and always contributes 0
        int result = ((hashCode + (chapter != null ? chapter.hashCode() : 0)) * 31 + 0) * 31;
        String chapterId = this.chapterId;
        return (((result + (chapterId != null ? chapterId.hashCode() : 0)) * 31 + (this.showVipLock ? 1 : 0)) * 31
                + (this.firstLockVip ? 1 : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Called before binding. It throws if any setter ran after the model was added, because the
     * state Epoxy recorded for diffing would no longer match.
     */
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        // The cast throws ClassCastException if the view handed in is not a CatalogItem.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (CatalogItem) view);
    }

    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (CatalogItem) view);
    }

    /**
     * Returns every field to its declared default and clears assignedFlags, so addTo again demands
     * chapter and chapterId until they are set anew.
     */
    public EpoxyModel reset() {
        this.assignedFlags.clear();
        this.chapter = null;
        this.chapterId = null;
        this.showVipLock = false;
        this.firstLockVip = false;
        this.listener = null;
        super.reset();
        return this;
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * realPos is printed as the constant 0, and the listener is left out of the text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CatalogItemModel_{chapter_Chapter=");
        sb.append(this.chapter);
        sb.append(", realPos_Int=");
        sb.append(0);
        sb.append(", chapterId_String=");
        sb.append(this.chapterId);
        sb.append(", showVipLock_Boolean=");
        sb.append(this.showVipLock);
        sb.append(", firstLockVip_Boolean=");
        sb.append(this.firstLockVip);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Clears the listener so a recycled view holds no callback from this model.
     */
    public void unbind(Object obj) {
        CatalogItem item = (CatalogItem) obj;
        super.unbind(item);
        item.setListener(null);
    }

    public void bind(Object obj) {
        bind((CatalogItem) obj);
    }

    /**
     * Full bind that pushes every field onto the view. chapter is written straight into the view's
     * field rather than through a setter, and realPos is always 0.
     */
    public void bind(CatalogItem item) {
        super.bind(item);
        item.setShowVipLock(this.showVipLock);
        item.chapter = this.chapter;
        item.setFirstLockVip(this.firstLockVip);
        item.setChapterId(this.chapterId);
        item.setListener(this.listener);
        item.setRealPos(0);
    }

    /**
     * A previous model of another class, or null, gets a full bind. Otherwise only fields that
     * differ from the previous model are pushed. For the listener, only a switch between null and
     * non-null is pushed, so a new non-null callback replacing an old one does not reach the view
     * here.
     */
    public void bind(Object obj, EpoxyModel previousModel) {
        CatalogItem item = (CatalogItem) obj;
        if (!(previousModel instanceof CatalogItemModel)) {
            bind(item);
            return;
        }
        CatalogItemModel other = (CatalogItemModel) previousModel;
        super.bind(item);
        boolean showVipLock = this.showVipLock;
        if (showVipLock != other.showVipLock) {
            item.setShowVipLock(showVipLock);
        }
        Chapter chapter = this.chapter;
        if (chapter == null ? other.chapter != null : !chapter.equals(other.chapter)) {
            item.chapter = this.chapter;
        }
        boolean firstLockVip = this.firstLockVip;
        if (firstLockVip != other.firstLockVip) {
            item.setFirstLockVip(firstLockVip);
        }
        String chapterId = this.chapterId;
        if (chapterId == null ? other.chapterId != null : !chapterId.equals(other.chapterId)) {
            item.setChapterId(this.chapterId);
        }
        Function2<? super Chapter, ? super Boolean, Unit> listener = this.listener;
        if ((listener == null) != (other.listener == null)) {
            item.setListener(listener);
        }
    }

    public EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Accepts null and still marks bit 0, so a null chapter passes the addTo check. onMutation
     * runs before the write so Epoxy can reject a change to a model already added.
     */
    @Override
    public CatalogItemModelBuilder setChapter(Chapter chapter) {
        this.assignedFlags.set(0);
        onMutation();
        this.chapter = chapter;
        return this;
    }

    /**
     * A null argument throws IllegalArgumentException before the flag or the field changes. A
     * non-null value marks bit 2.
     */
    @Override
    public CatalogItemModelBuilder setChapterId(String chapterId) {
        if (chapterId != null) {
            this.assignedFlags.set(2);
            onMutation();
            this.chapterId = chapterId;
            return this;
        }
        throw new IllegalArgumentException("chapterId cannot be null");
    }

    @Override
    public CatalogItemModelBuilder setFirstLockVip(boolean firstLockVip) {
        onMutation();
        this.firstLockVip = firstLockVip;
        return this;
    }

    /**
     * Same effect as id(CharSequence), but typed to return the builder for chaining.
     */
    @Override
    public CatalogItemModelBuilder setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public CatalogItemModelBuilder setListener(Function2<? super Chapter, ? super Boolean, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public CatalogItemModelBuilder setShowVipLock(boolean showVipLock) {
        onMutation();
        this.showVipLock = showVipLock;
        return this;
    }

    @Override
    public CatalogItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }
}
