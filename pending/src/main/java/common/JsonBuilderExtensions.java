/*
 * Helpers that add entries to a JSON map builder or list builder, each checking its non-null
 * parameters first. The two nested variants create a fresh builder, let the caller's action fill
 * it, build it, and only then store the result under the key, so the nested value is complete when
 * inserted. The scalar variants wrap the value with JsonValues before storing or appending it.
 */
package common;

public final class JsonBuilderExtensions
{

    public static final JsonNode putObject(JsonMapBuilder builder, String key, SingleArgFunction<? super JsonMapBuilder, UnitResult> builderAction)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        RuntimeChecks.requireParameter(key, "key");
        RuntimeChecks.requireParameter(builderAction, "builderAction");
        // The action runs against a new empty map builder, so nothing it adds touches the outer
        // builder.
        JsonMapBuilder nested = new JsonMapBuilder();
        builderAction.invoke(nested);
        return builder.put(key, (JsonNode)nested.build());
    }

    public static final JsonNode putAnimationObject(JsonMapBuilder builder, String key, SingleArgFunction<? super JsonListBuilder, UnitResult> builderAction)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        RuntimeChecks.requireParameter(key, "key");
        RuntimeChecks.requireParameter(builderAction, "builderAction");
        // The value stored under key is the list the action builds, not a map.
        JsonListBuilder listBuilder = new JsonListBuilder();
        builderAction.invoke(listBuilder);
        return builder.put(key, (JsonNode)listBuilder.build());
    }

    /**
     * value itself is not checked, so a null Boolean goes straight to JsonValues.ofBoolean.
     */
    public static final JsonNode putBoolean(JsonMapBuilder builder, String key, Boolean value)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        RuntimeChecks.requireParameter(key, "key");
        return builder.put(key, JsonValues.ofBoolean(value));
    }

    public static final JsonNode putNumber(JsonMapBuilder builder, String key, Number number)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        RuntimeChecks.requireParameter(key, "key");
        return builder.put(key, JsonValues.ofNumber(number));
    }

    public static final JsonNode putString(JsonMapBuilder builder, String key, String value)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        RuntimeChecks.requireParameter(key, "key");
        return builder.put(key, JsonValues.ofString(value));
    }

    public static final boolean addNumber(JsonListBuilder builder, Number number)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        return builder.add(JsonValues.ofNumber(number));
    }

    public static final boolean addString(JsonListBuilder builder, String value)
    {
        RuntimeChecks.requireParameter(builder, "<this>");
        return builder.add(JsonValues.ofString(value));
    }
}
