/*
 * Application entry point: the constructor sets up the dependency injector, and onCreate starts
 * the libraries, fills the @Inject fields and subscribes this object to the event bus. Bus events
 * then route here through the bus registration, which logs analytics events and screens and shows
 * toasts. Before each analytics event, the day-of-week dimension is rebuilt if it is missing or
 * over an hour old. Static helpers build log tags capped at 23 characters, and instance methods
 * read the version and build number for display.
 */
package org.valnoria.media;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.inject.Inject;

import org.valnoria.media.dagger.AppModule;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.event.LDSAnalyticsEvent;
import org.valnoria.media.event.LDSAnalyticsScreenEvent;
import org.valnoria.media.event.ToastEvent;
import org.valnoria.media.job.AppJobCreator;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.glide.ImageRenditions;
import org.valnoria.mobile.glide.LdsModelLoader;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDateTime;

import pocketbus.Bus;
import pocketbus.Registry;
import pocketbus.Subscribe;

@Registry
public class App extends Application {

    public static final String DEFAULT_TAG_PREFIX = "org.valnoria.mc.";
    public static final int    MAX_TAG_LENGTH     = 23;
    public static final String TAG                = createTag(App.class);

    /**
     * Dimensions older than this are rebuilt on the next analytics event.
     */
    private static final long MAX_DIMENSION_TIME = 60 * 60 * 1000; // 1 hour

    /**
     * These stay null until onCreate injects them, so nothing may use them during construction or
     * attachBaseContext.
     */
    @Inject DatabaseManager databaseManager;
    @Inject Bus bus;
    @Inject LDSAnalytics ldsAnalytics;
    @Inject AppJobCreator appJobCreator;

    /**
     * Cached dimension list; with lastDimensionsUpdate at 0, the first event always rebuilds it.
     */
    private List<String> dimensions;
    private long lastDimensionsUpdate = 0;

    public App() {
        // Set up in the constructor so the injector exists before onCreate calls Injector.get().
        Injector.init(new AppModule(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Loads the ThreeTen time-zone data that LocalDateTime.now() in updateDimensions needs.
        AndroidThreeTen.init(this);
        // Lets Glide load ImageRenditions models as InputStreams through the app's model loader.
        Glide.get(this).register(ImageRenditions.class, InputStream.class, new LdsModelLoader.Factory());
        // Injection must come before register, since bus is null until this line fills it;
        // register then subscribes the @Subscribe handlers below.
        Injector.get().inject(this);
        bus.register(this);

        enableStrictMode();

        JobManager.create(this).addJobCreator(appJobCreator);

        ldsAnalytics.upload(true);

        // Initialize Localytics SDK
        registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));

        Fabric.with(this, new Crashlytics());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load when onCreate touches
        // them.
        MultiDex.install(this);
    }

    /**
     * The fragment must be attached; otherwise getActivity() is null and this throws
     * NullPointerException.
     */
    public static App getApplication(Fragment fragment) {
        return (App) fragment.getActivity().getApplication();
    }

    /**
     * Truncates to 23 characters. For example, "org.valnoria.mc." plus "AppSubscriptionRegistration" is
     * cut to 23, keeping only "AppSubscrip".
     */
    public static String createTag(String tag) {
        String createTag = DEFAULT_TAG_PREFIX + tag;
        if (createTag.length() > MAX_TAG_LENGTH) {
            createTag = createTag.substring(0, MAX_TAG_LENGTH);
        }
        return createTag;
    }

    /**
     * Uses the simple name, so App.class gives "org.valnoria.mc.App", 19 characters, which is kept
     * whole.
     */
    public static String createTag(Class c) {
        return createTag(c.getSimpleName());
    }

    /**
     * Reads build.number from build.properties on the classpath; a missing file or key gives "Not
     * available".
     */
    public String readBuildNumber() {
        String buildNumber = null;
        Properties props = new Properties();

        try {
            InputStream stream = App.class.getResourceAsStream("/build.properties");
            if (stream != null) {
                props.load(stream);
                buildNumber = props.getProperty("build.number");
            }
        } catch (IOException e) {
            // On a read failure the error is logged and the method still returns, falling through
            // to "Not available".
            Log.e(TAG, "Failed to read build.properties", e);
        }

        if (buildNumber == null) {
            buildNumber = "Not available";
        } else if ("${build.number}".equals(buildNumber)) {
            buildNumber = "Developer Build";
        }

        return buildNumber;
    }

    /**
     * Combines the installed version name with the build number, for example "4.4.4 (Developer
     * Build)", and throws NameNotFoundException if the package lookup fails.
     */
    public String getVersionText(Context context) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        return info.versionName + " (" + readBuildNumber() + ")";
    }

    private void enableStrictMode() {
    }

    @Subscribe
    public void onLogEvent(LDSAnalyticsEvent event) {
        // Refreshed first so the event is logged with the current dimension.
        updateDimensions();

        // Only events that report parameters pass a map; the rest pass null.
        if (event.hasParameters()) {
            ldsAnalytics.logEvent(event.getId(), event.getParameterMap(), 0);
        } else {
            ldsAnalytics.logEvent(event.getId(), null, 0);
        }
    }

    @Subscribe
    public void onLogScreenEvent(LDSAnalyticsScreenEvent event) {
        ldsAnalytics.logScreen(event.getId());
    }

    @Subscribe
    public void onToastEvent(ToastEvent event) {
        // A null message means the text comes from the string resource id; in both cases the
        // length flag picks LENGTH_SHORT or LENGTH_LONG.
        if (event.getMessage() == null) {
            Toast.makeText(this, event.getStringId(), event.isLengthShort() ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, event.getMessage(), event.isLengthShort() ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    private void updateDimensions() {
        long timeSinceLastUpdate = System.currentTimeMillis() - lastDimensionsUpdate;
        // Rebuilds when there is no list yet or more than an hour has passed. A list built on
        // Saturday at 23:30 still reports "Monday through Saturday" until the first event after
        // 00:30.
        if (dimensions == null || dimensions.isEmpty() || timeSinceLastUpdate > MAX_DIMENSION_TIME) {

            dimensions = new ArrayList<>();
            // The list holds a single entry, based on the device's local day at rebuild time.
            dimensions.add(LocalDateTime.now().getDayOfWeek() == DayOfWeek.SUNDAY ? "Sunday" : "Monday through Saturday");

            lastDimensionsUpdate = System.currentTimeMillis();

            // Analytics receives dimensions only on a rebuild, not on every event.
            ldsAnalytics.setDimensions(dimensions);
        }
    }
}
