/*
 * Calls the non-public uiModeName function on ConfigurationMapper's Kotlin companion by
 * reflection. It checks that a ui mode carrying both type and night bits is named by its type
 * alone.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The configuration map's ui mode mapper names the mode's type. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationMapperTest {

    @Test
    public void namesTheUiModeTypeWhenNightBitsAreSet() throws Exception {
        Method uiModeName = ConfigurationMapper.Companion.class.getDeclaredMethod("uiModeName", int.class);
        // Without this, invoke throws IllegalAccessException if the function is not public.
        uiModeName.setAccessible(true);

        assertEquals("UI_MODE_TYPE_NORMAL",
                uiModeName.invoke(ConfigurationMapper.Companion, Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO));
    }
}
