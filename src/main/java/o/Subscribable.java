package o;

/**
 * @param <T> The type of the elements.
 */
public interface Subscribable<T> {
    /**
     * @param observer The observer that receives the elements
     */
    public void subscribe(io.reactivex.Observer<? super T> observer);
}
