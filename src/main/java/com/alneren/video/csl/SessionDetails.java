/*
 * Immutable value carrying a base URL, a session id and a ttl that can be passed between Android
 * components as a Parcelable. Equality and hashing cover all three fields, but getUniqueKey
 * exposes only the session id. writeToParcel emits baseUrl, sessionId and ttl in that order, and
 * SessionDetailsCreator reads them back in the same order, so the two must always change together.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails implements Parcelable {

    private final String baseUrl;
    private final String sessionId;
    private final int ttl;
    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        // These checks fail fast with an exception naming the parameter; a parcel whose strings
        // read back as null is rejected here as well.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public static final Parcelable.Creator<SessionDetails> CREATOR = (Parcelable.Creator) new SessionDetails.SessionDetailsCreator();

    public final int getTtl() {
        return ttl;
    }

    public final String getBaseUrl() { return this.baseUrl; }

    public final String getSessionId() {
        return this.sessionId;
    }

    // The session's part of VideoSource.getUniqueId.
    public final String getUniqueKey() {
        // Two instances with the same session id but a different baseUrl or ttl share this key
        // even though equals treats them as different.
        return this.sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionDetails)) {
            return false;
        } else {
            SessionDetails details = (SessionDetails) other;
            if (!Intrinsics.areEqual((Object) this.baseUrl, (Object) details.baseUrl)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) this.sessionId, (Object) details.sessionId)) {
                return false;
            } else {
                return this.ttl == details.ttl;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with the usual multiplier of 31, so equal
        // instances hash alike.
        return ((this.baseUrl.hashCode() * 31 + this.sessionId.hashCode()) * 31) + ttl;
    }

    @Override
    public String toString() {
        return "SessionDetails(baseUrl=" + this.baseUrl + ", sessionId=" + this.sessionId + ", ttl=" + ttl + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.baseUrl);
        out.writeString(this.sessionId);
        out.writeInt(this.ttl);
    }

    public static final class SessionDetailsCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return creator(parcel);
        }

        public static SessionDetails creator(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written: baseUrl, sessionId, then ttl.
            return new SessionDetails(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return arrayOf(size);
        }

        public static SessionDetails[] arrayOf(int size) {
            // The array's elements start out null.
            return new SessionDetails[size];
        }
    }

}
