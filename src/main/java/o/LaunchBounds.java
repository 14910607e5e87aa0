/*
 * Abstract closeable holder of a TransportRuntime and an EventStore, built through its nested
 * Factory; closing it closes the EventStore that getResource returns.
 */
package o;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Singleton;

@Singleton
abstract class LaunchBounds implements Closeable {

    interface Factory {
        LaunchBounds create();

        LaunchBounds.Factory create(Context context);
    }

    @Override
    public void close() throws IOException {
        // Any IOException from the store's close passes straight to the caller.
        getResource().close();
    }

    abstract TransportRuntime getOptions();

    abstract EventStore getResource();
}
