/*
 * Accessor-only interface exposing indicator entries, view-model data, a dispatch queue, a TLS
 * context and pass info, plus an isReady flag.
 */
package o;

public interface ProtocolContext {
     IndicatorInfo getIndicator();


     AndroidViewModel getProvider();


     boolean isReady();


     DispatchQueue getDispatchQueue();


    TlsContext getContext();


    PassInfo getPassInfo();


    AndroidViewModel getLocalData();


    IndicatorInfo getItems();


    AndroidViewModel getEntries();


    IndicatorInfo getCurrent();


     IndicatorInfo[] getAll();

}
