/*
 * Value pair of a name and a JSON string of spans; this is the model that the cache handler
 * inserts and the cursor parser is expected to build. Unlike the other models here, both fields
 * may be null. equals and hashCode allow for that, treating two nulls as equal.
 */
package com.instabug.apm.compose.compose_spans.model;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansCacheModel {

    private final String name;
    private final String spansJsonString;

    public ComposeSpansCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSpansJsonString() {
        return this.spansJsonString;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpansCacheModel)) {
            return false;
        }
        ComposeSpansCacheModel other = (ComposeSpansCacheModel) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) other.name)) {
            return false;
        }
        // Intrinsics.areEqual treats null on both sides as equal, so two models with all-null
        // fields are equal.
        return Intrinsics.areEqual((Object) this.spansJsonString, (Object) other.spansJsonString);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        // A null field contributes 0. Example: name null and spansJsonString "x" gives 0 * 31 +
        // 120 = 120.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String spansJsonString = this.spansJsonString;
        if (spansJsonString != null) {
            i = spansJsonString.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ComposeSpansCacheModel(name=" + this.name + ", spansJsonString=" + this.spansJsonString + ')';
    }
}
