/*
 * Abstract data-binding base that holds one bound view as a plain Object, set through either an
 * ImageView or a RoundTextView constructor, plus a public value map. Subclasses cast boundView
 * back to the type they passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;

import java.util.Map;

public abstract class CouponDataBinding extends ViewDataBinding {
    public final Object boundView;

    public Map<String, Object> variables;

    public CouponDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView boundView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.boundView = boundView;
    }

    public CouponDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundTextView boundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boundView = boundView;
    }
}
