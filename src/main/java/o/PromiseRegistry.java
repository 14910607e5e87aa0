/*
 * Maps each request name to one React Native promise and settles it with a Result. register stores
 * the promise; complete removes it and then resolves it with a Success map or rejects it with a
 * Failure error; clear drops it unsettled.
 */
package o;

import app.Converters;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

// Keeps pending React Native promises until their result is delivered
public final class PromiseRegistry {
    public static final PromiseRegistry instance = new PromiseRegistry();
    private static final HashMap<RequestName, Promise> pendingResults = new HashMap<>();

    private PromiseRegistry() {
    }

    /**
     * Does nothing when no promise is registered for name; removing before settling means a second
     * complete for the same name finds nothing.
     */
    public static final void complete(RequestName name, Result result) {
        Promise promise = (Promise) pendingResults.get(name);
        if (promise != null) {
            clear(name);
            if (result instanceof Result.Success) {
                promise.resolve(((Result.Success) result).getMap());
            } else if (result instanceof Result.Failure) {
                promise.reject(((Result.Failure) result).getError());
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static final void clear(RequestName name) {
        pendingResults.remove(name);
    }

    /**
     * A null name is ignored; registering a name again replaces the earlier promise, which this
     * class then never settles.
     */
    public static final void register(RequestName name, Promise promise) {
        if (name != null) {
            pendingResults.put(name, promise);
        }
    }

    /**
     * complete settles through Success or Failure; any other subtype makes it throw
     * NoWhenBranchMatchedException.
     */
    public static abstract class Result {
        private Result() {
        }

        public Result(byte b) {
            this();
        }

        public static final class Failure extends Result {
            private Throwable error;

            public final Throwable getError() {
                return this.error;
            }

            public Failure(Throwable error) {
                super((byte) 0);
                this.error = error;
            }
        }

        public static final class Success extends Result {
            private final WritableNativeMap map;

            public Success(WritableNativeMap writableNativeMap) {
                super((byte) 0);
                this.map = writableNativeMap;
            }

            public final WritableNativeMap getMap() {
                return this.map;
            }

            /**
             * Converts the map through React's map converter (app.Converters) before resolving.
             */
            public Success(HashMap<String, Serializable> hashMap) {
                this((WritableNativeMap) Converters.toWritableMap(new HashMap<String, Object>(hashMap)));
            }

            /**
             * Resolves with an empty map.
             */
            public Success() {
                this(new WritableNativeMap());
            }
        }
    }
}
