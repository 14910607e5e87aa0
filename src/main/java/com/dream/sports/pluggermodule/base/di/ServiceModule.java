/*
 * Supplies the Context given at construction, and a PluggerEventStore fetched from a
 * DatabaseInjector rather than built here; DatabaseModule supplies that injector.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import o.DatabaseInjector;
import o.PluggerEventStore;
import dagger.Provides;

public final class ServiceModule {
	private final Context context;
	
	public ServiceModule(final Context context) {
		super();
		this.context = context;
	}
	
	@Provides
	public final PluggerEventStore provideEventStorage(final DatabaseInjector databaseInjector) {
		return databaseInjector.getEventStorage();
	}
	
	@Provides
	public final Context provideContext() {
		return context;
	}
}
