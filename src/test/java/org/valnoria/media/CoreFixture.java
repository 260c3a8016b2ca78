/*
 * Makes each core object with its plain constructor, then fills its injected fields through the
 * generated MembersInjector classes, passing lambdas as providers. Field initialisers run before
 * the constructor body, so every object a provider lambda returns already exists when injection
 * starts; Prefs is injected before DatabaseManager, whose providers hand it that Prefs. Tasks are
 * made and injected per call, and capture rewires the bus so that a list collects posted events.
 */
package org.valnoria.media;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.valnoria.media.api.ApiModule;
import org.valnoria.media.api.Sync;
import org.valnoria.media.api.Sync_MembersInjector;
import org.valnoria.media.domain.AppDatabaseConfig;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.DatabaseManager_MembersInjector;
import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.catalog.language.LanguageManager;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.prefs.Prefs_MembersInjector;
import org.valnoria.media.task.CleanUpDownloadsTask;
import org.valnoria.media.task.CleanUpDownloadsTask_MembersInjector;
import org.valnoria.media.task.StartupTask;
import org.valnoria.media.task.StartupTask_MembersInjector;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.FileUtil_MembersInjector;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;
import pocketbus.Subscription;
import pocketbus.ThreadMode;

/**
 * The program's core objects wired by hand as the Dagger graph wires them (same injectors, real
 * databases, preferences and catalog server client), for tests that run without the whole graph.
 */
public final class CoreFixture {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * A dynamic proxy answers every logger call with null, so logging does nothing.
     */
    public final LdsLogger log = (LdsLogger) Proxy.newProxyInstance(LdsLogger.class.getClassLoader(), new Class<?>[]{LdsLogger.class}, (proxy, method, args) -> null);
    /**
     * A bus per fixture, so events reach only what is registered on this fixture.
     */
    public final Bus bus = new Bus.Builder().build();
    public final Prefs prefs = new Prefs();
    public final DatabaseManager databaseManager = new DatabaseManager(new AppDatabaseConfig(app));
    public final FileUtil fileUtil = new FileUtil();
    public final LdsNetworkUtil networkUtil = new LdsNetworkUtil((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    /**
     * Every manager is built over the one DatabaseManager, so they all read and write the same
     * databases.
     */
    public final WhitelistManager whitelistManager = new WhitelistManager(databaseManager);
    public final ItemManager itemManager = new ItemManager(databaseManager);
    public final ItemQueryManager itemQueryManager = new ItemQueryManager(databaseManager);
    public final LanguageManager languageManager = new LanguageManager(databaseManager);
    public final DownloadedMediaManager downloadedMediaManager = new DownloadedMediaManager(databaseManager);
    public final Sync sync = new Sync();

    public CoreFixture() {
        // Providers are lambdas, called when the injector asks for a value; the default
        // SharedPreferences here are those of the Robolectric application.
        Prefs_MembersInjector.create(() -> PreferenceManager.getDefaultSharedPreferences(app), () -> app, () -> log).injectMembers(prefs);
        // Runs after Prefs is injected, since the DatabaseManager is handed that Prefs.
        DatabaseManager_MembersInjector.create(() -> app, () -> log, () -> prefs).injectMembers(databaseManager);
        FileUtil_MembersInjector.create(() -> app).injectMembers(fileUtil);
        ApiModule apiModule = new ApiModule();
        // Each call of the config service provider builds it over a fresh OkHttp client;
        // AsyncUtil::new gives a new AsyncUtil per request and this::cleanUpDownloadsTask a new,
        // injected task.
        Sync_MembersInjector.create(() -> app, () -> databaseManager, () -> log, () -> prefs,
                () -> apiModule.provideConfigService(apiModule.provideOkhttpClient()), AsyncUtil::new, () -> whitelistManager,
                this::cleanUpDownloadsTask, () -> bus).injectMembers(sync);
    }

    /**
     * Registers a list on the bus that collects the events of the given classes (sticky ones
     * included) as they are posted.
     */
    public List<Object> capture(Class<?>... eventClasses) {
        // The list both collects the events and serves as the target the subscriptions are
        // registered for.
        List<Object> events = new ArrayList<>();
        List<Subscription<?>> subscriptions = new ArrayList<>();
        for (Class<?> eventClass : eventClasses) {
            // One subscription per given class, each adding whatever it handles to the shared
            // list.
            subscriptions.add(new Subscription<Object>() {
                @Override public boolean handle(Object event) {
                    events.add(event);
                    return true;
                }

                @SuppressWarnings("unchecked")
                @Override public Class<Object> getEventClass() {
                    return (Class<Object>) eventClass;
                }

                @Override public ThreadMode getThreadMode() {
                    // CURRENT handles each event on the thread that posts it, so a test can read
                    // the list right after posting from the test thread.
                    return ThreadMode.CURRENT;
                }

                @Override public Object getTarget() {
                    return events;
                }
            });
        }
        // The registry ignores its target and always answers with these subscriptions, so each
        // capture call replaces the registry set by an earlier one, and any object registered
        // afterwards gets these same subscriptions.
        bus.setRegistry(new pocketbus.internal.Registry() {
            @Override public <T> pocketbus.SubscriptionRegistration getRegistration(T target) {
                return () -> subscriptions;
            }
        });
        // Registering the list attaches the subscriptions; the list is returned so the test can
        // read it as events arrive.
        bus.register(events);
        return events;
    }

    public CleanUpDownloadsTask cleanUpDownloadsTask() {
        CleanUpDownloadsTask task = new CleanUpDownloadsTask();
        // A new task per call, injected with the fixture's shared managers and FileUtil.
        CleanUpDownloadsTask_MembersInjector.create(() -> downloadedMediaManager, () -> itemManager, () -> fileUtil).injectMembers(task);
        return task;
    }

    public StartupTask startupTask() {
        StartupTask task = new StartupTask();
        // StartupTask gets this fixture's Sync, prefs and managers, so startup runs against the
        // same databases the test inspects.
        StartupTask_MembersInjector.create(() -> sync, () -> prefs, () -> log, AsyncUtil::new, () -> networkUtil, () -> languageManager,
                () -> itemQueryManager, () -> whitelistManager, () -> downloadedMediaManager).injectMembers(task);
        return task;
    }
}
