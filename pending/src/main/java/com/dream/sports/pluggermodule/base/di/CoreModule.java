package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import o.getImageTintMode;

public final class CoreModule {
	
	@getImageTintMode
	public final CoreClient provideCoreClient() {
		// Returns a new CoreClient on every call.
		return new CoreClient();
	}
}
