// Stand-in for the mapper the data-binding compiler generates (no compiler runs here): each
// data-binding layout id to its binding class, checked against the root tag the compiler writes.
package androidx.databinding;

import android.view.View;

import app.binding.AddressBinding;
import app.binding.CouponCheckBinding;
import app.binding.CouponItemBinding;
import app.binding.ImageTitleBinding;

import com.valmeto.classify.R;

class DataBinderMapperImpl {

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name;
        if (layoutId == R.layout.item_recycling_location) {
            name = "item_recycling_location";
        } else if (layoutId == R.layout.item_coupon) {
            name = "item_coupon";
        } else if (layoutId == R.layout.item_coupon_check) {
            name = "item_coupon_check";
        } else if (layoutId == R.layout.item_image_title) {
            name = "item_image_title";
        } else {
            return null;
        }
        // A null tag fails here with IllegalArgumentException, whereas the generated mapper throws
        // a RuntimeException saying the view must have a tag.
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.item_recycling_location) {
            return new AddressBinding(component, view);
        } else if (layoutId == R.layout.item_coupon) {
            return new CouponItemBinding(component, view);
        } else if (layoutId == R.layout.item_coupon_check) {
            return new CouponCheckBinding(component, view);
        }
        return new ImageTitleBinding(component, view);
    }
}
