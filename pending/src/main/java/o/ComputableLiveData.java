/*
 * Interface contract, extending ObserverAdapter, for moving structured values through one channel.
 * It reads and writes vectors, hashtables, byte arrays, dispatch queues and indicator info, opens
 * a StreamReader and sets a version. Many of its reads and writes declare IOException, so callers
 * must handle I/O failure.
 */
package o;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public interface ComputableLiveData extends ObserverAdapter {
    DispatchQueue getDispatchQueue();

    StreamReader openStream() throws IOException;

    void write(Vector vector) throws IOException;

    void write(DispatchQueue dispatchQueue);

    void writeTable(Hashtable table) throws IOException;

    void writeBytes(byte[] bytes);

    EntryList getEntries() throws IOException;

    BinaryBlock asBinder() throws IOException;

    Hashtable extraCallback() throws IOException;

    Vector extraCallbackWithResult();

    boolean getInterfaceDescriptor();

    Vector onActivityResized() throws IOException;

    Vector onNavigationEvent();

    LifecycleObserverHolder onRelationshipValidationResult() throws IOException;

    void setVersion(int version);

    MethodReference getMethod() throws IOException;

    void write(IndicatorInfo indicatorInfo) throws IOException;

    void addObserver(ObserverComposite observer);
}
