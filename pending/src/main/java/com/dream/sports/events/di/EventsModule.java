package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import o.DrsDataSource;
import o.DrsDataSourceImpl;
import o.EventsMediator;
import o.GlobalPropsManager;
import o.IModule;
import o.MediatorBinding;
import o.MediatorBindingImpl;
import o.PluggerConfig;
import o.PluggerModule;
import o.PluginConfig;
import o.getImageTintMode;

public final class EventsModule {
	private final CoreClient coreClient;
	private final PluggerConfig config;
	
	public EventsModule(final CoreClient coreClient, final PluggerConfig config) {
		super();
		this.coreClient = coreClient;
		this.config = config;
	}
	
	@getImageTintMode
	public final IModule provideModule() {
		// Casts config to PluginConfig; a PluggerConfig of any other type throws
		// ClassCastException here.
		return new PluggerModule(coreClient, (PluginConfig) config);
	}
	
	@getImageTintMode
	public final DrsDataSource provideDrsDataSource(final IModule moduleProvider) {
		return new DrsDataSourceImpl(moduleProvider);
	}
	
	@getImageTintMode
	public final EventsMediator provideEventsMediator(final DrsDataSource drsDataSource,
			final IModule moduleProvider, final GlobalPropsManager eventsGlobalPropsManager) {
		// Argument order differs from the parameters: the props manager goes second and the module
		// provider third.
		return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
	}
	
	@getImageTintMode
	public final GlobalPropsManager provideEventsGlobalPropsManager(final DrsDataSource dataSource) {
		return new GlobalPropsManager(dataSource, (PluginConfig) config);
	}
	
	@getImageTintMode
	public final MediatorBinding provideMediatorBinding(final EventsMediator mediator) {
		return new MediatorBindingImpl(mediator);
	}
}
