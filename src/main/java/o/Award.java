package o;

/** An award of a user's profile summary (o.MiniUserData's awards list): its image (fonts.ProfileMapper); no file reads it. */
public final class Award {
    private final String imageSrc;

    public Award(String imageSrc) {
        this.imageSrc = imageSrc;
    }
}
