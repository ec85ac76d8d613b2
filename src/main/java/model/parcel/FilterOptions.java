/*
 * Carries one filter option's display, layout, state and behaviour settings together with a list
 * of RecyclableItem entries, and passes them between Android components as a Parcel. writeToParcel
 * and the Parcel constructor walk the fields in one fixed order, because a Parcel stores values
 * without names. CREATOR links that constructor to the platform, and Defaults.EMPTY holds one
 * shared instance built by the no-argument constructor.
 */
package model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.recycling.model.RecyclableItem;

/**
 * A new field must be added to writeToParcel and the Parcel constructor at the same position in
 * both, or every later value is read into the wrong field.
 */
public final class FilterOptions implements Parcelable {

    // 基本字段
    /** 选项ID */
    public int id;
    /** 是否选中 */
    public boolean selected;
    /** 选项名称 */
    public String name;
    /** 选项描述 */
    public String description;
    /** 选项图标URL */
    public String iconUrl;
    /** 选项宽度 */
    public int width;
    /** 选项高度 */
    public int height;
    /** 选项左边距 */
    public int marginLeft;
    /** 选项上边距 */
    public int marginTop;
    /** 选项右边距 */
    public int marginRight;
    /** 选项下边距 */
    public int marginBottom;

    // 样式字段
    /** 选项内边距 - 左 */
    public int paddingLeft;
    /** 选项内边距 - 上 */
    public int paddingTop;
    /** 选项内边距 - 右 */
    public int paddingRight;
    /** 选项内边距 - 下 */
    public int paddingBottom;
    /** 选项文字大小 */
    public int textSize;
    /** 选项文字颜色 */
    public int textColor;
    /** 选项背景颜色 */
    public int backgroundColor;
    /** 选项对齐方式 */
    public int gravity;
    /** 选项最大行数 */
    public int maxLines;
    /** 选项透明度 */
    public float alpha;

    // 排序和分组字段
    /** 选项排序顺序 */
    public int sortOrder;
    /** 选项分组类型 */
    public int itemType;
    /** 是否可勾选 */
    public boolean checkable;
    /** 是否已勾选 */
    public boolean checked;
    /** 是否展开 */
    public boolean expanded;
    /** 是否隐藏 */
    public boolean hidden;

    // 行为字段
    /** 选项是否可点击 */
    public boolean clickable;
    /** 选项是否可长按 */
    public boolean longClickable;
    /**
     * Stored as one byte between longClickable and scrollable, like the other flags.
     */
    public boolean focusable;
    /** 选项是否可滚动 */
    public boolean scrollable;

    // 显示字段
    /** 选项是否加粗 */
    public boolean bold;
    /** 选项是否斜体 */
    public boolean italic;
    /** 选项是否有下划线 */
    public boolean underline;
    /** 选项是否有删除线 */
    public boolean strikethrough;
    /** 选项是否有圆角 */
    public boolean rounded;
    /** 选项是否有边框 */
    public boolean bordered;
    /** 选项是否有阴影 */
    public boolean shadowed;

    // 动画字段
    /** 选项是否有动画 */
    public boolean animated;
    // 特殊选项字段
    /** 是否有分隔线 */
    public boolean divider;
    /** 是否紧凑布局 */
    public boolean dense;
    /** 是否居中显示 */
    public boolean centered;
    /** 是否反向显示 */
    public boolean reversed;

    // 选项数据
    /** 可回收物列表 */
    public List<RecyclableItem> items;

    /**
     * Leaves every field at its Java default: numbers are 0, so alpha is 0f; flags are false; and
     * name, description, iconUrl and items are null.
     */
    public FilterOptions() {
    }

