package com.fentavio.storyly.data;

import o.DataBinderMapperImpl$InnerBrLookup;
import o.ViewGroupBindingAdapter$OnAnimationRepeat;
import o.canWrite;
import o.exists;
import o.fromSingleUri;
import o.getParentFile;
import o.getVisibleVirtualViews;

public enum FitMode {
    Fit("fit"),
    Fill("fill");

    /**
     * Wire string, "fit" or "fill", matched literally on decode.
     */
    public final String value;

    FitMode(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final class Serializer implements ViewGroupBindingAdapter$OnAnimationRepeat {
        @Override
        public Object deserialize(exists decoder) {
            getVisibleVirtualViews.InstrumentAction(decoder, "decoder");
            String stringValue = decoder.HaptikSDK$e();
            // Stays null unless the string matches "fit" or "fill". There is no default mode for
            // unknown input.
            FitMode result = null;
            if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "fit")) {
                if (getVisibleVirtualViews.$values((Object) stringValue, (Object) "fill")) {
                    result = FitMode.Fill;
                }
            } else {
                result = Fit.Fit;
            }
            return result;
        }

        @Override
        public void serialize(getParentFile encoder, Object value) {
            FitMode result = (FitMode) value;
            getVisibleVirtualViews.InstrumentAction(encoder, "encoder");
            // Null is skipped without writing, the counterpart of the null returned for
            // unrecognised strings.
            if (result != null) {
                encoder.values(result.value);
            }
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
            return descriptor;
        }
    }

    public static final DataBinderMapperImpl$InnerBrLookup descriptor =
            canWrite.$values("Sizing", fromSingleUri.toString.$values);
}
