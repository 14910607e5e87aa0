package so.plotline.insights.JsonPatch;

import java.util.Iterator;
import java.util.LinkedList;

import o.MoveOperation;
import o.RemoveOperation;
import o.VolumeProviderCompat$Callback;
import o.VolumeProviderCompat$ControlType;
import o.blendLAB;
import o.colorToXYZ;
import o.getTempDouble3Array;
import o.getVolumeControlId;
import o.getVolumeProvider;
import o.onSetVolumeTo;
import so.plotline.insights.JsonPatch.gson.JsonPatchAdapter;

/**
 * Implementation of a JSON Patch.
 */
public class JsonPatch extends LinkedList<getVolumeProvider> {

    /**
     * Parse a supplied patch format string and convert to JSONPatch object
     * @param patchString patch document as a JSON array string
     * @return the parsed patch, or null if it could not be parsed
     */
    public static JsonPatch parsePatch(String patchString) {
        try {
            final JsonPatch patch = new JsonPatch();
            for (colorToXYZ elem: getTempDouble3Array.values(patchString).asArray()) {
                final String op = elem.asObject().valueOf("op").asString();
                final getVolumeControlId path = new getVolumeControlId(elem.asObject().valueOf("path").asString());
                switch (op) {
                    case "add":
                        final colorToXYZ addValue = elem.asObject().values("value");
                        patch.add(new onSetVolumeTo(path, addValue));
                        break;
                    case "remove":
                        patch.add(new RemoveOperation(path));
                        break;
                    case "replace":
                        final colorToXYZ replaceValue = elem.asObject().values("value");
                        patch.add(new VolumeProviderCompat$Callback(path, replaceValue));
                        break;
                    case "move":
                        final getVolumeControlId from = new getVolumeControlId(elem.asObject().valueOf("from").asString());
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
        blendLAB gsonBuilder = new blendLAB();
        gsonBuilder.valueOf(getVolumeControlId.class, new JsonPatchAdapter());

        return gsonBuilder.valueOf().Instrument(this);
    }

    /**
     * Apply this JSON Patch to a Json object.
     * @param target Json object to apply the patch to.
     * @return Patched JSON. Result of the patch operations.
     */
    public colorToXYZ apply(colorToXYZ target) {
        final colorToXYZ jsonNodeInput = getTempDouble3Array.values(target.toString());
        final VolumeProviderCompat$ControlType jsonInput = new VolumeProviderCompat$ControlType(jsonNodeInput);
        final Iterator<getVolumeProvider> patchOps = iterator();
        while (patchOps.hasNext()) {
            final getVolumeProvider nextOp = patchOps.next();
            nextOp.InstrumentAction(jsonInput);
        }

        return jsonInput.valueOf();
    }
}
