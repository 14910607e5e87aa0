package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import o.NodePointer;

/**
 * Custom adapter to serialize the path type used in the json-patch
 * classes as a JSON string.
 */
public class JsonPatchAdapter implements JsonSerializer
{
    public JsonElement toJsonElement(NodePointer src)
    {
        return new JsonPrimitive(src.toString());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
        return toJsonElement((NodePointer) src);
    }

}
