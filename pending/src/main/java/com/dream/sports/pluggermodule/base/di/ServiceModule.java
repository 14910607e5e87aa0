package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import o.DatabaseInjector;
import o.EventStorage;
import o.getImageTintMode;

public final class ServiceModule {
	private final Context context;
	
	public ServiceModule(final Context context) {
		super();
		this.context = context;
	}
	
	@getImageTintMode
	public final EventStorage provideEventStorage(final DatabaseInjector databaseInjector) {
		// EventStorage is taken from the injector rather than built here.
		return databaseInjector.getEventStorage();
	}
	
	@getImageTintMode
	public final Context provideContext() {
		// Returns the context passed to the constructor, unchanged.
		return context;
	}
}
