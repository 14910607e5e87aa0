package o;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The surveys SDK's HTTP client: its requests go to the SDK's base URL, the system property
 * plotline.base.url when set; their bodies are JSON text.
 */
public class ApiProvider {
    private static Retrofit client;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty("plotline.base.url", "https://api.sdk.example") + "/";
        if (client == null || !client.baseUrl().toString().equals(baseUrl)) {
            client = new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create()).build();
        }
        return client;
    }
}
