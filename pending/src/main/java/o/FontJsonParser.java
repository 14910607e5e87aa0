package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontJsonParser {
    private static final JsonReader.values NAMES = JsonReader.values.InstrumentAction("fFamily", "fName", "fStyle", "ascent");

    /**
     * Reads one font object. fFamily, fName and fStyle fill the result, keys absent from the input
     * leave their field null, and unknown keys are skipped together with their values.
     */
    static MediaSessionCompat$Callback$MediaSessionCallbackApi21 parse(JsonReader reader) throws IOException {
        reader.valueOf();

        String family = null;
        String name = null;
        String style = null;
        while (reader.ag$a()) {
            // Case numbers follow the order of names in NAMES, so reordering that list changes
            // which field each case fills.
            switch (reader.InstrumentAction(NAMES)) {
                case 0:
                    family = reader.invoke();
                    break;
                case 1:
                    name = reader.invoke();
                    break;
                case 2:
                    style = reader.invoke();
                    break;
                case 3:
                    // the ascent is read but not used
                    reader.HaptikSDK$a();
                    break;
                default:
                    reader.HaptikSDK$d();
                    reader.HaptikSDK$b();
            }
        }

        reader.InstrumentAction();
        return new MediaSessionCompat$Callback$MediaSessionCallbackApi21(family, name, style);
    }
}
