/*
 * Parses the current JSON object of a Lottie shape group into a ShapeGroup. It loops over the
 * object's names, taking the name string, the hidden flag and the items array, and passes any
 * other name to skipValue. Each array element goes to ShapeContentParser, and null results are
 * dropped. The method does not open or close the object, so the caller must position the reader
 * inside it and close it afterwards.
 */
package app;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

class ShapeGroupParser
{
    /**
     * The option order sets the indices the parse loop branches on: 0 is nm, 1 is hd and 2 is it.
     */
    private static final JsonReader.Options NAMES;
    
    static ShapeGroup parse(final JsonReader jsonReader, final LottieComposition composition) throws IOException {
        final ArrayList<ContentModel> list = new ArrayList<ContentModel>();
        // Missing keys give a null name, hidden false and an empty item list.
        String name = null;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            final int index = jsonReader.selectName(ShapeGroupParser.NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        jsonReader.skipValue();
                    }
                    else {
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // Items keep their JSON order; elements the content parser returns
                            // null for are left out.
                            final ContentModel content = ShapeContentParser.parse(jsonReader, composition);
                            if (content != null) {
                                list.add(content);
                            }
                        }
                        // The inner hasNext loop consumes every element, so endArray closes the
                        // items array before the object's names continue.
                        jsonReader.endArray();
                    }
                }
                else {
                    // A repeated key overwrites the earlier value, so the last occurrence wins;
                    // the same holds for nm.
                    hidden = jsonReader.nextBoolean();
                }
            }
            else {
                name = jsonReader.nextString();
            }
        }
        return new ShapeGroup(name, list, hidden);
    }
    
    static {
        // Built once in the static initializer and shared by every parse call.
        NAMES = JsonReader.Options.of("nm", "hd", "it");
    }
}
