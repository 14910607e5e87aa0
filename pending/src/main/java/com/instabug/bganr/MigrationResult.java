/*
 * Value holder for the outcome of a migration: lists of incidents, migrated sessions and migrated
 * timestamps. Equality, hash code and string form are all built from the three lists in that
 * order.
 */
package com.instabug.bganr;

import java.util.List;

import o.getVisibleVirtualViews;

public final class MigrationResult {
    private final List incidents;
    private final List migratedSessions;
    private final List migratedTimeStamps;

    /**
     * Argument order is incidents, migrated sessions, then migrated timestamps. The lists are
     * stored as given, without copying, so later changes to them show through the getters.
     */
    public MigrationResult(List list, List list2, List list3) {
        getVisibleVirtualViews.InstrumentAction(list, "incidents");
        getVisibleVirtualViews.InstrumentAction(list2, "migratedSessions");
        getVisibleVirtualViews.InstrumentAction(list3, "migratedTimeStamps");
        this.incidents = list;
        this.migratedSessions = list2;
        this.migratedTimeStamps = list3;
    }

    public final List getIncidents() {
        return this.incidents;
    }

    public final List getMigratedSessions() {
        return this.migratedSessions;
    }

    public final List getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationResult)) {
            return false;
        }
        MigrationResult migrationResult = (MigrationResult) obj;
        if (!getVisibleVirtualViews.$values(this.incidents, migrationResult.incidents) || !getVisibleVirtualViews.$values(this.migratedSessions, migrationResult.migratedSessions) || !getVisibleVirtualViews.$values(this.migratedTimeStamps, migrationResult.migratedTimeStamps)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the three list hashes with multiplier 31; for example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (((this.incidents.hashCode() * 31) + this.migratedSessions.hashCode()) * 31) + this.migratedTimeStamps.hashCode();
    }

    public String toString() {
        return "MigrationResult(incidents=" + this.incidents + ", migratedSessions=" + this.migratedSessions + ", migratedTimeStamps=" + this.migratedTimeStamps + ')';
    }
}
