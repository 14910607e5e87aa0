/*
 * Converts Gson JsonElement values into request bodies, JSON strings and nullable typed values.
 * Each converter first rejects a null receiver through Validator, then calls the matching getAs
 * accessor inside a try block. Any exception the accessor throws is logged at dev level with the
 * expected type and the element, and null is returned instead, whether the cause is a wrong
 * element kind, a JsonNull or a string that cannot be parsed. Serialization goes through the
 * shared Gson held by GsonHolder, so toRequestBody and toJson produce the same text for the same
 * element.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonNull;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive;
import com.sendbird.android.shadow.okhttp3.MediaType;
import com.sendbird.android.shadow.okhttp3.RequestBody;

import java.math.BigDecimal;
import java.math.BigInteger;

import runtime.ClassRef;
import runtime.ClassRefs;
import runtime.Converter;
import runtime.Validator;

public final class JsonElementExtensionsKt {
    /**
     * Logs the whole element, serializes it with the shared Gson, and wraps the text in an OkHttp
     * request body tagged with the JSON media type from ConstantsKt.
     */
    public static final RequestBody toRequestBody(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        Logger.dev("Request body: " + element, new Object[0]);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mime_json = ConstantsKt.getMIME_JSON();
        String json = GsonHolder.INSTANCE.getGson().toJson(element);
        Validator.checkExpressionValueIsNotNull(json, "GsonHolder.gson.toJson(this)");
        return companion.create(mime_json, json);
    }

    /**
     * Same serialization as toRequestBody, returned as plain text instead of being wrapped in a
     * body.
     */
    public static final String toJson(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        Logger.dev("toJson: " + element, new Object[0]);
        String json = GsonHolder.INSTANCE.getGson().toJson(element);
        Validator.checkExpressionValueIsNotNull(json, "GsonHolder.gson.toJson(this)");
        return json;
    }

    /**
     * Generic form of the pattern the typed converters spell out one by one: it returns what
     * transform produces, or null when transform throws. The type argument is used only in the log
     * message.
     */
    private static final <T> T safeCast(JsonElement element, ClassRef<?> type, Converter<? super JsonElement, ? extends T> transform) {
        T result = null;
        try {
            result = transform.invoke(element);
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return result;
    }

    /**
     * The result is boxed so that null can signal failure; an element the accessor cannot turn
     * into a byte is logged and gives null.
     */
    public static final Byte toByteOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(byte.class);
        Byte b = null;
        try {
            b = element.getAsByte();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return b;
    }

    public static final Short toShortOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(short.class);
        Short sh = null;
        try {
            sh = element.getAsShort();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return sh;
    }

    /**
     * A string primitive "42" parses to 42, while "4.2" fails integer parsing inside the accessor,
     * so it is logged and null is returned.
     */
    public static final Integer toIntOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(int.class);
        Integer num = null;
        try {
            num = element.getAsInt();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return num;
    }

    public static final Long toLongOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(long.class);
        Long l = null;
        try {
            l = element.getAsLong();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return l;
    }

    public static final Float toFloatOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(float.class);
        Float f = null;
        try {
            f = element.getAsFloat();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return f;
    }

    public static final Double toDoubleOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(double.class);
        Double d = null;
        try {
            d = element.getAsDouble();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return d;
    }

    /**
     * Unlike the primitive converters, this one returns straight from the try and catch blocks
     * rather than through a local.
     */
    public static final BigDecimal toBigDecimalOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(BigDecimal.class);
        try {
            return element.getAsBigDecimal();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    public static final BigInteger toBigIntegerOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(BigInteger.class);
        try {
            return element.getAsBigInteger();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    public static final Character toCharOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(char.class);
        try {
            return element.getAsCharacter();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A number primitive gives its text form, while a JsonObject makes the accessor throw, so null
     * is returned.
     */
    public static final String toStringOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(String.class);
        try {
            return element.getAsString();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A non-boolean primitive goes through Boolean.parseBoolean in Gson, so "yes" or 1 gives false
     * rather than null; only elements the accessor rejects outright give null.
     */
    public static final Boolean toBooleanOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(boolean.class);
        Boolean bool = null;
        try {
            bool = element.getAsBoolean();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
        }
        return bool;
    }

    /**
     * getAsJsonObject throws IllegalStateException for any element that is not an object, and that
     * exception becomes null here.
     */
    public static final JsonObject toJsonObjectOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(JsonObject.class);
        try {
            return element.getAsJsonObject();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonPrimitive toJsonPrimitiveOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(JsonPrimitive.class);
        try {
            return element.getAsJsonPrimitive();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonArray toJsonArrayOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(JsonArray.class);
        try {
            return element.getAsJsonArray();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonNull toJsonNullOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRef type = ClassRefs.of(JsonNull.class);
        try {
            return element.getAsJsonNull();
        } catch (Exception e) {
            Logger.dev("Expected [" + type + "] value in " + element + '.', new Object[0]);
            return null;
        }
    }

    /**
     * Returns the element itself with no conversion, so a non-null receiver never yields null.
     */
    public static final JsonElement toJsonElementOrNull(JsonElement element) {
        Validator.checkParameterIsNotNull(element, "<this>");
        ClassRefs.of(JsonElement.class);
        return element;
    }
}
