/*
 * Abstract data-binding base that adds only a public, replaceable map of values, which subclasses
 * read by key when they bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Map;

public abstract  class MapDataBinding extends ViewDataBinding {
    public Map<String, Object> variables;

    public MapDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
