/*
 * Binds two map values to two TextViews through the same dirty-flag cycle as the other map
 * bindings. setVariable with id 3 stores the map and marks bit 0, requestRebind leads to
 * executeBindings, and that pass clears the flags under lock before reading the map. This class
 * extends MapDataBinding, so the views are its own final fields and are mapped after super
 * returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.valmeto.classify.R;

import java.util.Map;

import app.adapter.TextBindingAdapter;

public class CouponCheckBinding extends MapDataBinding {
    // bit 0: variables changed, bit 1: full rebind
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        long map;
        Object  checkTime;
        // A zero mask skips the pass. Either 0x01 or 0x02 rebinds both views from the map, and a
        // missing map or key yields null for that view.
        map = dirtyFlags & 0x03L;
        Object couponName = null;
        checkTime = null;
        if (map != 0L) {
            if (variables != null) {
                // read map.couponName
                couponName = variables.get("couponName");
                // read map.checkTime
                checkTime = variables.get("checkTime");
            }
        }
        if (map != 0L) {
            // Both values must be CharSequence or null, or the cast throws ClassCastException.
            TextBindingAdapter.setText(this.tvCouponName, (CharSequence) couponName);
            TextBindingAdapter.setText(this.tvCheckTime, (CharSequence) checkTime);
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
        // Id 3 is the only variable handled; any other id returns false without touching state.
        if (3 == variableId) {
            variables = (Map <String, Object>) variable;
            synchronized(this) {
                dirtyFlags |= 0x01L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // views
    public final TextView tvCouponName;
    public final TextView tvCheckTime;


    public CouponCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Mapping can follow super here because MapDataBinding needs no views. Count 3 puts the
        // RoundLinearLayout root at index 0 and the two TextViews at 1 and 2.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 3, null);
        this.tvCouponName = (TextView) views[1];
        this.tvCouponName.setTag(null);
        this.tvCheckTime = (TextView) views[2];
        this.tvCheckTime.setTag(null);
        ((RoundLinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x02L;
        }
        requestRebind();
    }

}
