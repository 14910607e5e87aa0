/*
 * Serialises rating dialog data to a JSON string under short keys, writing the keyboard duration
 * only when it is present.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingDataMapper implements Mapper<RatingDialogData, String> {
    @Override
    public String map(RatingDialogData from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("etmus", from.getEndTimeStampMicros());
            jsonObject.put("dmus", from.getDialogDurationMicros());

            Long keyboardDuration = from.getKeyboardDurationMicros();
            if (keyboardDuration != null) {
                jsonObject.put("kdmus", keyboardDuration.longValue());
            }

            return jsonObject.toString();
        } catch (JSONException exception) {
            // rethrow never returns; the throw only satisfies the compiler, while the
            // JSONException leaves map undeclared.
            throw rethrow(exception);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing checks it at run time and the exception passes out
        // as is.
        throw (T) thrown;
    }
}
