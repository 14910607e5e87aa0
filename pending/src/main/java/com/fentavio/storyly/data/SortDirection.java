package com.fentavio.storyly.data;

import o.DataBinderMapperImpl$InnerBrLookup;
import o.ViewGroupBindingAdapter$OnAnimationRepeat;
import o.canWrite;
import o.exists;
import o.fromSingleUri;
import o.getParentFile;
import o.getVisibleVirtualViews;

public enum SortDirection {
    Ascending("asc"),
    Descending("desc");

    /**
     * Wire string, "asc" or "desc". Serialize writes it and deserialize tests against "asc".
     */
    public final String value;

    SortDirection(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final class Serializer implements ViewGroupBindingAdapter$OnAnimationRepeat {
        @Override
        public Object deserialize(exists decoder) {
            getVisibleVirtualViews.InstrumentAction(decoder, "decoder");
            String stringValue = decoder.HaptikSDK$e();
            // Only "asc" is tested. "desc", an empty string or any unknown value all decode as
            // Descending.
            SortDirection result = SortDirection.Ascending;
            if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "asc")) {
                result = Descending.Descending;
            }
            return result;
        }

        @Override
        public void serialize(getParentFile encoder, Object value) {
            SortDirection result = (SortDirection) value;
            getVisibleVirtualViews.InstrumentAction(encoder, "encoder");
            getVisibleVirtualViews.InstrumentAction(result, "value");
            encoder.values(result.value);
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Static field, set when the enum class initializes. getDescriptor reads it only when called.
     */
    public static final DataBinderMapperImpl$InnerBrLookup descriptor =
            canWrite.$values("AnimationDirection", fromSingleUri.toString.$values);
}
