package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

import com.google.gson.Gson;

import o.DatabaseInjector;
import o.getImageTintMode;

public final class DatabaseModule {
	private final Context context;
	
	public DatabaseModule(final Context context) {
		super();
		this.context = context;
	}
	
	@getImageTintMode
	public final Gson provideGson() {
		// Each call builds a new Gson with default settings.
		return new Gson();
	}
	
	@getImageTintMode
	public final DatabaseInjector provideDatabaseInjector() {
		// Passes the constructor's context through unchanged.
		return new DatabaseInjector(context);
	}
}
