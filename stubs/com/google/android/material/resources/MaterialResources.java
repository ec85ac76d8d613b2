// Stand-in for Material's MaterialResources.getColorStateList: a colour-state-list resource when
// the attribute names one, else the attribute's own value.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class MaterialResources {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int resourceId = attributes.hasValue(index) ? attributes.getResourceId(index, 0) : 0;
        if (resourceId != 0) {
            ColorStateList value = context.getColorStateList(resourceId);
            if (value != null) {
                return value;
            }
        }
        return attributes.getColorStateList(index);
    }
}
