package o;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class getLastPositionUpdateTime {
    /**
     * The order of these names fixes the indices tested below: 0 nm, 1 c, 2 o, 3 fillEnabled, 4 r,
     * 5 hd.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o",
            "fillEnabled", "r", "hd");

    /**
     * Reads one object's fields in any order; absent fields keep the defaults set before the loop.
     */
    static getPackageNameForUid InstrumentAction(JsonReader jsonReader, MediaControllerCompat$MediaControllerImplApi29 composition)
            throws IOException {
        String name = null;
        MediaSessionCompat$MediaSessionImplApi19$1 opacity = null;
        registerMediaButtonEventReceiver color = null;
        boolean fillEnabled = false;
        // The default 1 maps to WINDING below, so a missing "r" means a winding fill.
        int fillTypeValue = 1;
        boolean hidden = false;
        while (jsonReader.ag$a()) {
            int index = jsonReader.selectName(NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                if (index != 5) {
                                    // Any key outside NAMES lands here, so unknown fields do not
                                    // stop the loop.
                                    jsonReader.HaptikSDK$d();
                                    jsonReader.HaptikSDK$b();
                                } else {
                                    hidden = jsonReader.ah$a();
                                }
                            } else {
                                fillTypeValue = jsonReader.ah$b();
                            }
                        } else {
                            fillEnabled = jsonReader.ah$a();
                        }
                    } else {
                        opacity = createQueueItem.values(jsonReader, composition);
                    }
                } else {
                    color = createQueueItem.$values(jsonReader, composition);
                }
            } else {
                name = jsonReader.invoke();
            }
        }
        // Fully opaque when no opacity is given
        if (opacity == null) {
            opacity = new MediaSessionCompat$MediaSessionImplApi19$1(Collections.singletonList(new PlaybackStateCompat$CustomAction<>(Integer.valueOf(100))));
        }
        // Only "r" equal to 1 gives WINDING; any other number, such as 2, gives EVEN_ODD.
        return new getPackageNameForUid(name, fillEnabled, fillTypeValue == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacity, hidden);
    }
}
