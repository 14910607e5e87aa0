/*
 * Immutable analytics event for a finished phonebook sync that holds eight wrapper values, of
 * which only flow may be null. The constructor checks the other seven, so toMap reads them without
 * guards and adds a flow entry only when one is present. equals, hashCode and toString compare,
 * fold and print all eight values in constructor order.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

/** Analytics event sent when the phonebook sync has finished. */
public final class PhonebookSyncComplete implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ContactsOnApp contactsOnApp;
    private final Flow flow;
    private final Group group;
    private final IsAdmin isAdmin;
    private final SizeOfPhonebook sizeOfPhonebook;
    private final Source source;
    private final TimeSpent timeSpent;

    /**
     * Parameters start with contactsOnApp and sizeOfPhonebook, which differs from the field
     * declaration order, and flow is the only argument with no null check.
     */
    public PhonebookSyncComplete(ContactsOnApp contactsOnApp, SizeOfPhonebook sizeOfPhonebook, ChannelUrl channelUrl, Flow flow, Group group, IsAdmin isAdmin, Source source, TimeSpent timeSpent) {
        Intrinsics.checkNotNullParameter(contactsOnApp, "_contactsOnApp");
        Intrinsics.checkNotNullParameter(sizeOfPhonebook, "_sizeOfPhonebook");
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(group, "_group");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(timeSpent, "_timeSpent");
        this.contactsOnApp = contactsOnApp;
        this.sizeOfPhonebook = sizeOfPhonebook;
        this.channelUrl = channelUrl;
        this.flow = flow;
        this.group = group;
        this.isAdmin = isAdmin;
        this.source = source;
        this.timeSpent = timeSpent;
    }

    /** Builds the event payload; the flow is left out when null. */
    @Override
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PhonebookSyncComplete");
        // The key for contactsOnApp is a fixed literal unrelated to the field name; like the other
        // keys, it stays the same if fields are renamed.
        map.put("ContactsOnDream11", this.contactsOnApp.getValue());
        map.put("SizeOfPhonebook", this.sizeOfPhonebook.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        // Without flow the map has eight entries (eventName plus seven values); with flow it has
        // nine.
        if (this.flow != null) {
            map.put("flow", this.flow.getValue());
        }
        map.put("group", this.group.getValue());
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("source", this.source.getValue());
        map.put("timeSpent", this.timeSpent.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhonebookSyncComplete)) {
            return false;
        }
        PhonebookSyncComplete phonebookSyncComplete = (PhonebookSyncComplete) obj;
        // areEqual treats two null flows as equal, so events without a flow are compared on the
        // other seven values.
        if (Intrinsics.areEqual(this.contactsOnApp, phonebookSyncComplete.contactsOnApp) && Intrinsics.areEqual(this.sizeOfPhonebook, phonebookSyncComplete.sizeOfPhonebook) && Intrinsics.areEqual(this.channelUrl, phonebookSyncComplete.channelUrl) && Intrinsics.areEqual(this.flow, phonebookSyncComplete.flow) && Intrinsics.areEqual(this.group, phonebookSyncComplete.group) && Intrinsics.areEqual(this.isAdmin, phonebookSyncComplete.isAdmin) && Intrinsics.areEqual(this.source, phonebookSyncComplete.source) && Intrinsics.areEqual(this.timeSpent, phonebookSyncComplete.timeSpent)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.contactsOnApp.hashCode();
        int hashCode2 = this.sizeOfPhonebook.hashCode();
        int hashCode3 = this.channelUrl.hashCode();
        // A null flow is folded in as 0, which keeps hashCode consistent with equals for events
        // that both lack a flow.
        if (this.flow == null) {
            i = 0;
        } else {
            i = this.flow.hashCode();
        }
        // Fields are folded with multiplier 31 in constructor order, and int overflow wraps
        // silently.
        return (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i) * 31) + this.group.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.source.hashCode()) * 31) + this.timeSpent.hashCode();
    }

    @Override
    public final String toString() {
        // Labels reuse the underscored names from the null checks, and a missing flow prints as
        // null.
        return "PhonebookSyncComplete(_contactsOnApp=" + this.contactsOnApp + ", _sizeOfPhonebook=" + this.sizeOfPhonebook + ", _channelUrl=" + this.channelUrl + ", _flow=" + this.flow + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _source=" + this.source + ", _timeSpent=" + this.timeSpent + ')';
    }
}
