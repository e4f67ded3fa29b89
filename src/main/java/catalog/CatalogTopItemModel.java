/*
 * Describes one header cell in an Epoxy list that sizes to its content, holding a title, two
 * positions and a Kotlin callback taking an Integer. Builder setters call onMutation before
 * writing, setTitle also marks bit 2 of assignedFlags, and addTo throws unless a title was set.
 * Epoxy then builds a CatalogTopItem in code, binds every field or only the changed ones, and runs
 * the view's bind() afterwards. unbind clears the listener. equals and hashCode use the same
 * fields so Epoxy can diff models between builds.
 */
package catalog;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.fragments.video.index.epoxy_models.CatalogTopItem;

import kotlin.Unit;

import util.HashUtils;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class CatalogTopItemModel extends EpoxyModel implements GeneratedModel, CatalogTopItemModelBuilder {
    /**
     * Compared only by nullness in equals, hashCode and diffing.
     */
    public Function1<? super Integer, Unit> listener = null;
    public int realPos = 0;
    public int selectPos = 0;
    public String title;
    /**
     * Only bit 2 is read, and only a non-null setTitle sets it. reset clears it.
     */
    public final BitSet assignedFlags = new BitSet(4);

    /**
     * Throws IllegalStateException once added if setTitle was never called. realPos, selectPos and
     * listener may keep their defaults.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    public View buildView(ViewGroup viewGroup) {
        CatalogTopItem item = new CatalogTopItem(viewGroup.getContext());
        // WRAP_CONTENT in both directions, so the cell sizes to its content.
        item.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return item;
    }

    /**
     * Runs after the bind methods. It re-checks that the model was not changed during binding,
     * then lets the view's bind() act on the props just set.
     */
    @Override
    public void handlePostBind(Object obj, int position) {
        CatalogTopItem item = (CatalogTopItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        item.bind();
    }

    /**
     * Compares base state, realPos, selectPos and title by value, and the listener only by whether
     * it is null.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CatalogTopItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CatalogTopItemModel other = (CatalogTopItemModel) obj;
        Objects.requireNonNull(other);
        if (this.realPos != other.realPos) {
            return false;
        }
        if (this.selectPos != other.selectPos) {
            return false;
        }
        String title = this.title;
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        return (this.listener == null) == (other.listener == null);
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the whole span count, so in a grid each cell takes a full row even though its view
     * wraps content.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Follows the equals field order with 31 multipliers, and overflow wraps. E.g. with c the
     * combined base value, realPos 1, selectPos 2, title null and listener null: result = ((c +
     * 1)*31 + 2)*31, and the return is ((c + 1)*31 + 2)*961.
     */
    public int hashCode() {
        int result = ((HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.realPos) * 31
                + this.selectPos) * 31;
        String title = this.title;
        return (result + (title != null ? title.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Throws if a setter ran between the model being added and being bound.
     */
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        // The cast throws ClassCastException for any view that is not a CatalogTopItem.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (CatalogTopItem) view);
    }

    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (CatalogTopItem) view);
    }

    /**
     * Restores defaults and clears assignedFlags, so a reused model must get a title again before
     * addTo.
     */
    public EpoxyModel reset() {
        this.assignedFlags.clear();
        this.realPos = 0;
        this.selectPos = 0;
        this.title = null;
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
     * The listener is left out of the text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CatalogTopItemModel_{realPos_Int=");
        sb.append(this.realPos);
        sb.append(", selectPos_Int=");
        sb.append(this.selectPos);
        sb.append(", title_String=");
        sb.append(this.title);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Drops the callback so a recycled view keeps no reference to this model's listener.
     */
    public void unbind(Object obj) {
        CatalogTopItem item = (CatalogTopItem) obj;
        super.unbind(item);
        item.setListener(null);
    }

    @Override
    public EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CatalogTopItemModelBuilder setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public CatalogTopItemModelBuilder setListener(Function1<? super Integer, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public CatalogTopItemModelBuilder setRealPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    @Override
    public CatalogTopItemModelBuilder setSelectPos(int selectPos) {
        onMutation();
        this.selectPos = selectPos;
        return this;
    }

    /**
     * A null title throws IllegalArgumentException without touching the flag or the field.
     * Otherwise bit 2 is marked and onMutation runs before the write.
     */
    @Override
    public CatalogTopItemModelBuilder setTitle(String title) {
        if (title != null) {
            this.assignedFlags.set(2);
            onMutation();
            this.title = title;
            return this;
        }
        throw new IllegalArgumentException("title cannot be null");
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public void bind(Object obj) {
        bind((CatalogTopItem) obj);
    }

    /**
     * Full bind, pushing selectPos, title, listener and realPos in that order.
     */
    public void bind(CatalogTopItem item) {
        super.bind(item);
        item.setSelectPos(this.selectPos);
        item.setTitle(this.title);
        item.setListener(this.listener);
        item.setRealPos(this.realPos);
    }

    /**
     * A previous model of another class, or null, triggers a full bind. Otherwise only changed
     * fields are pushed. A listener is pushed only when it switches between null and non-null, so
     * a new non-null callback replacing an old one is not applied here.
     */
    public void bind(Object obj, EpoxyModel previousModel) {
        CatalogTopItem item = (CatalogTopItem) obj;
        if (!(previousModel instanceof CatalogTopItemModel)) {
            bind(item);
            return;
        }
        CatalogTopItemModel other = (CatalogTopItemModel) previousModel;
        super.bind(item);
        int selectPos = this.selectPos;
        if (selectPos != other.selectPos) {
            item.setSelectPos(selectPos);
        }
        String title = this.title;
        if (title == null ? other.title != null : !title.equals(other.title)) {
            item.setTitle(this.title);
        }
        Function1<? super Integer, Unit> listener = this.listener;
        if ((listener == null) != (other.listener == null)) {
            item.setListener(listener);
        }
        int realPos = this.realPos;
        if (realPos != other.realPos) {
            item.setRealPos(realPos);
        }
    }
}
