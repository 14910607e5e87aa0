/*
 * Keeps a weakly held set of TrustedWebActivityIntent objects and relays each of the three
 * callback methods to every member. An entry drops out once nothing else references it, so
 * registering an intent does not keep it alive.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class TrustedIntentRegistry implements ConnectionHolder$WrapperFactory {

    /**
     * Backed by a WeakHashMap, so membership follows the intents' equals and hashCode, and the set
     * is not thread-safe.
     */
    private final Set<TrustedWebActivityIntent<?>> intents = Collections.newSetFromMap(new WeakHashMap<>());


    public void add(TrustedWebActivityIntent<?> trustedWebActivityIntent) {

        intents.add(trustedWebActivityIntent);
    }


    public void remove(TrustedWebActivityIntent<?> trustedWebActivityIntent) {

        intents.remove(trustedWebActivityIntent);
    }


    @Override

    public void HaptikSDK$c() {

        // A WeakHashMap keeps no insertion order, so callbacks reach intents in whatever order the
        // returned list gives, not the order they were added.
        Iterator<TrustedWebActivityIntent<?>> it = CollectionUtils.snapshot(intents).iterator();

        while (it.hasNext()) {

            it.next().HaptikSDK$c();
        }

    }

    @Override

    public void HaptikSDK$d() {

        Iterator<TrustedWebActivityIntent<?>> it = CollectionUtils.snapshot(intents).iterator();

        while (it.hasNext()) {

            it.next().HaptikSDK$d();
        }
    }

    @Override

    public void HaptikSDK$b() {

        Iterator<TrustedWebActivityIntent<?>> it = CollectionUtils.snapshot(intents).iterator();

        while (it.hasNext()) {

            it.next().HaptikSDK$b();
        }
    }


    /**
     * Hands out the list from CollectionUtils.snapshot; the set itself is never returned.
     */
    public List<TrustedWebActivityIntent<?>> getIntents() {


        return CollectionUtils.snapshot(intents);


    }


    public void clear() {

        intents.clear();

    }

}
