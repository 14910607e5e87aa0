package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface buildShareAction<T>
{
    void Instrument();

    void InstrumentAction();

    Class<T> $values();

    DataSource values();

    void Instrument(final Priority priority, final values<? super T> callback);

    /**
     * Receives either the loaded data or the exception that stopped the load.
     */
    public interface values<T>
    {
        void InstrumentAction(final T data);

        void $values(final Exception exception);
    }
}
