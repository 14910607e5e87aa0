/*
 * Provider method that supplies a newly constructed CoreClient on each call.
 */
package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;

public final class CoreModule {
	
	@Provides
	public final CoreClient provideCoreClient() {
		return new CoreClient();
	}
}
