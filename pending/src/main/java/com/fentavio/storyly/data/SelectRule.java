package com.fentavio.storyly.data;

import o.DataBinderMapperImpl$InnerBrLookup;
import o.ViewGroupBindingAdapter$OnAnimationRepeat;
import o.canWrite;
import o.exists;
import o.fromSingleUri;
import o.getParentFile;
import o.getVisibleVirtualViews;

/**
 * Single-constant enum whose wire string is "select".
 */
public enum SelectRule {
    SELECT("select");

    public final String value;

    SelectRule(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final class Serializer implements ViewGroupBindingAdapter$OnAnimationRepeat {

        @Override
        public Object deserialize(exists decoder) {
            getVisibleVirtualViews.InstrumentAction(decoder, "decoder");
            String stringValue = decoder.HaptikSDK$e();
            // Both branches yield SELECT, so every decoded string, matching or not, maps to the
            // only constant.
            SelectRule result = SelectRule.SELECT;
            if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "select")) {
                result = SelectRule.SELECT;
            }
            return result;
        }

        @Override
        public void serialize(getParentFile encoder, Object value) {
            SelectRule result = (SelectRule) value;
            getVisibleVirtualViews.InstrumentAction(encoder, "encoder");
            getVisibleVirtualViews.InstrumentAction(result, "value");
            // Writes "select" for SELECT, the enum's only constant.
            encoder.values(result.value);
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
            return descriptor;
        }
    }

    public static final DataBinderMapperImpl$InnerBrLookup descriptor =
            canWrite.$values("RuleType", fromSingleUri.toString.$values);
}
