/*
 * Callback with a start notification and a result carrying a token, exit code and Intent.
 */
package o;

import android.content.Intent;

public interface MeasureListener {

    void onStart();

    void onResult(String token, int exitCode, Intent data);
}
