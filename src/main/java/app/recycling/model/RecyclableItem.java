/*
 * A parcelable media entry holding path, name, checksum, size, dimensions, rotation, MIME type and
 * video fields, plus selected and uploaded flags. One constructor sets selection and dimensions,
 * the other MIME type, duration and bitrate; fields a constructor does not set keep Java defaults.
 * writeToParcel and the parcel constructor must keep the same field order.
 */
package app.recycling.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RecyclableItem implements Parcelable {

    public String filePath;
    public String fileName;

    public String checksum;
    public long fileSize;

    public boolean selected;
    public boolean uploaded;

    public int width;
    public int height;

    public int rotation;
    public String mimeType;

    public boolean isVideo;
    public int duration;
    public int bitrate;

    public RecyclableItem() {

    }

    /**
     * A null or empty mimeType falls back to image/jpeg, and the fallback is stored, so later
     * reads of the field see it too.
     */
    public String getMimeType() {
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }
        return mimeType;
    }

    public RecyclableItem(String filePath, long fileSize, boolean selected, int width, int height, int rotation) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * isVideo is not set here, so it stays false even when duration and bitrate are given.
     */
    public RecyclableItem(String filePath, long fileSize, int rotation, String mimeType, int duration, int bitrate) {
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.rotation = rotation;
        this.mimeType = mimeType;
        this.duration = duration;
        this.bitrate = bitrate;
    }

    public RecyclableItem(Parcel in) {
        filePath = in.readString();
        fileName = in.readString();
        checksum = in.readString();
        fileSize = in.readLong();
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        selected = in.readByte() != 0;
        uploaded = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
        // mimeType is read raw, so an item whose getMimeType was never called comes back null or
        // empty, not image/jpeg.
        mimeType = in.readString();
        isVideo = in.readByte() != 0;
        duration = in.readInt();
        bitrate = in.readInt();
    }

    public static final Creator<RecyclableItem> CREATOR = new Creator<RecyclableItem>() {
        @Override
        public RecyclableItem createFromParcel(Parcel in) {
            return new RecyclableItem(in);
        }

        @Override
        public RecyclableItem[] newArray(int size) {
            return new RecyclableItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeString(checksum);
        dest.writeLong(fileSize);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (uploaded ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeString(mimeType);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeInt(duration);
        dest.writeInt(bitrate);
    }

}
