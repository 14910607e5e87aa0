/*
 * Checks that an installed version 0 below the minimum forces an update, and that one below only
 * the recommended version offers an optional one.
 */
package fonts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.model.VersionUpdateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update rules of GET /init/v3 against the installed version (the test app's is 0). */
@RunWith(RobolectricTestRunner.class)
public class UserFeatureTest {

    private static VersionUpdateModel rules(int minimum, int recommended) {
        // The recommended version goes in both the second and the third argument.
        return new VersionUpdateModel(minimum, recommended, recommended, null, null, null, null, null, null);
    }

    @Test
    public void belowMinimumIsForcedBelowRecommendedIsOptional() {
        assertTrue(UserFeature.INSTANCE.checkForceUpdate(rules(1, 2)));
        // Below the minimum, the optional check stays false.
        assertFalse(UserFeature.INSTANCE.checkSoftUpdate(rules(1, 2)));
        assertFalse(UserFeature.INSTANCE.checkForceUpdate(rules(0, 2)));
        assertTrue(UserFeature.INSTANCE.checkSoftUpdate(rules(0, 2)));
        // Being equal to the recommended version is not being below it, so no update is offered.
        assertFalse(UserFeature.INSTANCE.checkSoftUpdate(rules(0, 0)));
    }
}
