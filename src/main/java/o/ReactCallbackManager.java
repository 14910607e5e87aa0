package o;

import com.app.dream11.model.IAppDataProvider;

import common.ServiceProvider;

/**
 * The feature whose state the message pool (o.AppMessagePool) clears on REACT_CALLBACK. Only its class is named
 * there; no file holds its members.
 */
public class ReactCallbackManager extends AppStateManager {
    public ReactCallbackManager(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        super(dataProvider, serviceProvider);
    }
}
