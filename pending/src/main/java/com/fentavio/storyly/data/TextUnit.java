package com.fentavio.storyly.data;

import o.DataBinderMapperImpl$InnerBrLookup;
import o.ViewGroupBindingAdapter$OnAnimationRepeat;
import o.canWrite;
import o.exists;
import o.fromSingleUri;
import o.getParentFile;
import o.getVisibleVirtualViews;

// String Based Enums
public enum TextUnit {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");

    /**
     * Wire string written by serialize. Deserialize tests against the same literals, so renaming
     * one means changing both.
     */
    public final String value;

    TextUnit(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final DataBinderMapperImpl$InnerBrLookup descriptor =
            canWrite.$values("AnimatedBy", fromSingleUri.toString.$values);
    
    public static final class Serializer implements ViewGroupBindingAdapter$OnAnimationRepeat {
        @Override
        public Object deserialize(exists decoder) {
            getVisibleVirtualViews.InstrumentAction(decoder, "decoder");
            String stringValue = decoder.HaptikSDK$e();
            // Checks run "word", then "line", then "letter". Any other string, including "box",
            // empty or unknown input, ends as Box, so Box is the fallback.
            TextUnit result = TextUnit.Word;
            if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "word")) {
                result = Line.Line;
                if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "line")) {
                    result = Letter.Letter;
                    if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "letter")) {
                        result = Box.Box;
                    }
                }
            }
            return result;
        }

        @Override
        public void serialize(getParentFile encoder, Object value) {
            TextUnit result = (TextUnit) value;
            getVisibleVirtualViews.InstrumentAction(encoder, "encoder");
            getVisibleVirtualViews.InstrumentAction(result, "value");
            // Writes the lowercase wire string, not the constant name.
            encoder.values(result.value);
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
            return descriptor;
        }
    }
}
