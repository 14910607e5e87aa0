/*
 * Maps each RedirectionTypes ordinal to a switch label: 1 for inside-app, 2 for outside-app, and 0
 * for any other type.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.RedirectionTypes;

class RedirectionTypeMap {
    static final int[] ordinalMap = new int[RedirectionTypes.values().length];

    static {
        try {
            ordinalMap[RedirectionTypes.EXT_INSIDEAPP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[RedirectionTypes.EXT_OUTSIDEAPP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
