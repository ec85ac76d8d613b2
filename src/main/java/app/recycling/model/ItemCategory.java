/*
 * A parcelable category with display text, an icon string, a count, a sort order, an enabled flag
 * and a list of RecyclableItem children. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package app.recycling.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ItemCategory implements Parcelable {

    public boolean enabled;

    public String icon;
    public String title;
    public String subtitle;
    public int count;

    public int sortOrder;

    public List<RecyclableItem> children = new ArrayList<>();

    public ItemCategory() {

    }

    /**
     * Replaces a null children list with an empty one, so callers can add to the result without a
     * null check.
     */
    public List<RecyclableItem> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public ItemCategory(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        icon = in.readString();
        sortOrder = in.readInt();
        count = in.readInt();
        // The flag travels as one byte; any non-zero byte reads back as true.
        enabled = in.readByte() != 0;
        // createTypedArrayList returns null when a null list was written, so children can be null
        // after unparceling; getChildren covers that case.
        children = in.createTypedArrayList(RecyclableItem.CREATOR);
    }

    public static final Creator<ItemCategory> CREATOR = new Creator<ItemCategory>() {
        @Override
        public ItemCategory createFromParcel(Parcel in) {
            return new ItemCategory(in);
        }

        @Override
        public ItemCategory[] newArray(int size) {
            return new ItemCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(icon);
        dest.writeInt(sortOrder);
        dest.writeInt(count);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeTypedList(children);
    }

}
