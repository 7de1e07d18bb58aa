// Stand-in for Matisse (fork) com.zhihu.matisse.internal.entity.Item: one media entry (Parcelable, so the picker
// returns the chosen ones in its result Intent).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    public Item(Uri uri, String mimeType, long size, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    /**
     * Equal by uri alone, whereas Matisse's Item also compares id, mime type, size and duration.
     * An item with a null uri equals nothing, not even itself.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Item && uri != null && uri.equals(((Item) o).uri);
    }

    @Override
    public int hashCode() {
        return uri == null ? 0 : uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
