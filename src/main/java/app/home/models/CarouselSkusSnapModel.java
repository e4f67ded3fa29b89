/*
 * Builds and binds a CarouselSkusSnap view created in code for an Epoxy list, holding carousel
 * settings set through chained setters that each mark a bit in setFlags and call onMutation. addTo
 * requires that models was called. bind either applies every stored setting or, when given a
 * previous model of this class, only the settings that changed. After binding, handlePostBind
 * removes the view's decorations except Epoxy's spacing decorator and re-adds the configured one,
 * and unbind detaches the decoration and clears the view. equals and hashCode span the same
 * settings, so Epoxy's diffing can decide when a rebind is needed.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyItemSpacingDecorator;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import group.video.common.ui.home.epoxy_models.CarouselSkusSnap;

import java.util.BitSet;
import java.util.List;

public final class CarouselSkusSnapModel extends EpoxyModel<CarouselSkusSnap> implements GeneratedModel<CarouselSkusSnap>, CarouselSkusSnapModelBuilder {
    /**
     * One bit per setter: 0 itemDecoration, 1 hasFixedSize, 2 numViewsToShowOnScreen, 3
     * initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models. bind uses bits 2
     * to 6 to choose among exclusive settings, and addTo uses bit 7.
     */
    public final BitSet setFlags = new BitSet(8);
    /**
     * Optional lifecycle callbacks, run only when non-null. equals and hashCode look only at
     * whether each is set.
     */
    public OnModelBoundListener<CarouselSkusSnapModel, CarouselSkusSnap> boundListener_Epoxy_Callback_Function_Listener;
    public OnModelUnboundListener<CarouselSkusSnapModel, CarouselSkusSnap> unboundListener_Epoxy_Unbound_Listener;
    public OnModelVisibilityStateChangedListener<CarouselSkusSnapModel, CarouselSkusSnap> visibilityStateListener_Epoxy_VisibilityState_Listener;
    public OnModelVisibilityChangedListener<CarouselSkusSnapModel, CarouselSkusSnap> visibilityListener_Epoxy_Visibility_Listener;
    /**
     * Passed to the view on bind. Models compare this field only by nullness.
     */
    public RecyclerView.ItemDecoration itemDecoration_ItemDecoration;
    public boolean hasFixedSize_Boolean;
    public float numViewsToShowOnScreen_Float;
    public int initialPrefetchItemCount_Int;
    public int paddingRes_Int;
    public int paddingDp_Int;
    public Carousel.Padding padding_Padding;
    public List<? extends EpoxyModel<?>> models_List;

    /**
     * Same defaults as reset. paddingDp_Int is -1 until paddingDp is called, and models_List stays
     * null until models is called.
     */
    public CarouselSkusSnapModel() {
        this.itemDecoration_ItemDecoration = null;
        this.hasFixedSize_Boolean = false;
        this.numViewsToShowOnScreen_Float = 0.0F;
        this.initialPrefetchItemCount_Int = 0;
        this.paddingRes_Int = 0;
        this.paddingDp_Int = -1;
        this.padding_Padding = null;
    }

    /**
     * Always throws, since buildView creates the view in code; layout below throws for the same
     * reason.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<CarouselSkusSnap> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Calls the base method and returns the concrete type to keep chaining.
     */
    @Override
    public CarouselSkusSnapModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Always spans every column of a grid, whatever the position or item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Adds through the base class and debug validation, then throws IllegalStateException unless
     * models has set bit 7. A model configured with only an id and padding fails here.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.setFlags.get(7)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * Returning true asks Epoxy to keep the carousel's view state, such as scroll position, across
     * unbind and rebind.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Runs after bind: the bound listener first, then a check that the model's state still matches
     * its state when added, then the rebuild of the decorations.
     */
    @Override
    public void handlePostBind(CarouselSkusSnap object, int position) {
        if (this.boundListener_Epoxy_Callback_Function_Listener != null) {
            this.boundListener_Epoxy_Callback_Function_Listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        int decorationCount = object.getItemDecorationCount();

        // Clear existing decorations but Epoxy's own spacing one, then re-apply the view's own one
        for(int i = decorationCount - 1; i >= 0; --i) {
            // Walking from the last index down means removing index i does not shift decorations
            // that are still to be visited. EpoxyItemSpacingDecorator instances are skipped, so
            // Epoxy's spacing decorator survives every rebind.
            if (!(object.getItemDecorationAt(i) instanceof EpoxyItemSpacingDecorator)) {
                object.removeItemDecorationAt(i);
            }
        }

        // bind has just passed itemDecoration_ItemDecoration to setItemDecoration. Whatever
        // getItemDecoration returns is added on top of the kept spacing decorators, and nothing is
        // added when it is null.
        if (object.getItemDecoration() != null) {
            object.addItemDecoration(object.getItemDecoration());
        }

    }

    /**
     * Runs before bind and fails if the model changed after it was added to the controller.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CarouselSkusSnap object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Builds the view with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
     */
    @Override
    public View buildView(ViewGroup parent) {
        CarouselSkusSnap rv = new CarouselSkusSnap(parent.getContext());
        rv.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return rv;
    }

    /**
     * Full bind for a new view or a previous model of another type. Every setting is applied, and
     * in each exclusive group the one whose flag is set is applied.
     */
    @Override
    public void bind(CarouselSkusSnap object) {
        super.bind(object);
        // Padding setters clear one another's bits, so at most one of bits 4, 5 and 6 is on. With
        // none on, paddingDp_Int is passed at its default of -1.
        if (this.setFlags.get(4)) {
            object.setPaddingRes(this.paddingRes_Int);
        } else if (this.setFlags.get(5)) {
            object.setPaddingDp(this.paddingDp_Int);
        } else if (this.setFlags.get(6)) {
            object.setPadding(this.padding_Padding);
        } else {
            object.setPaddingDp(this.paddingDp_Int);
        }

        object.setHasFixedSize(this.hasFixedSize_Boolean);
        // Bits 2 and 3 exclude each other. With neither set, numViewsToShowOnScreen_Float is
        // passed at its default of 0.0.
        if (this.setFlags.get(2)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.setFlags.get(3)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }

        // After a successful addTo this is the list last passed to models, which never accepts
        // null.
        object.setModels(this.models_List);
        object.setItemDecoration(this.itemDecoration_ItemDecoration);
    }

    /**
     * Diffing bind. Against a previous model of this class it pushes only settings that changed;
     * any other previous model gets the full bind.
     */
    @Override
    public void bind(CarouselSkusSnap object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof CarouselSkusSnapModel)) {
            this.bind(object);
        } else {
            CarouselSkusSnapModel that = (CarouselSkusSnapModel)previousModel;
            super.bind(object);
            // Example: the previous model set paddingRes(r) and this one set nothing about
            // padding. No branch for this model matches, but the previous model's bit 4 does, so
            // setPaddingDp(-1) restores the default.
            if (this.setFlags.get(4)) {
                if (this.paddingRes_Int != that.paddingRes_Int) {
                    object.setPaddingRes(this.paddingRes_Int);
                }
            } else if (this.setFlags.get(5)) {
                if (this.paddingDp_Int != that.paddingDp_Int) {
                    object.setPaddingDp(this.paddingDp_Int);
                }
            } else if (this.setFlags.get(6)) {
                // A previous Padding of the same kind is compared with null-safe equals. Coming
                // from paddingRes or paddingDp, the new Padding is always set.
                if (that.setFlags.get(6)) {
                    if (this.padding_Padding != null) {
                        if (!this.padding_Padding.equals(that.padding_Padding)) {
                            object.setPadding(this.padding_Padding);
                        }
                    } else if (that.padding_Padding != null) {
                        object.setPadding(this.padding_Padding);
                    }
                } else {
                    object.setPadding(this.padding_Padding);
                }
            } else if (that.setFlags.get(4) || that.setFlags.get(5) || that.setFlags.get(6)) {
                object.setPaddingDp(this.paddingDp_Int);
            }

            if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                object.setHasFixedSize(this.hasFixedSize_Boolean);
            }

            // Example: the previous model used initialPrefetchItemCount(4) and this one
            // numViewsToShowOnScreen(1.5f). The previous model's float was reset to 0.0,
            // Float.compare finds a difference, and 1.5f is applied.
            if (this.setFlags.get(2)) {
                if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
                }
            } else if (this.setFlags.get(3)) {
                if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
                }
            } else if (that.setFlags.get(2) || that.setFlags.get(3)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }

            // Uses List.equals, so an equal list skips setModels, while a change to or from null
            // still calls it.
            if (this.models_List != null) {
                if (!this.models_List.equals(that.models_List)) {
                    object.setModels(this.models_List);
                }
            } else if (that.models_List != null) {
                object.setModels(this.models_List);
            }

            // Only a switch between null and non-null reaches the view. Two distinct non-null
            // decorations count as equal here, as in equals.
            if ((this.itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
                object.setItemDecoration(this.itemDecoration_ItemDecoration);
            }
        }
    }

    /**
     * Runs the unbound listener after the base unbind, then passes null to setItemDecoration and
     * calls clear on the view.
     */
    @Override
    public void unbind(CarouselSkusSnap object) {
        super.unbind(object);
        if (this.unboundListener_Epoxy_Unbound_Listener != null) {
            this.unboundListener_Epoxy_Unbound_Listener.onModelUnbound(this, object);
        }

        object.setItemDecoration(null);
        object.clear();
    }

    /**
     * Both visibility callbacks run their listener, if set, before the base implementation.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CarouselSkusSnap view) {
        if (this.visibilityStateListener_Epoxy_VisibilityState_Listener != null) {
            this.visibilityStateListener_Epoxy_VisibilityState_Listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarouselSkusSnap view) {
        if (this.visibilityListener_Epoxy_Visibility_Listener != null) {
            this.visibilityListener_Epoxy_Visibility_Listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * hide and the show overloads return this for chaining.
     */
    @Override
    public EpoxyModel<CarouselSkusSnap> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<CarouselSkusSnap> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<CarouselSkusSnap> show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Every instance reports view type 0.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The id overloads delegate to the base class and return this type for chaining.
     */
    @Override
    public CarouselSkusSnapModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CarouselSkusSnapModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CarouselSkusSnapModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselSkusSnapModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CarouselSkusSnapModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CarouselSkusSnapModel id(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    /**
     * Restores the constructor defaults, drops all listeners and flags, and nulls models_List, so
     * addTo fails until models is called again. The base reset runs last.
     */
    @Override
    public EpoxyModel<CarouselSkusSnap> reset() {
        this.boundListener_Epoxy_Callback_Function_Listener = null;
        this.unboundListener_Epoxy_Unbound_Listener = null;
        this.visibilityStateListener_Epoxy_VisibilityState_Listener = null;
        this.visibilityListener_Epoxy_Visibility_Listener = null;
        this.setFlags.clear();
        this.itemDecoration_ItemDecoration = null;
        this.hasFixedSize_Boolean = false;
        this.numViewsToShowOnScreen_Float = 0.0F;
        this.initialPrefetchItemCount_Int = 0;
        this.paddingRes_Int = 0;
        this.paddingDp_Int = -1;
        this.padding_Padding = null;
        this.models_List = null;
        super.reset();
        return this;
    }

    /**
     * Checks base state first. Listeners and itemDecoration count only by presence, the remaining
     * settings by value, and padding and models by null-safe equals; setFlags is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CarouselSkusSnapModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CarouselSkusSnapModel that = (CarouselSkusSnapModel)o;
            if ((this.boundListener_Epoxy_Callback_Function_Listener == null) != (that.boundListener_Epoxy_Callback_Function_Listener == null)) {
                return false;
            } else if ((this.unboundListener_Epoxy_Unbound_Listener == null) != (that.unboundListener_Epoxy_Unbound_Listener == null)) {
                return false;
            } else if ((this.visibilityStateListener_Epoxy_VisibilityState_Listener == null) != (that.visibilityStateListener_Epoxy_VisibilityState_Listener == null)) {
                return false;
            } else if ((this.visibilityListener_Epoxy_Visibility_Listener == null) != (that.visibilityListener_Epoxy_Visibility_Listener == null)) {
                return false;
            } else if ((this.itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
                return false;
            } else if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                return false;
            } else if (this.paddingRes_Int != that.paddingRes_Int) {
                return false;
            } else if (this.paddingDp_Int != that.paddingDp_Int) {
                return false;
            } else {
                if (this.padding_Padding != null) {
                    if (!this.padding_Padding.equals(that.padding_Padding)) {
                        return false;
                    }
                } else if (that.padding_Padding != null) {
                    return false;
                }

                if (this.models_List != null) {
                    return this.models_List.equals(that.models_List);
                } else return that.models_List == null;
            }
        }
    }

    /**
     * Follows equals field by field with multiplier 31. Set listeners and the decoration each add
     * just 1, so their identity does not affect the hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener_Epoxy_Callback_Function_Listener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener_Epoxy_Unbound_Listener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener_Epoxy_VisibilityState_Listener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener_Epoxy_Visibility_Listener != null ? 1 : 0);
        result = 31 * result + (this.itemDecoration_ItemDecoration != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize_Boolean ? 1 : 0);
        // Guarding with != 0.0F maps both 0.0f and -0.0f to 0. equals still distinguishes them,
        // which is allowed.
        result = 31 * result + (this.numViewsToShowOnScreen_Float != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + this.initialPrefetchItemCount_Int;
        result = 31 * result + this.paddingRes_Int;
        result = 31 * result + this.paddingDp_Int;
        result = 31 * result + (this.padding_Padding != null ? this.padding_Padding.hashCode() : 0);
        result = 31 * result + (this.models_List != null ? this.models_List.hashCode() : 0);
        return result;
    }

    /**
     * Includes the view settings but not the listeners, followed by the base toString.
     */
    @Override
    public String toString() {
        return "CarouselSkusSnapModel_{itemDecoration_ItemDecoration=" + this.itemDecoration_ItemDecoration + ", hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int + ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + ", models_List=" + this.models_List + "}" + super.toString();
    }

    /**
     * Sole setter of bit 7, which addTo needs. null throws IllegalArgumentException, and the list
     * reference is kept as passed.
     */
    public CarouselSkusSnapModel models(List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            this.setFlags.set(7);
            this.onMutation();
            this.models_List = models;
            return this;
        }
    }

    /**
     * Alias of spanSizeOverride. The withX methods below each map onto one base id overload and
     * return this.
     */
    public CarouselSkusSnapModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public CarouselSkusSnapModel withId(long id) {
        super.id(id);
        return this;
    }

    public CarouselSkusSnapModel withIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public CarouselSkusSnapModel withStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CarouselSkusSnapModel withStringIdAndNumber(CharSequence id, long number) {
        super.id(id, number);
        return this;
    }

    public CarouselSkusSnapModel withStringIds(CharSequence id1, CharSequence... otherIds) {
        super.id(id1, otherIds);
        return this;
    }

    public CarouselSkusSnapModel withNumberIds(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    // Setters of the carousel's view properties. As in Epoxy's generated carousel models, the
    // item-count setters (bits 2, 3) and the padding setters (bits 4, 5, 6) exclude each other.
    public CarouselSkusSnapModel hasFixedSize(boolean hasFixedSize) {
        // Bits 0 and 1 are recorded, but bind applies hasFixedSize and the decoration regardless
        // of them.
        this.setFlags.set(1);
        this.onMutation();
        this.hasFixedSize_Boolean = hasFixedSize;
        return this;
    }

    public CarouselSkusSnapModel itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.setFlags.set(0);
        this.onMutation();
        this.itemDecoration_ItemDecoration = itemDecoration;
        return this;
    }

    /**
     * Turns bit 2 on and bit 3 off and zeroes the prefetch count, so equals and hashCode ignore
     * the setting bind will skip.
     */
    public CarouselSkusSnapModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        this.setFlags.set(2);
        this.setFlags.clear(3);
        this.initialPrefetchItemCount_Int = 0;
        this.onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    public CarouselSkusSnapModel initialPrefetchItemCount(int initialPrefetchItemCount) {
        this.setFlags.set(3);
        this.setFlags.clear(2);
        this.numViewsToShowOnScreen_Float = 0.0f;
        this.onMutation();
        this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
        return this;
    }

    /**
     * Last padding setter wins: bit 4 on, bits 5 and 6 off, paddingDp_Int back to -1 and
     * padding_Padding to null. For example, padding(p).paddingRes(r) binds only setPaddingRes(r).
     */
    public CarouselSkusSnapModel paddingRes(int paddingRes) {
        this.setFlags.set(4);
        this.setFlags.clear(5);
        this.paddingDp_Int = -1;
        this.setFlags.clear(6);
        this.padding_Padding = null;
        this.onMutation();
        this.paddingRes_Int = paddingRes;
        return this;
    }

    /**
     * Mirror of paddingRes for bit 5, resetting paddingRes_Int to 0 and padding_Padding to null.
     */
    public CarouselSkusSnapModel paddingDp(int paddingDp) {
        this.setFlags.set(5);
        this.setFlags.clear(4);
        this.paddingRes_Int = 0;
        this.setFlags.clear(6);
        this.padding_Padding = null;
        this.onMutation();
        this.paddingDp_Int = paddingDp;
        return this;
    }

    /**
     * A null Padding is accepted and still sets bit 6, so bind passes null to setPadding.
     */
    public CarouselSkusSnapModel padding(Carousel.Padding padding) {
        this.setFlags.set(6);
        this.setFlags.clear(4);
        this.paddingRes_Int = 0;
        this.setFlags.clear(5);
        this.paddingDp_Int = -1;
        this.onMutation();
        this.padding_Padding = padding;
        return this;
    }

    /**
     * Listener setters call onMutation before storing, like the other setters, and null clears the
     * listener.
     */
    public CarouselSkusSnapModel onBind(OnModelBoundListener<CarouselSkusSnapModel, CarouselSkusSnap> listener) {
        this.onMutation();
        this.boundListener_Epoxy_Callback_Function_Listener = listener;
        return this;
    }

    public CarouselSkusSnapModel onUnbind(OnModelUnboundListener<CarouselSkusSnapModel, CarouselSkusSnap> listener) {
        this.onMutation();
        this.unboundListener_Epoxy_Unbound_Listener = listener;
        return this;
    }

    public CarouselSkusSnapModel onVisibilityChanged(OnModelVisibilityChangedListener<CarouselSkusSnapModel, CarouselSkusSnap> listener) {
        this.onMutation();
        this.visibilityListener_Epoxy_Visibility_Listener = listener;
        return this;
    }

    public CarouselSkusSnapModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselSkusSnapModel, CarouselSkusSnap> listener) {
        this.onMutation();
        this.visibilityStateListener_Epoxy_VisibilityState_Listener = listener;
        return this;
    }
}
