/*
 * Label holder that travels either as a Parcelable or as a Serializable. writeToParcel and the
 * Parcel constructor must keep the same field order, so a new field needs adding to both. The
 * no-argument constructor leaves every field at its default: null, 0 and false.
 */
package com.mitabex.jia.honey.commot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A label (aim, wish or hobby) as the label lists return it; same 1 means the viewer has it too.
 * sel is the selection on this device only, not a server value; it goes through a Parcel with the
 * rest so a HobbyFragment keeps the preselection.
 */
public class LabelBean implements Parcelable, Serializable {

    private String aimId;
    private String value;
    private int same;
    /**
     * Sent as one byte, 1 for true and 0 for false; on reading, any nonzero byte becomes true.
     */
    private boolean sel;

    public String getAimId() {
        return aimId;
    }

    public void setAimId(String aimId) {
        this.aimId = aimId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSame() {
        return same;
    }

    public void setSame(int same) {
        this.same = same;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor.
        dest.writeString(this.aimId);
        dest.writeString(this.value);
        dest.writeInt(this.same);
        dest.writeByte(this.sel ? (byte) 1 : (byte) 0);
    }

    public LabelBean() {
    }

    protected LabelBean(Parcel in) {
        this.aimId = in.readString();
        this.value = in.readString();
        this.same = in.readInt();
        this.sel = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild LabelBean objects and arrays from a Parcel.
     */
    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
