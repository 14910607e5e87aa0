/*
 * Client subclass whose constructor registers itself with the inherited session factory, then
 * tries to create a hinted global session, logging any exception instead of rethrowing it.
 */
package o;

import com.conviva.sdk.Client;

public class HintedSessionClient extends Client {
    public HintedSessionClient(cancelWithoutNotifyingCompleter completer, CallbackToFutureAdapter$Resolver resolver, String name) {
        super(completer, resolver, name);
        this._sessionFactory.Instrument(this);
        try {
            createHintedGlobalSession();
        } catch (Exception e) {
            _logger.Instrument("Failed to create Hinted Global session");
        }
    }
}
