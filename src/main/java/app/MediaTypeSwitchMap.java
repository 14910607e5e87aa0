/*
 * Lookup table turning a giphy MediaType into a switch case number: gif 1, sticker 2, text 3,
 * emoji 4, video 5, indexed by ordinal. Any other constant keeps the array default 0.
 */
package app;

import com.giphy.sdk.core.models.enums.MediaType;

public final class MediaTypeSwitchMap {
    /**
     * Sized from values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.gif.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.sticker.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.text.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.emoji.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.video.ordinal()] = 5;
    }
}
