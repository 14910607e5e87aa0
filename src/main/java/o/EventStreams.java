package o;

import io.reactivex.Observable;
import retrofit2.Call;

/** Turns a Retrofit call into an RxJava 2 Observable of its response body, made when subscribed (o.CacheManager's fetch). */
public final class EventStreams {
    private EventStreams() {
    }

    public static <T> Observable<T> of(Call<T> call) {
        return Observable.fromCallable(() -> call.execute().body());
    }
}
