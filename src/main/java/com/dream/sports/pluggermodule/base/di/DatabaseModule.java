/*
 * Provider methods for a plain Gson instance and for a DatabaseInjector built from the Context
 * passed at construction; ServiceModule takes that injector to get the event store.
 */
package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.google.gson.Gson;

import o.DatabaseInjector;
import dagger.Provides;

public final class DatabaseModule {
	private final Context context;
	
	public DatabaseModule(final Context context) {
		super();
		this.context = context;
	}
	
	@Provides
	public final Gson provideGson() {
		return new Gson();
	}
	
	@Provides
	public final DatabaseInjector provideDatabaseInjector() {
		return new DatabaseInjector(context);
	}
}
