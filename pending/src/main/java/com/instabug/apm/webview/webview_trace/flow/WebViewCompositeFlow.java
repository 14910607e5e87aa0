/*
 * Combines several web-view event flows into one. Events are fed to the child flows in list order.
 * The whole is complete as soon as any child is complete, and its result comes from the first
 * child that has one.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o.getVisibleVirtualViews;

public final class WebViewCompositeFlow implements WebViewEventFlow {
    private List flows;

    public WebViewCompositeFlow(List flows) {
        getVisibleVirtualViews.InstrumentAction(flows, "flows");
        this.flows = flows;
    }

    @Override
    public boolean isComplete() {
        List currentFlows = this.flows;
        boolean anyComplete;
        // An empty list is never complete.
        if (currentFlows instanceof Collection && currentFlows.isEmpty()) {
            anyComplete = false;
        } else {
            Iterator iterator = currentFlows.iterator();

            do {
                anyComplete = false;
                if (!iterator.hasNext()) {
                    break;
                }

                WebViewEventFlow flow = (WebViewEventFlow) iterator.next();
                if (flow.isComplete()) {
                    anyComplete = true;
                    break;
                }
            } while (true);
        }

        return anyComplete;
    }

    // Passes the event on until a flow rejects it.
    @Override
    public boolean accept(WebViewEvent event) {
        getVisibleVirtualViews.InstrumentAction(event, "event");
        // Starts true so that an empty list accepts every event; once a flow rejects, the flows
        // after it never see that event and false is returned.
        boolean accepted = true;
        int index = 0;

        for (int size = this.flows.size(); index < size; ++index) {
            accepted = ((WebViewEventFlow) this.flows.get(index)).accept(event);
            if (!accepted) {
                break;
            }
        }

        return accepted;
    }

    @Override
    public WebViewEvent getResult() {
        Iterator iterator = this.flows.iterator();
        WebViewEventFlow found = null;
        while (iterator.hasNext()) {
            WebViewEventFlow flow = (WebViewEventFlow) iterator.next();
            // The first flow in list order with a non-null result wins, and its getResult is
            // called a second time to return that result.
            if (flow.getResult() != null) {
                found = flow;
                break;
            }
        }

        return found != null ? found.getResult() : null;
    }
}
