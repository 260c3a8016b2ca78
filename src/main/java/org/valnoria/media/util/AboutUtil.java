/*
 * Builds the app's about screens and places them into a container view. loadAboutFragment
 * assembles an AboutFragment that lists common and custom third-party libraries with their
 * licenses. loadAppListFragment shows an AppListFragment. Both methods replace whatever fragment
 * currently sits in the given container id and commit the transaction. The class holds no state,
 * so one injected instance can serve every caller.
 */
package org.valnoria.media.util;

import android.support.v4.app.FragmentManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.mobile.about.AboutFragment;
import org.valnoria.mobile.about.AppListFragment;
import org.valnoria.mobile.about.CommonLibrary;
import org.valnoria.mobile.about.Library;
import org.valnoria.mobile.about.License;

@Singleton
public class AboutUtil {

    @Inject
    public AboutUtil() {
    }

    public void loadAboutFragment(FragmentManager fragmentManager, AboutFragment.DevModeListener devModeListener, int replaceResourceId) {
        AboutFragment aboutFragment = new AboutFragment.Builder()
                .addCommonLibrary(CommonLibrary.ANDROID_SUPPORT, CommonLibrary.KOTLIN, CommonLibrary.APACHE_COMMONS_LANG, CommonLibrary.ANDROID_JOB, CommonLibrary.BUTTER_KNIFE, CommonLibrary.DAGGER_GOOGLE, CommonLibrary.THREE_TEN_ABP, CommonLibrary.DB_TOOLS, CommonLibrary.POCKET_KNIFE, CommonLibrary.POCKET_BUS, CommonLibrary.RETROFIT, CommonLibrary.OK_HTTP, CommonLibrary.EXO_MEDIA, CommonLibrary.GLIDE, CommonLibrary.RECYCLER_EXTENSIONS, CommonLibrary.HTTP_REQUEST, CommonLibrary.JACKSON)
                .addCustomLibrary(new Library("LeanbackNavigation", "Copyright 2015 Jordan Example", License.APACHE_V2),
                        new Library("StickyListHeaders", "Copyright 2014 Alex Sample", License.APACHE_V2))
                .build();

        // The dev-mode listener is attached before the transaction is committed, so it is already
        // in place when the fragment is added.
        aboutFragment.setDevModeListener(devModeListener);

        // commit() schedules the replace rather than running it at once. The AboutFragment.TAG tag
        // lets the fragment be looked up later through the FragmentManager.
        fragmentManager.beginTransaction().replace(replaceResourceId, aboutFragment, AboutFragment.TAG).commit();
    }

    public void loadAppListFragment(FragmentManager fragmentManager, int replaceResourceId) {
        AppListFragment appListFragment = new AppListFragment();

        fragmentManager.beginTransaction().replace(replaceResourceId, appListFragment, AppListFragment.TAG).commit();
    }
}
