package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import o.colorToXYZ;
import o.compositeComponent;
import o.decodeDrawable;
import o.distanceEuclidean;
import o.getVolumeControlId;

/**
 * Custom adapter to serialize the path type used in the json-patch
 * classes as a JSON string.
 */
public class JsonPatchAdapter implements decodeDrawable
{
    public colorToXYZ toJsonElement(getVolumeControlId src)
    {
        return new compositeComponent(src.toString());
    }

    @Override
    public colorToXYZ serialize(Object src, Type typeOfSrc, distanceEuclidean context)
    {
        return toJsonElement((getVolumeControlId) src);
    }

}
