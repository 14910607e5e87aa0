package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

class ShapeGroupParser
{
    private static final JsonReader.Options NAMES;
    
    static ShapeGroupModel parse(final JsonReader jsonReader, final CompositionData composition) throws IOException {
        final ArrayList<ShapeContent> list = new ArrayList<ShapeContent>();
        String name = null;
        boolean hidden = false;
        while (jsonReader.ag$a()) {
            // The index follows NAMES: 0 is nm (name), 1 is hd (hidden), 2 is it (items). Any
            // other key is skipped.
            final int index = jsonReader.InstrumentAction(ShapeGroupParser.NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        jsonReader.HaptikSDK$b();
                    }
                    else {
                        jsonReader.$values();
                        while (jsonReader.ag$a()) {
                            final ShapeContent content = ShapeContentParser.parse(jsonReader, composition);
                            // Items that parse to null are dropped rather than kept as gaps.
                            if (content != null) {
                                list.add(content);
                            }
                        }
                        jsonReader.values();
                    }
                }
                else {
                    hidden = jsonReader.ah$a();
                }
            }
            else {
                name = jsonReader.invoke();
            }
        }
        // Absent keys leave name null, hidden false and the item list empty.
        return new ShapeGroupModel(name, list, hidden);
    }
    
    static {
        NAMES = JsonReader.Options.of("nm", "hd", "it");
    }
}