    // Parcelable 实现
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: id, selected, three strings, fifteen ints, alpha as
        // a float, sortOrder and itemType, twenty flag bytes, then items.
        dest.writeInt(id);
        // Each flag is one byte, 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte((byte) (selected ? 1 : 0));
        // writeString accepts null and readString returns it, so unset strings survive the round
        // trip.
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(marginLeft);
        dest.writeInt(marginTop);
        dest.writeInt(marginRight);
        dest.writeInt(marginBottom);
        dest.writeInt(paddingLeft);
        dest.writeInt(paddingTop);
        dest.writeInt(paddingRight);
        dest.writeInt(paddingBottom);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
        dest.writeInt(gravity);
        dest.writeInt(maxLines);
        dest.writeFloat(alpha);
        dest.writeInt(sortOrder);
        dest.writeInt(itemType);
        dest.writeByte((byte) (checkable ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeByte((byte) (longClickable ? 1 : 0));
        dest.writeByte((byte) (focusable ? 1 : 0));
        dest.writeByte((byte) (scrollable ? 1 : 0));
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeByte((byte) (italic ? 1 : 0));
        dest.writeByte((byte) (underline ? 1 : 0));
        dest.writeByte((byte) (strikethrough ? 1 : 0));
        dest.writeByte((byte) (rounded ? 1 : 0));
        dest.writeByte((byte) (bordered ? 1 : 0));
        dest.writeByte((byte) (shadowed ? 1 : 0));
        dest.writeByte((byte) (animated ? 1 : 0));
        dest.writeByte((byte) (divider ? 1 : 0));
        dest.writeByte((byte) (dense ? 1 : 0));
        dest.writeByte((byte) (centered ? 1 : 0));
        dest.writeByte((byte) (reversed ? 1 : 0));
        // writeTypedList records the size and then writes each RecyclableItem through its own
        // writeToParcel; a null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(items);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with the same types;
     * reading a byte where an int was written would shift every later field.
     */
    public FilterOptions(Parcel in) {
        id = in.readInt();
        selected = in.readByte() != 0;
        name = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        marginLeft = in.readInt();
        marginTop = in.readInt();
        marginRight = in.readInt();
        marginBottom = in.readInt();
        paddingLeft = in.readInt();
        paddingTop = in.readInt();
        paddingRight = in.readInt();
        paddingBottom = in.readInt();
        textSize = in.readInt();
        textColor = in.readInt();
        backgroundColor = in.readInt();
        gravity = in.readInt();
        maxLines = in.readInt();
        alpha = in.readFloat();
        sortOrder = in.readInt();
        itemType = in.readInt();
        checkable = in.readByte() != 0;
        checked = in.readByte() != 0;
        expanded = in.readByte() != 0;
        hidden = in.readByte() != 0;
        clickable = in.readByte() != 0;
        longClickable = in.readByte() != 0;
        focusable = in.readByte() != 0;
        scrollable = in.readByte() != 0;
        bold = in.readByte() != 0;
        italic = in.readByte() != 0;
        underline = in.readByte() != 0;
        strikethrough = in.readByte() != 0;
        rounded = in.readByte() != 0;
        bordered = in.readByte() != 0;
        shadowed = in.readByte() != 0;
        animated = in.readByte() != 0;
        divider = in.readByte() != 0;
        dense = in.readByte() != 0;
        centered = in.readByte() != 0;
        reversed = in.readByte() != 0;
        // The list is rebuilt through RecyclableItem.CREATOR as a new ArrayList, so the restored
        // list is a different object from the one that was written.
        items = in.createTypedArrayList(RecyclableItem.CREATOR);
    }

    /**
     * 共享的默认实例
     */
    public static final class Defaults {
        /**
         * Created once when Defaults is first used; its fields are public and writable, so a
         * change made through one holder is seen by all of them.
         */
        public static final FilterOptions EMPTY = new FilterOptions();
    }

    /**
     * The platform looks up this static CREATOR field by name when it unparcels a FilterOptions,
     * including from Bundles and Intents.
     */
    public static final Creator<FilterOptions> CREATOR = new Creator<FilterOptions>() {
        @Override
        public FilterOptions createFromParcel(Parcel in) {
            return new FilterOptions(in);
        }

        @Override
        public FilterOptions[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new FilterOptions[size];
        }
    };
}
