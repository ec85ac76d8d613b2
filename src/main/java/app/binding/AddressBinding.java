/*
 * Binds a Map of string keys to three TextViews in a data-binding layout. setVariable stores the
 * map, sets dirty bit 0 and calls requestRebind, which leads to executeBindings. That pass takes
 * and clears the dirty flags under the object's lock and, if bit 0 or 1 was set, writes the three
 * looked-up values through TextBindingAdapter. The constructor maps the views, tags the root with
 * this binding and sets bit 1, so the first pass runs even before any map is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmeto.classify.R;

import java.util.Map;

import app.adapter.TextBindingAdapter;

public class AddressBinding extends AddressDataBinding {
    // bit 0: variables changed, bit 1: full rebind
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        // The flags are copied and then zeroed inside one lock, so a setVariable that lands after
        // the copy leaves its bit set for the next pass instead of losing it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        long map;
        Object  extend;
        // Either bit triggers the full write: 0x02 from the constructor and 0x01 from setVariable
        // both give a nonzero map, while flags of 0 skip all work.
        map = dirtyFlags & 0x03L;
        Object  address;
        address = null;
        extend = null;
        Object  recyclingPointsName;
        recyclingPointsName = null;
        if (map != 0L) {
            // With no map set, all three values stay null and the views are still written, with
            // null.
            if (variables != null) {
                // read map.extend
                extend = variables.get("extend");
                // read map.address
                address = variables.get("address");
                // read map.recyclingPointsName
                recyclingPointsName = variables.get("recyclingPointsName");
            }
        }
        if (map != 0L) {
            // Each value is cast to CharSequence, so a map value of another type throws
            // ClassCastException here; null passes the cast.
            TextBindingAdapter.setText(this.tvExtend, (CharSequence) recyclingPointsName);
            TextBindingAdapter.setText(this.tvAddress, (CharSequence) address);
            TextBindingAdapter.setText(this.tvPointsName, (CharSequence) extend);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and leaves the map and flags
        // untouched. A non-Map argument fails the cast with ClassCastException, while null is
        // stored and later binds nulls.
        if (2 == variableId) {
            variables = (Map <String, Object>) variable;
            synchronized(this) {
                dirtyFlags |= 0x01L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is nothing to react to.
        return false;
    }


    public AddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }

    // views are mapped once, before the super constructor runs
    private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // mapBindings with count 4 fills slot 0 with the root LinearLayout and slots 1 to 3 with
        // the TextViews, which go up in that order. No statement may run before super, so the
        // array has to arrive through the public constructor's this(...) call.
        super(bindingComponent, root, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3]);
        this.tvExtend.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPointsName.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Assigning 0x02 replaces the -1 from the field initializer, which runs after super
            // returns and before this body.
            this.dirtyFlags = 0x02L;
        }
        requestRebind();
    }

}
