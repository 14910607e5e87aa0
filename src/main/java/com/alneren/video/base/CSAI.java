/*
 * Holds a source's client-side ad flag and ad tag, and carries them across a Parcel. writeToParcel
 * writes the flag as an int and then the tag, and CREATOR reads them back in that same order. The
 * default constructor leaves the flag false and the tag null.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Client-side ad insertion settings of a source: off by default, with the ad tag to request when on.
 */
public final class CSAI implements Parcelable {

    private boolean enabled;
    private String adTagUrl;

    public CSAI() {
    }

    public static final Parcelable.Creator<CSAI> CREATOR = new Parcelable.Creator<CSAI>() {
        @Override
        public CSAI createFromParcel(Parcel in) {
            CSAI csai = new CSAI();
            // Reads in the order writeToParcel writes: the int first, then the string. Changing
            // the order on one side alone misreads every field.
            csai.enabled = in.readInt() != 0;
            csai.adTagUrl = in.readString();
            return csai;
        }

        @Override
        public CSAI[] newArray(int size) {
            return new CSAI[size];
        }
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(enabled ? 1 : 0);
        out.writeString(adTagUrl);
    }

    @Override
    public String toString() {
        return "CSAI(enabled=" + enabled + ", adTagUrl=" + adTagUrl + ')';
    }
}
