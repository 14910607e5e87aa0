package o;

import com.app.dream11.core.service.HttpInterface;

/** Hands o.GameConfigManager the app's REST service, whose games call it makes. */
public interface ApiClientProvider {
    HttpInterface getGameService();
}
