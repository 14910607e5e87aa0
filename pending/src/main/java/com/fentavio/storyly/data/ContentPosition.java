package com.fentavio.storyly.data;

import o.DataBinderMapperImpl$InnerBrLookup;
import o.ViewGroupBindingAdapter$OnAnimationRepeat;
import o.canWrite;
import o.exists;
import o.fromSingleUri;
import o.getParentFile;
import o.getVisibleVirtualViews;

/**
 * Nine positions, each carrying its snake_case wire string.
 */
public enum ContentPosition {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

    /**
     * Wire string written by serialize. Deserialize matches against the same literals, so both
     * places change together.
     */
    public final String value;

    ContentPosition(String value) {
        this.value = value;
    }

    public static final Serializer serializer = new Serializer();

    public static final DataBinderMapperImpl$InnerBrLookup descriptor =
            canWrite.$values("Position", fromSingleUri.toString.$values);

    public static final class Serializer implements ViewGroupBindingAdapter$OnAnimationRepeat {
        @Override
        public Object deserialize(exists decoder) {
            getVisibleVirtualViews.InstrumentAction(decoder, "decoder");
            String stringValue = decoder.HaptikSDK$e();
            // Starts null and is set only on a match. An unknown or empty string returns null
            // rather than a default, so callers must handle a missing position.
            ContentPosition result = null;
            if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "top_left")) {
                if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "top_center")) {
                    if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "top_right")) {
                        if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "left")) {
                            if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "center")) {
                                if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "right")) {
                                    if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "bottom_left")) {
                                        if (!getVisibleVirtualViews.$values((Object) stringValue, (Object) "bottom_center")) {
                                            // Last test in the chain. Unlike the earlier ones it
                                            // is not negated, so a failed match leaves result
                                            // null.
                                            if (getVisibleVirtualViews.$values((Object) stringValue, (Object) "bottom_right")) {
                                                result = ContentPosition.BottomRight;
                                            }
                                        } else {
                                            result = ContentPosition.BottomCenter;
                                        }
                                    } else {
                                        result = ContentPosition.BottomLeft;
                                    }
                                } else {
                                    result = ContentPosition.Right;
                                }
                            } else {
                                result = ContentPosition.Center;
                            }
                        } else {
                            result = Center.Left;
                        }
                    } else {
                        result = ContentPosition.TopRight;
                    }
                } else {
                    result = ContentPosition.TopCenter;
                }
            } else {
                result = TopLeft.TopLeft;
            }
            return result;
        }

        @Override
        public void serialize(getParentFile encoder, Object value) {
            ContentPosition result = (ContentPosition) value;
            getVisibleVirtualViews.InstrumentAction(encoder, "encoder");
            // A null value writes nothing, mirroring the null that deserialize returns for an
            // unrecognised string.
            if (result != null) {
                encoder.values(result.value);
            }
            
        }

        @Override
        public DataBinderMapperImpl$InnerBrLookup getDescriptor() {
            return descriptor;
        }
    }


}
