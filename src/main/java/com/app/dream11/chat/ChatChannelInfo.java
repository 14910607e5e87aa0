/*
 * Immutable, serializable holder for a chat channel's id, name, custom type and cover image URL,
 * filled by the notification mappers and read through getters.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 68745371989123L;

    public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
        // Every argument is checked with Kotlin's parameter intrinsic, so a null throws here; the
        // mappers pass empty strings for missing JSON values.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(customType, "customType");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        this.id = id;
        this.name = name;
        this.customType = customType;
        this.coverUrl = coverUrl;
    }

    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String name;
    private final String customType;
    private final String coverUrl;

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final String getCustomType() {
        return customType;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Empty companion; its marker-taking constructor is the one the static Companion field is
     * built with.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
