/*
 * Abstract data-binding base that keeps three final TextView references handed in by the subclass
 * constructor, plus a public map that the subclass reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Map;

public abstract class AddressDataBinding extends ViewDataBinding {
    public final TextView tvExtend;
    public final TextView tvAddress;
    public final TextView tvPointsName;

    /**
     * Replaced by the subclass setVariable; a null map makes the next pass write null to every
     * view.
     */
    public Map<String, Object> variables;

    public AddressDataBinding(Object bindingComponent, View root, int localFieldCount, TextView tvExtend, TextView tvAddress, TextView tvPointsName) {
        super(bindingComponent, root, localFieldCount);
        this.tvExtend = tvExtend;
        this.tvAddress = tvAddress;
        this.tvPointsName = tvPointsName;
    }
}
