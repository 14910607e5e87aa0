/*
 * Keeps per-API cache lifetimes in device key-value storage and drops them when server-side
 * category versions change. The constructor reads the enable flag and fetches the category
 * response once. It then subscribes a CacheRefreshAction to a timer that ticks every defaultTtl
 * seconds on a background scheduler. Each response goes to handleResponse. If Versions.isOutdated
 * reports the stored global version outdated, all storage is cleared and every category version is
 * recorded; otherwise each outdated category has its entries evicted. Entries are written by
 * setCacheDetails as "cache" plus the path's hashCode with the value "path##ttl##category", which
 * getCacheTime and getCacheKeys split apart again.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategory;
import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.IAppDataProvider;

import app.ApiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class CacheManager
	{
		private final DeviceStorage cacheStore;
		private final CacheConfig config;
		private final ApiServiceProvider apiService;
		private boolean cacheEnabled = true;
		/**
		 * Period of the refresh timer in seconds (600 is ten minutes). It is static and read only
		 * at construction, so a change affects only managers built afterwards.
		 */
		static int defaultTtl = 600;
		CacheLogger logger = new CacheLogger(this);

		/**
		 * config and apiService must be set before loadCacheEnabled and fetchCategories run, since
		 * those methods read them.
		 */
		public CacheManager(ServiceFactory factory, IAppDataProvider provider)
		{
			config = factory.getCacheConfig();
			apiService = factory.getApiServiceProvider();
			cacheStore = new DeviceStorage(provider.getDevice());
			
			loadCacheEnabled();
			fetchCategories();
			
			// Refetch the categories periodically
			Observable.interval(defaultTtl, TimeUnit.SECONDS).subscribeOn(BackgroundSchedulers.background()).forEach(new CacheRefreshAction(this));
		}

		void refreshCache() throws Exception
		{
			fetchCategories();
		}
		
		public void loadCacheEnabled() {
			cacheEnabled = config.isEnabled("is_cache_enable");
		}
		
		/**
		 * The trigger from config is flat-mapped through ApiFunction with the HTTP interface.
		 * Responses go to handleResponse and stream errors go to the logger's onError.
		 */
		public void fetchCategories() {
			HttpInterface hi = apiService.getHttpInterface();
			Observable fetchPromise = config.trigger().flatMap(new ApiFunction(hi));
			Consumer<APICategoryResponse> handleResponseLambda = this::handleResponse;
			Consumer<Throwable> handleErrorLambda = logger::onError;
			fetchPromise.subscribe(
				handleResponseLambda,
				handleErrorLambda
			);
		}

		// Requests the API cache configuration through the given interface
		public static Observable fetchCacheConfiguration(HttpInterface hi) throws Exception
		{
			return EventStreams.of(hi.getAPICacheConfiguration());
		}

		/**
		 * Stores the entry under the category "unknown", so getCacheKeys finds it only when asked
		 * for that literal category.
		 */
		public boolean setCacheDetails(String apiPath, int ttlSec)
		{

			return setCacheDetails(apiPath, ttlSec, "unknown");
		}

		public boolean setCacheDetails(String apiPath, int ttlSec, String category)
		{
			// Shares the manager's monitor with getCacheKeys, so a scan does not interleave with a
			// write made through this manager.
			synchronized(this)
			{
				if(apiPath != null)
				{
					// Paths with equal hashCode share one key, so the later write replaces the
					// earlier entry.
					String key = String.valueOf(apiPath.hashCode());
					// Example: ("/a", 300, "x") stores "/a##300##x" under "cache" plus the hash of
					// "/a".
					String value = String.valueOf(apiPath + "##" + ttlSec + "##" + category);
					CacheLogger.log(
						"setCacheDetails: apiPath: " + apiPath + ", " + ttlSec + ", " + category + ", " +
							key
					);
					cacheStore.preferences().cache()
						.put("cache" + key, value);
					return true;
				}
				return false;
			}
		}

		public boolean updateCacheDetail(String apiPath, int ttlSec, String category)
		{
			CacheLogger.log(
				"updateCacheDetail - apiPath: " + apiPath + ", " + ttlSec + ", " + category);
			return setCacheDetails(apiPath, ttlSec, category);
		}

		/**
		 * Returns 0 when caching is disabled, the path is null, or the stored value has no second
		 * field. Otherwise it returns the ttl field; for example, "/a##300##x" splits into three
		 * parts and yields 300.
		 */
		public int getCacheTime(String apiPath)
		{
			if(!cacheEnabled) {
				return 0;
			}
			if (apiPath != null)
			{
				String key = String.valueOf("cache"  + apiPath.hashCode());
				String result = "";
				try {
					result = cacheStore.preferences().cache().get(key);
				} catch (Exception e){
					e.printStackTrace();
				}

				CacheLogger.log(
					"getCacheTime: apiPath: " + apiPath + ", " + key + ",  " + result);
				String[] parts = result.split("##");
				if(parts.length > 1) {
					return Integer.parseInt(parts[1]);
				}
			}
			return 0;
		}

		/**
		 * Scans every stored entry whose key starts with "cache". For each one whose third field
		 * equals the category, it returns field 0, the path. A null category gives an empty list.
		 */
		public List<String> getCacheKeys(String category)
		{
			synchronized(this)
			{
				List<String> tags = new ArrayList<>();
				if (category != null)
				{
					for(Map.Entry<String, String> cacheMap : cacheStore.preferences().cache()
						.entries()) {
						if(cacheMap.getKey().startsWith("cache")) {
							String[] result = cacheMap.getValue().split("##");
							if(result.length > 2 && category.equals(result[2])) {
								tags.add(result[0]);
							}
						}
					}
				}
				return tags;
			}
		}

		/**
		 * Per-category checks run only when the global version was not outdated, because a true
		 * result has already recorded every category version.
		 */
		void handleResponse(APICategoryResponse response)
		{
			if (!checkGlobalCategoryVersion(response)) {
				invalidateCategoryCache(response);
			}
		}

		boolean checkGlobalCategoryVersion(APICategoryResponse response)
		{
			KeyValueStore prefs = cacheStore.preferences().cache();
			String oldVersion = prefs.get(response.getGlobalCategoryVersionKey());
			String latestVersion = response.getGlobalCategoryVersion().trim();

			CacheLogger.log("GlobalCatVersion: " + oldVersion + ", " + latestVersion);

			if(Versions.isOutdated(oldVersion, latestVersion))
			{
				evictAllCacheData();
				prefs.put(response.getGlobalCategoryVersionKey(), latestVersion);
				// Recording all category versions here keeps the next response from evicting these
				// categories again unless their versions move on.
				for(APICategory category : response.getAPICategoryList()) {
					prefs.put(category.getCategory(), category.getCategoryVersion());
				}

				return true;
			}
			return false;
		}

		void invalidateCategoryCache(APICategoryResponse response)
		{
			CacheLogger.log(
				"invalidateAPICategoryCacheVersion - " + response.getAPICategoryList().size());
			KeyValueStore prefs = cacheStore.preferences().cache();

			for (APICategory category : response.getAPICategoryList())
			{
				String oldVersion = prefs.get(category.getCategory());
				String latestVersion = category.getCategoryVersion().trim();
				CacheLogger.log(
					"APIVersion: " + category.getCategory() + ", " + oldVersion + ", " + latestVersion);
				if (Versions.isOutdated(oldVersion, latestVersion))
				{
					// getCacheKeys and evictCache each take the lock separately, so the scan and
					// the evictions are not one atomic step.
					List<String>tags = getCacheKeys(category.getCategory());
					for(String tag : tags) {
						evictCache(tag);
					}
					// Storing the latest version means this category is evicted again only if
					// Versions.isOutdated reports it outdated once more.
					prefs.put(category.getCategory(), latestVersion);
				}
			}
		}

		public boolean evictCache(String apiPath)
		{
			if(apiPath == null) {
				return false;
			}
			CacheLogger.log("evictCache - apiPath: " + apiPath);
			// Rewrites the entry with ttl 0 and category "unknown". getCacheTime then returns 0
			// for it, and getCacheKeys no longer lists it under its old category.
			return setCacheDetails(apiPath, 0);
		}

		/**
		 * Returns false, after printing the stack trace, when clearAll throws.
		 */
		public boolean evictAllCacheData()
		{
			CacheLogger.log("evictAllCacheData");
			try {
				cacheStore.storage().clearAll();
				return true;
			} catch(Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * The session id lives in the session preferences, apart from the cache preferences that
		 * hold entries and versions.
		 */
		public void setSessionId(String sessionId) {
			cacheStore.preferences().session().put("session_id", sessionId);
		}

		public String getSessionId() {
			return cacheStore.preferences().session().get("session_id", "");
		}
		
	}
