package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogMapper implements Mapper {
    /**
     * Only the URL reaches the snapshot. The other four fields are passed as null and the response
     * code as 0, so a listener sees nothing else about the request.
     */
    public NetworkLogSnapshot toNetworkLogSnapshot(APMNetworkLog input) {
        Intrinsics.checkNotNullParameter(input, "from");
        return new NetworkLogSnapshot(input.getUrl(), null, null, null, null, 0);
    }

    @Override
    public Object map(Object input) {
        return toNetworkLogSnapshot((APMNetworkLog) input);
    }
}
