/*
 * Static helpers for JSON tree elements. The jsonPrimitive overloads wrap Boolean, Number or
 * String values in LiteralElement and map null to a shared INSTANCE that getContentOrNull later
 * recognises. The getJson* methods downcast a TreeElement to the primitive, object or array kind
 * and report a mismatch through error(). The numeric getters parse getContent(): the plain ones
 * use the JDK parse methods, and the OrNull ones hand the text to Bindable or
 * DynamicAnimation$OnAnimationEndListener helpers.
 */
package o;

import kotlin.KotlinNothingValueException;

public final class JsonAccessors {
    public static final PrimitiveElement jsonPrimitive(Boolean value) {
        if (value == null) {
            // Null maps to one shared instance rather than a new element, so getContentOrNull can
            // detect it by type.
            return (PrimitiveElement) AnimationHandler$FrameCallbackProvider16$1.INSTANCE;
        }
        return (PrimitiveElement) new LiteralElement(value, false);
    }

    public static final PrimitiveElement jsonPrimitive(Number value) {
        if (value == null) {
            return (PrimitiveElement) AnimationHandler$FrameCallbackProvider16$1.INSTANCE;
        }
        return (PrimitiveElement) new LiteralElement(value, false);
    }

    public static final PrimitiveElement jsonPrimitive(String value) {
        if (value == null) {
            return (PrimitiveElement) AnimationHandler$FrameCallbackProvider16$1.INSTANCE;
        }
        // Only the String overload passes true as the second LiteralElement argument; the Boolean
        // and Number overloads pass false.
        return (PrimitiveElement) new LiteralElement(value, true);
    }

    public static final PrimitiveElement getJsonPrimitive(TreeElement element) {
        NullChecks.checkParameter(element, "<this>");
        PrimitiveElement primitive = element instanceof PrimitiveElement ? (PrimitiveElement) element : null;
        if (primitive == null) {
            // error() throws an IllegalArgumentException on every call, so the
            // KotlinNothingValueException on the next line is never reached; it only lets the
            // method end without a return.
            error(element, "JsonPrimitive");
            throw new KotlinNothingValueException();
        }
        return primitive;
    }

    public static final AnimationHandler$FrameCallbackProvider16 getJsonObject(TreeElement element) {
        NullChecks.checkParameter(element, "<this>");
        // A failed instanceof gives null here, which sends control to the error branch below.
        AnimationHandler$FrameCallbackProvider16 animationHandler$FrameCallbackProvider16 = element instanceof AnimationHandler$FrameCallbackProvider16 ? (AnimationHandler$FrameCallbackProvider16) element : null;
        if (animationHandler$FrameCallbackProvider16 == null) {
            error(element, "JsonObject");
            throw new KotlinNothingValueException();
        }
        return animationHandler$FrameCallbackProvider16;
    }

    public static final DrawerLayout$ViewDragCallback getJsonArray(TreeElement element) {
        NullChecks.checkParameter(element, "<this>");
        DrawerLayout$ViewDragCallback drawerLayout$ViewDragCallback = element instanceof DrawerLayout$ViewDragCallback ? (DrawerLayout$ViewDragCallback) element : null;
        if (drawerLayout$ViewDragCallback == null) {
            error(element, "JsonArray");
            throw new KotlinNothingValueException();
        }
        return drawerLayout$ViewDragCallback;
    }

    public static final int getInt(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        // Integer.parseInt throws NumberFormatException for content such as "1.5" or "abc";
        // getIntOrNull hands the same text to a Bindable helper instead.
        return Integer.parseInt(primitive.getContent());
    }

    public static final Integer getIntOrNull(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        return Bindable.Instrument(primitive.getContent());
    }

    public static final long getLong(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        // Long.parseLong accepts values beyond the int range, e.g. "3000000000", which getInt
        // would reject.
        return Long.parseLong(primitive.getContent());
    }

    public static final Long getLongOrNull(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        return Bindable.HaptikSDK$a(primitive.getContent());
    }

    public static final double getDouble(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        // Double.parseDouble also accepts exponent forms, e.g. "1e3" gives 1000.0.
        return Double.parseDouble(primitive.getContent());
    }

    public static final Double getDoubleOrNull(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        return Bindable.InstrumentAction(primitive.getContent());
    }

    public static final float getFloat(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        return Float.parseFloat(primitive.getContent());
    }

    public static final Float getFloatOrNull(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        return Bindable.valueOf(primitive.getContent());
    }

    public static final Boolean getBooleanOrNull(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        return DynamicAnimation$OnAnimationEndListener.Instrument(primitive.getContent());
    }

    public static final String getContentOrNull(PrimitiveElement primitive) {
        NullChecks.checkParameter(primitive, "<this>");
        // The null singleton built by the jsonPrimitive overloads yields null here instead of its
        // getContent() text.
        if (primitive instanceof AnimationHandler$FrameCallbackProvider16$1) {
            return null;
        }
        return primitive.getContent();
    }

    /**
     * Builds a message of the form "Element <class> is not a JsonArray"; the Void return type is
     * never used, because the method always throws.
     */
    private static final Void error(TreeElement element, String str) {
        StringBuilder value = new StringBuilder();
        throw new IllegalArgumentException(value.append("Element ").append(ClassReferences.of(element.getClass())).append(" is not a ").append(str).toString());
    }
}
