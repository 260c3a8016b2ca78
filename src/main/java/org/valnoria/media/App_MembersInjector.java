/*
 * Fills App's four @Inject fields, with one provider per field. injectMembers rejects a null App,
 * then calls each provider's get() in field order and assigns the result. The static inject
 * methods do the same for a single field each.
 */
package org.valnoria.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.job.AppJobCreator;
import org.valnoria.mobile.analytics.LDSAnalytics;

import pocketbus.Bus;

public final class App_MembersInjector implements MembersInjector<App> {

    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<Bus> busProvider;
    private final Provider<LDSAnalytics> ldsAnalyticsProvider;
    private final Provider<AppJobCreator> appJobCreatorProvider;

    public App_MembersInjector(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<Bus> busProvider,
            Provider<LDSAnalytics> ldsAnalyticsProvider,
            Provider<AppJobCreator> appJobCreatorProvider) {

        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert databaseManagerProvider != null;
        this.databaseManagerProvider = databaseManagerProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert ldsAnalyticsProvider != null;
        this.ldsAnalyticsProvider = ldsAnalyticsProvider;
        assert appJobCreatorProvider != null;
        this.appJobCreatorProvider = appJobCreatorProvider;
    }

    /**
     * Same as the constructor, but typed as the MembersInjector interface.
     */
    public static MembersInjector<App> create(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<Bus> busProvider,
            Provider<LDSAnalytics> ldsAnalyticsProvider,
            Provider<AppJobCreator> appJobCreatorProvider) {
        return new App_MembersInjector(databaseManagerProvider, busProvider, ldsAnalyticsProvider, appJobCreatorProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // Checked before any provider is called, so a null App leaves every provider untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again; whether App gets a shared or a new object is decided
        // by the provider.
        instance.databaseManager = databaseManagerProvider.get();
        instance.bus = busProvider.get();
        instance.ldsAnalytics = ldsAnalyticsProvider.get();
        instance.appJobCreator = appJobCreatorProvider.get();
    }

    /**
     * Unlike injectMembers, these do no null check, so a null instance throws on the field write
     * after the provider has already been called.
     */
    public static void injectDatabaseManager(App instance, Provider<DatabaseManager> databaseManagerProvider) {
        instance.databaseManager = databaseManagerProvider.get();
    }

    public static void injectBus(App instance, Provider<Bus> busProvider) {
        instance.bus = busProvider.get();
    }

    public static void injectLdsAnalytics(App instance, Provider<LDSAnalytics> ldsAnalyticsProvider) {
        instance.ldsAnalytics = ldsAnalyticsProvider.get();
    }

    public static void injectAppJobCreator(App instance, Provider<AppJobCreator> appJobCreatorProvider) {
        instance.appJobCreator = appJobCreatorProvider.get();
    }
}
