/*
 * Holds a label text with its numeric id and makes the pair Parcelable, writing the id first and
 * then the text so the Parcel constructor can read them back in that order.
 */
package com.mitabex.jia.honey.commot.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicLabelBean implements Parcelable {


    /**
     * value : 电音/舞曲
     * aimId : 1
     */


    private String value;
    private int aimId;

    /**
     * Returns aimId, the same field that setAimId writes.
     */
    public int getLabelId() {
        return aimId;
    }

    public void setAimId(int aimId) {
        this.aimId = aimId;
    }

    /**
     * Returns value, the field that setValue writes.
     */
    public String getLabel() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.aimId);
        dest.writeString(this.value);

    }

    public DynamicLabelBean() {
    }

    /**
     * Reads aimId and then value, matching writeToParcel. Reversing either side would make readInt
     * consume the string's data.
     */
    protected DynamicLabelBean(Parcel in) {
        this.aimId = in.readInt();
        this.value = in.readString();

    }

    public static final Creator<DynamicLabelBean> CREATOR = new Creator<DynamicLabelBean>() {
        @Override
        public DynamicLabelBean createFromParcel(Parcel source) {
            return new DynamicLabelBean(source);
        }

        @Override
        public DynamicLabelBean[] newArray(int size) {
            return new DynamicLabelBean[size];
        }
    };
}
