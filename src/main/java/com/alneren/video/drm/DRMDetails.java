/*
 * Describes a DRM licence request: a licence URL, optional request headers and a DRMProvider, and
 * makes it parcelable. Equality compares only cacheKey, the provider name joined to the URL, so
 * headers play no part in deciding whether two instances are equal. The parcel layout is the URL,
 * a presence flag for the headers, then a count and key/value pairs, and finally the provider's
 * enum name. The creator reads the fields back in exactly this order.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DRMDetails implements Parcelable {

    public static final Parcelable.Creator <DRMDetails> CREATOR = (Parcelable.Creator) new DRMDetails.DRMDetailsCreator();

    private String licenceUrl;
    /**
     * This may be null; the parcel keeps null apart from an empty map by means of the flag.
     */
    private Map <String, String> headers;
    private DRMProvider provider;

    public DRMDetails(String licenceUrl, Map <String, String> headers, DRMProvider provider) {
        Intrinsics.checkNotNullParameter(licenceUrl, "licenceUrl");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = headers;
        this.provider = provider;
    }

    public final String getLicenceUrl() {
        return licenceUrl;
    }

    // Provider name followed by the licence URL; used for equality.
    public final String cacheKey() {
        // The two parts are joined with no separator between them.
        return provider.name() + licenceUrl;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other instanceof DRMDetails ? Intrinsics.areEqual((Object) this.cacheKey(), (Object) ((DRMDetails) other).cacheKey()) : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Null headers contribute 0; the result mixes the URL, headers and provider with a
        // multiplier of 31.
        int result = licenceUrl.hashCode() * 31;
        Map headers = this.headers;
        return ((result + (headers == null ? 0 : headers.hashCode())) * 31) + provider.hashCode();
    }

    @Override
    public String toString() {
        return "DRMDetails(licenceUrl=" + licenceUrl + ", headers=" + this.headers + ", provider=" + provider + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(licenceUrl);
        Map headers = this.headers;
        if (headers == null) {
            // A flag of 0 tells the reader to restore null rather than an empty map.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The count comes before the pairs so the reader knows how many pairs to read.
            out.writeInt(headers.size());
            Iterator iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                out.writeString((String) entry.getKey());
                out.writeString((String) entry.getValue());
            }
        }

        // The provider is stored by constant name, and Enum.valueOf on the reading side throws
        // IllegalArgumentException for a name it does not know.
        out.writeString(provider.name());
    }

    public static final class DRMDetailsCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return creator(parcel);
        }

        public static DRMDetails creator(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String licenceUrl = parcel.readString();
            Object headers;
            if (parcel.readInt() == 0) {
                headers = null;
            } else {
                int size = parcel.readInt();
                // LinkedHashMap keeps the pairs in the order they were read, which is the
                // iteration order used when writing.
                LinkedHashMap map = new LinkedHashMap(size);

                // When size is 0 the loop does not run, which yields an empty map that is distinct
                // from null.
                for (int i = 0; i != size; ++i) {
                    map.put(parcel.readString(), parcel.readString());
                }

                headers = (Map) map;
            }

            // The provider name is read last, which matches its position in writeToParcel.
            return new DRMDetails(licenceUrl, (Map) headers, DRMProvider.valueOf(parcel.readString()));
        }

        @Override
        public Object[] newArray(int size) {
            return arrayOf(size);
        }

        public static DRMDetails[] arrayOf(int size) {
            return new DRMDetails[size];
        }
    }

}
