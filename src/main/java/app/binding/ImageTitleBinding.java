/*
 * Binds a map's image value and title to an ImageView and a TextView. The ImageView is kept as the
 * superclass boundView, so the code casts it back to ImageView on each use. setVariable with id 1
 * stores the map and sets bit 0, and requestRebind leads to executeBindings. That pass clears the
 * flags under lock, then loads the image through ImageLoader and sets the title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmeto.classify.R;

import java.util.Map;

import app.adapter.TextBindingAdapter;
import com.blankj.utilcode.util.SizeUtils;
import app.util2.ImageLoader;

public class ImageTitleBinding extends CouponDataBinding {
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
        Object  title;
        // Any set bit rebinds both the image and the title; with flags of 0 nothing is loaded or
        // written.
        map = dirtyFlags & 0x03L;
        title = null;
        Object  img;
        img = null;
        if (map != 0L) {
            if (variables != null) {
                // read map.title
                title = variables.get("title");
                // read map.img
                img = variables.get("img");
            }
        }
        if (map != 0L) {
            // The size argument is 20dp converted to pixels: SizeUtils multiplies by the screen
            // density, so at a density of 3.0 it passes 60. The load runs on every pass, even when
            // img is null.
            ImageLoader.loadActivityImage(((ImageView) this.boundView).getContext(), img, (ImageView) this.boundView, SizeUtils.dp2px(20.0F));
            TextBindingAdapter.setText(this.tvTitle, (CharSequence) title);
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
        // Only id 1 is handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            variables = (Map <String, Object>) variable;
            synchronized(this) {
                dirtyFlags |= 0x01L;
            }
            notifyPropertyChanged(1);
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
    public final TextView tvTitle;


    public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    // views are mapped once, before the super constructor runs
    private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The ImageView at slot 1 selects CouponDataBinding's ImageView constructor. With a
        // mapping count of 3, slot 2 holds the title and slot 0 the root.
        super(bindingComponent, root, 0, (ImageView) views[1]);
        ((ImageView) this.boundView).setTag(null);
        this.tvTitle = (TextView) views[2];
        this.tvTitle.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x02L;
        }
        requestRebind();
    }

}
