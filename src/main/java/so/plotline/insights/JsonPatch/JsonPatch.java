package so.plotline.insights.JsonPatch;

import java.util.Iterator;
import java.util.LinkedList;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import o.AddOperation;
import o.ControlType;
import o.MoveOperation;
import o.NodePointer;
import o.PatchOperation;
import o.RemoveOperation;
import o.ReplaceOperation;
import so.plotline.insights.JsonPatch.gson.JsonPatchAdapter;

/**
 * Implementation of a JSON Patch.
 */
public class JsonPatch extends LinkedList<PatchOperation> {

    /**
     * Parse a supplied patch format string and convert to JSONPatch object
     * @param patchString patch document as a JSON array string
     * @return the parsed patch, or null if it could not be parsed
     */
    public static JsonPatch parsePatch(String patchString) {
        try {
            final JsonPatch patch = new JsonPatch();
            for (JsonElement elem: JsonParser.parseString(patchString).getAsJsonArray()) {
                final String op = elem.getAsJsonObject().get("op").getAsString();
                final NodePointer path = new NodePointer(elem.getAsJsonObject().get("path").getAsString());
                switch (op) {
                    case "add":
                        final JsonElement addValue = elem.getAsJsonObject().get("value");
                        patch.add(new AddOperation(path, addValue));
                        break;
                    case "remove":
                        patch.add(new RemoveOperation(path));
                        break;
                    case "replace":
                        final JsonElement replaceValue = elem.getAsJsonObject().get("value");
                        patch.add(new ReplaceOperation(path, replaceValue));
                        break;
                    case "move":
                        final NodePointer from = new NodePointer(elem.getAsJsonObject().get("from").getAsString());
                        patch.add(new MoveOperation(from, path));
                        break;
                }
            }
            return patch;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes this patch to JSON, with custom serialization of paths:
     * @see JsonPatchAdapter
     */
    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(NodePointer.class, new JsonPatchAdapter());

        return gsonBuilder.create().toJson(this);
    }

    /**
     * Apply this JSON Patch to a Json object.
     * @param target Json object to apply the patch to.
     * @return Patched JSON. Result of the patch operations.
     */
    public JsonElement apply(JsonElement target) {
        final JsonElement jsonNodeInput = JsonParser.parseString(target.toString());
        final ControlType jsonInput = new ControlType(jsonNodeInput);
        final Iterator<PatchOperation> patchOps = iterator();
        while (patchOps.hasNext()) {
            final PatchOperation nextOp = patchOps.next();
            nextOp.apply(jsonInput);
        }

        return jsonInput.getItem();
    }
}
