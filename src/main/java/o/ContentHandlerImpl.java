package o;
import java.util.Objects;

/**
 * Abstract base class for content handlers.
 */
public abstract class ContentHandlerImpl {
        static final int BUFFER_SIZE;

        static {
                // Read once when the class loads from the "rx2.buffer-size" system property,
                // defaulting to 128. Values below 1 become 1, so 0 or -5 both give 1.
                BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
        }

        /**
         * Returns the default internal buffer size.
         *
         * @return the default internal buffer size.
         */
        public static int bufferSize() {
                return BUFFER_SIZE;
        }

        public final ContentHandlerImpl map(final CommitListener mapper) {
                Objects.requireNonNull(mapper, "mapper is null");
                return ContentHandlerHooks.wrap(new OnContentReceivedHandlerImpl(this, mapper));
        }

}
