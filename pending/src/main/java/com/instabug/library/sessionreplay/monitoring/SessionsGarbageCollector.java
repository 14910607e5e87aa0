/*
 * Removes monitoring data for sessions that no longer exist in the session cache. invoke reads the
 * cached session ids immediately and hands the AnalyticsStore a selector. The store runs that
 * selector later on its own executor, picking every session folder whose id is absent from that
 * snapshot.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.MultiSpanSelector;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.model.v3Session.SessionRecord;
import com.instabug.library.sessionV3.cache.SessionCacheManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o.NestedScrollView$Api21Impl;

public final class SessionsGarbageCollector implements GarbageCollector {
  private final SessionCacheManager sessionCacheManager;
  private final AnalyticsStore dataStore;

  public SessionsGarbageCollector(
      SessionCacheManager sessionCacheManager,
      AnalyticsStore dataStore) {
    this.sessionCacheManager = sessionCacheManager;
    this.dataStore = dataStore;
  }

  /**
   * Each folder is checked with contains on a List, a linear search per folder. For example,
   * cached ids [a, b] and folders a and c select only c; an empty cache selects every folder.
   */
  private static final List findIrrelevantDirectories(List $cachedSessionsIds, MonitoringDirectory directory) {
    Iterable sessionFolders = directory.getSessionFolders();

    ArrayList list = new ArrayList<>();
    for (Object element : sessionFolders) {
      SessionFolder folder = (SessionFolder) element;
      if (!$cachedSessionsIds.contains(folder.getSessionId())) {
        list.add(element);
      }
    }

    StringBuilder builder = new StringBuilder("[Monitoring] Deduced irrelevant directories ");
    // The list from InstrumentAction is used only as the initial capacity of the logged id
    // collection.
    Collection sessionIds = new ArrayList<>(NestedScrollView$Api21Impl.InstrumentAction((Iterable) list, 10));
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      sessionIds.add(((SessionFolder) iterator.next()).getSessionId());
    }

    com.instabug.library.util.extenstions.LogExtensions.logVerbose(builder.append(sessionIds).toString(), "IBG-SR");
    return list;
  }

  @Override
  public void invoke() {
    com.instabug.library.util.extenstions.LogExtensions.logDebug("[Monitoring] Garbage collector running...", "IBG-SR");
    // The sessions are read now, so the selector compares against this snapshot even though
    // deletion runs later.
    Iterable sessions = SessionCacheManager.DefaultImpls.querySessions$default(sessionCacheManager, null, null, 3, null);

    List cachedSessionsIds = new ArrayList<>(NestedScrollView$Api21Impl.InstrumentAction(sessions, 10));
    for (SessionRecord session : (Iterable<SessionRecord>) sessions) {
      cachedSessionsIds.add(session.getId());
    }

    com.instabug.library.util.extenstions.LogExtensions.logVerbose((new StringBuilder())
        .append("[Monitoring] Found sessions ").append(cachedSessionsIds)
        .append(" in cache").toString(), "IBG-SR");
    // The selector is applied to the store's current directory when deleteSpans runs, and the
    // folders it returns are deleted.
    MultiSpanSelector selector = directory -> findIrrelevantDirectories(cachedSessionsIds, (MonitoringDirectory) directory);
    dataStore.deleteSpans(selector);
  }
}
