/*
 * Builds a Retrofit client with Gson conversion against a fixed local base URL and exposes three
 * mock lookups keyed by device id. Each method rejects a null device id and returns the Call from
 * the API interface without running it, so the caller must execute or enqueue it.
 */
package core;

import com.app.dream11.react.MobitoApi;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shared.ExperimentMocksResponse;
import shared.MocksResponse;

public final class MobitoMockService {
    private final MobitoApi mobitoApi;

    public MobitoMockService() {
        Object api = new Retrofit.Builder().baseUrl("http://localhost:3005/").addConverterFactory(GsonConverterFactory.create()).build().create(MobitoApi.class);
        // Throws at once if create returned null, before the cast to the interface type.
        Intrinsics.checkNotNullExpressionValue(api, "getRetrofit.create(MobitoApi::class.java)");
        this.mobitoApi = (MobitoApi) api;
    }

    public final Call<MocksResponse> getMobitoFeatureFlag(String deviceId) {
        // A null device id throws here and never reaches the request.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return this.mobitoApi.getMobitoFeatureFlag(deviceId);
    }

    public final Call<ExperimentMocksResponse> getDrsExperimentMocks(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return this.mobitoApi.getDRSExperimentMocks(deviceId);
    }

    public final Call<MocksResponse> getSendbirdMocks(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return this.mobitoApi.getSendbirdMocks(deviceId);
    }
}
