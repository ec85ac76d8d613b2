/*
 * Binds two map values to two TextViews and keeps a third view, found by resource id rather than
 * by binding tag, as the superclass boundView. The flow matches the other map bindings:
 * setVariable with id 3 stores the map and sets bit 0, and requestRebind leads to executeBindings.
 * That pass copies and clears the flags under lock, then writes both texts. The boundView is not
 * touched during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.valmeto.classify.R;

import java.util.Map;

import app.adapter.TextBindingAdapter;

public class CouponItemBinding extends CouponDataBinding  {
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
        Object  receiveTime;
        // For example, a fresh binding holds 0x02, so map is 2 and both texts are set; a later
        // setVariable leaves 0x01 and triggers the same full write.
        map = dirtyFlags & 0x03L;
        Object couponName = null;
        receiveTime = null;
        if (map != 0L) {
            if (variables != null) {
                // read map.couponName
                couponName = variables.get("couponName");
                // read map.receiveTime
                receiveTime = variables.get("receiveTime");
            }
        }
        if (map != 0L) {
            // A non-CharSequence value throws ClassCastException at these casts; null passes
            // through.
            TextBindingAdapter.setText(this.tvCouponName, (CharSequence) couponName);
            TextBindingAdapter.setText(this.tvReceiveTime, (CharSequence) receiveTime);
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
        // Any id other than 3 returns false and leaves the map and flags as they were.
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


    /**
     * Maps a view id to its slot in the array that mapBindings fills, so the btn_use view lands at
     * index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_use, 3);
    }
    // views
    public final TextView tvCouponName;
    public final TextView tvReceiveTime;


    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    // views are mapped once, before the super constructor runs
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[3] is the id-mapped view and must be a RoundTextView, which picks the matching
        // CouponDataBinding constructor. Slots 1 and 2 hold the TextViews and slot 0 holds the
        // root.
        super(bindingComponent, root, 0, (RoundTextView) views[3]);
        this.tvCouponName = (TextView) views[1];
        this.tvCouponName.setTag(null);
        this.tvReceiveTime = (TextView) views[2];
        this.tvReceiveTime.setTag(null);
        ((RoundLinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x02L;
        }
        requestRebind();
    }

}
