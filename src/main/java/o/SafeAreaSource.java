/*
 * Declares a source of root and view insets and an enabled flag.
 */
package o;

import com.tencent.mmkv.MMKVRecoverStrategic;

public interface SafeAreaSource {
    MMKVRecoverStrategic getRootInsets();

    MMKVRecoverStrategic getViewInsets();

    boolean isEnabled();
}
