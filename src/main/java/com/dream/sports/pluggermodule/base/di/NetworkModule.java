/*
 * Builds the HTTP stack from one NetworkSettings and a Context. provideNetworkClient takes the
 * base URL and timeout from the API settings. The OkHttpClient and the Retrofit both come from
 * that NetworkClient, and Retrofit creates the IApi implementation. provideApiCallConfig then
 * combines that IApi with the retry settings and plugins. Dagger Lazy parameters defer each
 * upstream object until get() is called inside the method that needs it.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.dream.sports.pluggermodule.network.IApi;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import dagger.Lazy;
import dagger.Provides;

import java.util.HashSet;

import o.ApiCallConfig;
import o.NetworkClient;
import o.NetworkSettings;
import o.TrustManagerProvider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule {
	private final NetworkSettings config;
	private final Context context;
	
	public NetworkModule(final NetworkSettings config, final Context context) {
		super();
		this.config = config;
		this.context = context;
	}
	
	@Provides
	public final NetworkSettings provideNetworkSettings() {
		return config;
	}
	
	@Provides
	public final NetworkSettings.ApiSettings provideApiSettings(final Lazy<TrustManagerProvider> trustManagerProvider) {
		// The settings given to the constructor; the trust manager is not resolved.
		return config.getApiSettings();
	}
	
	@Provides
	public final NetworkClient provideNetworkClient() {
		Context context = this.context;
		String baseUrl = config.getApiSettings().getBaseUrl();
		long timeout = config.getApiSettings().getTimeoutConfig().getTimeout();
		return new NetworkClient(context, baseUrl, timeout);
	}
	
	@Provides
	public final OkHttpClient provideOkHttpClient(final Lazy<NetworkClient> networkClient) {
		return networkClient.get().getOkHttpClient();
	}
	
	@Provides
	public final Retrofit provideRetrofit(final Lazy<NetworkClient> networkClient) {
		return networkClient.get().getRetrofit();
	}
	
	@Provides
	public final IApi provideHttpInterface(final Lazy<Retrofit> retrofit) {
		// Retrofit.create returns a proxy that implements IApi from its annotated methods.
		return (IApi) retrofit.get().create(IApi.class);
	}
	
	@Provides
	public final ApiCallConfig provideApiCallConfig(final Lazy<IApi> httpInterface) {
		// This get() is the first point where the Retrofit, and so the NetworkClient behind it, is
		// actually requested.
		IApi api = httpInterface.get();
		boolean enabled = config.getApiSettings().isEnabled();
		int maxRetries = config.getApiSettings().getRetrySettings().getMaxRetries();
		RetryPolicy policy = config.getApiSettings().getRetrySettings().getRetrialConfig().getRetrialPolicy();
		Plugins plugins = config.getPlugins();
		long retryDelay = config.getApiSettings().getRetrySettings().getRetrialConfig().getRetryDelay();
		HashSet<Integer> retryStatusCodes = config.getApiSettings().getRetrySettings().getRetryStatusCodes();
		// The constructor order is api, enabled, policy, maxRetries, retryDelay, plugins, then
		// status codes, which is not the order the locals are read in.
		return new ApiCallConfig(api, enabled, policy, maxRetries, retryDelay, plugins, retryStatusCodes);
	}
}
