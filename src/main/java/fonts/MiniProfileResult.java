package fonts;

import o.MiniUserData;

/** The mini profile that fonts.ProfileMapper maps a profile response to (written from its call; no file reads it). */
public final class MiniProfileResult {
    private final MiniUserData profile;

    public MiniProfileResult(MiniUserData profile) {
        this.profile = profile;
    }
}
