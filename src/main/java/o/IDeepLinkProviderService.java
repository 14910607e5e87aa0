package o;

import android.content.Intent;

/**
 * A tracker whose notifications open the app: tells whether an intent came from it and the link it carries.
 */
public interface IDeepLinkProviderService {
    boolean hasDeepLink(Intent intent);

    String getDeepLinking(Intent intent);
}
