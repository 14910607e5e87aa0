package o;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The plugger module's HTTP client (written from its NetworkModule's calls): an OkHttp client whose calls end after the
 * timeout (milliseconds), and Retrofit over it at the base URL with Gson.
 */
public final class NetworkClient {
    private final Context context;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;

    public NetworkClient(Context context, String baseUrl, long timeout) {
        this.context = context;
        this.okHttpClient = new OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        this.retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
