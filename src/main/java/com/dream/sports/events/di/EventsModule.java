/*
 * Dagger provider methods that build the events stack from a CoreClient and a PluggerConfig kept
 * from construction. The ModuleProvider, a PluggerModule, feeds EventsRepository. The repository
 * and the config build GlobalPropsManager. The repository, props manager and provider together
 * build EventsMediator, which MediatorBindingImpl wraps. Two further providers each wrap a single
 * argument in an EventsDependency or an EventsHandler.
 */
package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;

import o.EventConfig;
import o.EventsMediator;
import o.EventsRepository;
import o.GlobalPropsManager;
import o.MediatorBinding;
import o.MediatorBindingImpl;
import o.ModuleProvider;
import o.PluggerConfig;
import o.PluggerModule;

public final class EventsModule {
	private final CoreClient coreClient;
	private final PluggerConfig config;
	
	public EventsModule(final CoreClient coreClient, final PluggerConfig config) {
		super();
		this.coreClient = coreClient;
		this.config = config;
	}
	
	@Provides
	public final ModuleProvider provideModule() {
		// Casts config to EventConfig; a PluggerConfig of any other type throws
		// ClassCastException here.
		return new PluggerModule(coreClient, (EventConfig) config);
	}
	
	@Provides
	public final EventsRepository provideDrsDataSource(final ModuleProvider moduleProvider) {
		return new EventsRepository(moduleProvider);
	}
	
	@Provides
	public final EventsMediator provideEventsMediator(final EventsRepository drsDataSource,
			final ModuleProvider moduleProvider, final GlobalPropsManager eventsGlobalPropsManager) {
		// The constructor takes the repository, then the props manager, then the provider, which
		// is not the order of this method's parameters.
		return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
	}
	
	@Provides
	public final GlobalPropsManager provideEventsGlobalPropsManager(final EventsRepository dataSource) {
		// Same cast as provideModule, because GlobalPropsManager needs the config as an
		// EventConfig.
		return new GlobalPropsManager(dataSource, (EventConfig) config);
	}
	
	@Provides
	public final MediatorBinding provideMediatorBinding(final EventsMediator mediator) {
		return new MediatorBindingImpl(mediator);
	}
	
	@Provides
	public final o.EventsDependency provideDependency(final o.SolverVariableValues values) {
		return new o.EventsDependency(values);
	}
	
	@Provides
	public final app.EventsHandler provideEventsHandler(final app.EventsSource source) {
		return new app.EventsHandler(source);
	}
}
