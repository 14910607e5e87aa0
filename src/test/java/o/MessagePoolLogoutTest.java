package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.app.dream11.core.factory.ServiceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out posts LOG_OUT to the app's message pool, which drops the social feature held for the old user. */
@RunWith(RobolectricTestRunner.class)
public class MessagePoolLogoutTest {
    @Test
    public void logoutMakesTheSocialFeatureAnew() {
        ServiceFactory factory = ServiceFactory.getInstance();
        SocialManager before = factory.getSocialManager();
        assertSame(before, factory.getSocialManager());

        factory.getUserSessionManager().performLogout();

        assertNotSame(before, factory.getSocialManager());
    }
}
