/*
 * A parcelable group of RecyclableItem entries with an index and a total. The parcel constructor
 * reads index, total and items in the same order writeToParcel writes them.
 */
package app.recycling.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup implements Parcelable {

    public int index;
    public int total;
    public List<RecyclableItem> items = new ArrayList<>();

    /**
     * total stays 0 unless the three-argument constructor is used.
     */
    public ItemGroup(int index) {
        this.index = index;
    }

    public ItemGroup(int index, List<RecyclableItem> items) {
        this.index = index;
        // Stores the caller's list itself, so later changes to that list appear in the group, and
        // a null list is kept as null.
        this.items = items;
    }

    public ItemGroup(int index, List<RecyclableItem> items, int total) {
        this.index = index;
        this.total = total;
        this.items = items;
    }



    public ItemGroup(Parcel in) {
        index = in.readInt();
        total = in.readInt();
        // items comes back null when a null list was written.
        items = in.createTypedArrayList(RecyclableItem.CREATOR);
    }

    public static final Creator<ItemGroup> CREATOR = new Creator<ItemGroup>() {
        @Override
        public ItemGroup createFromParcel(Parcel in) {
            return new ItemGroup(in);
        }

        @Override
        public ItemGroup[] newArray(int size) {
            return new ItemGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(total);
        dest.writeTypedList(items);
    }

}
