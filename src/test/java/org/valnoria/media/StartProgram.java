/*
 * Runs as a JUnit test under Robolectric, so the program's manifest, resources and application
 * class load as on a device. start brings up the stub servers, optionally makes the environment a
 * TV, binds every declared service, then builds the named activity or the launcher with any
 * extras. It follows each activity that a screen starts, settling the looper after each one, and
 * finally prints the visible view tree of the last screen to standard output.
 */
package org.valnoria.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.valnoria.media.api.LocalServer;

/**
 * The README's start command, not a test (surefire runs it only when named):
 * {@code mvn -o test -Dtest=StartProgram [-Dactivity=CLASS] [-Dtv=true] [-Dextras=key=text,key:int=1,key:long=2]}.
 * Starts the program as Android does, from the manifest: the application, then the given activity or
 * the launcher (the TV launcher with -Dtv=true), with the servers of stubs/server; lets it settle and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Started first, so network calls made while the application and first screen set up reach
        // it.
        LocalServer.start();
        // Boolean.getBoolean is true only when the system property tv is "true" (case ignored),
        // false when absent.
        boolean tv = Boolean.getBoolean("tv");
        if (tv) {
            // Three settings make a TV: resource qualifiers, the leanback system feature, and the
            // UI mode type.
            RuntimeEnvironment.setQualifiers("television");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
            shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE))
                    .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        }
        // a device's storage has room (Robolectric's reads as empty)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // Bound before the first activity, so a bindService from its onCreate or onStart already
        // gets a binder.
        bindDeclaredServices();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // An empty name, the default, means starting the launcher instead.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent.addCategory(tv ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER);
            name = launcher(intent);
        }
        // An empty extras string splits into one empty entry, which addExtras skips for lacking
        // '='.
        addExtras(intent, System.getProperty("extras", ""));
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), type));
        // setup() takes the activity through create, start, postCreate, resume and making it
        // visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        settle();
        // a screen that hands on to another (the launcher opens the main screen) shows that one; the
        // screen left is paused and stopped, as Android does
        for (Intent next; (next = shadowOf(screen.get()).getNextStartedActivity()) != null && next.getComponent() != null; ) {
            System.out.println("started " + next.getComponent().getClassName());
            Class<? extends Activity> nextType = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen.pause();
            ActivityController<? extends Activity> left = screen;
            screen = Robolectric.buildActivity(nextType, next).setup();
            left.stop();
            settle();
        }
        // The loop stops at the first started intent without a component, since an implicit intent
        // names no class to build; the screen reached then is the one printed.
        Activity shown = screen.get();
        System.out.println("=== " + shown.getClass().getName() + ": " + shown.getTitle());
        print(shown.getWindow().getDecorView(), "");
    }

    private static String launcher(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        intent.setPackage(app.getPackageName());
        // setPackage above limits the query to this program's activities.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest declares no launcher for " + intent);
        }
        // With several matches, the first in the order queryIntentActivities returns wins.
        return found.get(0).activityInfo.name;
    }

    /** Android hands a bound service's binder to the caller: do so for each service the manifest declares. */
    private static void bindDeclaredServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // services is null when the manifest declares none, in which case the loop runs over an
        // empty array.
        ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            try {
                Class<? extends android.app.Service> type = Class.forName(info.name).asSubclass(android.app.Service.class);
                // setupService creates the service and starts it; its onBind answer to an empty
                // Intent is then registered, so bindService calls for that component receive that
                // binder.
                android.app.Service service = Robolectric.setupService(type);
                shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(new Intent()));
            } catch (Exception | LinkageError e) {
                System.out.println("service " + info.name + " not bound: " + e);
            }
        }
    }

    private static void addExtras(Intent intent, String extras) {
        for (String extra : extras.split(",")) {
            // Limit 2 keeps any further '=' in the value; "count:int=3" gives key "count" with int
            // 3, ":int" being 4 characters and ":long" 5. A value that does not parse throws
            // NumberFormatException.
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            if (pair[0].endsWith(":int")) {
                intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
            } else if (pair[0].endsWith(":long")) {
                intent.putExtra(pair[0].substring(0, pair[0].length() - 5), Long.parseLong(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
    }

    /** Runs the main looper while background work (loaders, tasks) finishes. */
    private static void settle() throws InterruptedException {
        // 40 rounds of idling and a 50 ms sleep, about two seconds, give background threads time
        // to post results that the next idle delivers.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource name, such as generated ones, throw NotFoundException, and
                // the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Text is printed only when non-empty, quoted after the class name and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
