package o;

import io.reactivex.Single;
import retrofit2.Call;

/** Turns a REST call into a Single: it runs the call on subscription and emits the response body. */
public final class AsyncResults {
    private AsyncResults() {
    }

    public static <T> Single<T> from(Call<T> call) {
        return Single.fromCallable(() -> call.execute().body());
    }
}
