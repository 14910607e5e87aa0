/*
 * Holds one incident's link to a session: the session id, an incident id, the incident type, a
 * validation status and a numeric id, all fixed at construction. Equality and hashing cover all
 * five fields, so two records that differ only in id or status are distinct. Any positive status
 * counts as validated.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;

public final class SessionIncident {
    private final String sessionId;
    private final String incidentId;
    private final Incident.Type incidentType;
    private final int validationStatus;
    private final long id;

    /**
     * incidentId is the only reference field that hashCode treats as possibly null; the other two
     * reference fields are passed to a check before being stored.
     */
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id) {
        getVisibleVirtualViews.InstrumentAction(sessionId, "sessionId");
        getVisibleVirtualViews.InstrumentAction(incidentType, "incidentType");
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }

    public final Incident.Type getIncidentType() {
        return this.incidentType;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getValidationStatus() {
        return this.validationStatus;
    }

    /**
     * Only values above zero count as validated. Zero and negative values are both not validated,
     * and that includes the 0 that the defaulting constructor supplies.
     */
    public final boolean isValidated() {
        return this.validationStatus > 0;
    }

    // Default-arguments constructor: mask bit 8 defaults validationStatus to 0, bit 16 defaults id to the current time.
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id, int mask, dispatchHoverEvent marker) {
        // Example: mask 24 sets both bits, so the given status and id are ignored and the result
        // has status 0 and the current time as its id. Mask 8 keeps the caller's id. The marker
        // argument is never read.
        this(sessionId, incidentId, incidentType, (mask & 8) != 0 ? 0 : validationStatus, (mask & 16) != 0 ? System.currentTimeMillis() : id);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionIncident)) {
            return false;
        }
        SessionIncident sessionIncident = (SessionIncident) obj;
        if (!getVisibleVirtualViews.$values((Object) this.sessionId, (Object) sessionIncident.sessionId)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.incidentId, (Object) sessionIncident.incidentId)) {
            return false;
        }
        if (this.incidentType != sessionIncident.incidentType) {
            return false;
        }
        if (this.validationStatus != sessionIncident.validationStatus) {
            return false;
        }
        return this.id == sessionIncident.id;
    }

    public int hashCode() {
        // The fields are folded with multiplier 31 in the same order that equals compares them. A
        // null incidentId contributes 0, while sessionId and incidentType are dereferenced
        // directly.
        int hashCode = this.sessionId.hashCode();
        String str = this.incidentId;
        return ((((((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31 + this.incidentType.hashCode()) * 31) + this.validationStatus) * 31) + Long.hashCode(this.id);
    }

    public String toString() {
        return "SessionIncident(sessionId=" + this.sessionId + ", incidentId=" + this.incidentId + ", incidentType=" + this.incidentType + ", validationStatus=" + this.validationStatus + ", id=" + this.id + ')';
    }
}
