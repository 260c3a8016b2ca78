/*
 * Keeps the local catalog database in step with the server. syncData asks the config service for
 * the current catalog version; if that is higher than the stored version, it downloads the zipped
 * catalog, unpacks the archive's first entry to a temporary file, and hands that file to the
 * database manager as the pending sync database. When a sync database file exists, a sticky bus
 * event announces it. swapCatalog then promotes it, saves the whitelist and starts download
 * clean-up. getBundledCatalog does the same unpack-and-swap from an asset shipped with the app.
 */
package org.valnoria.media.api;

import android.app.Application;
import android.content.res.AssetManager;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.commons.io.IOUtils;
import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.api.dto.DtoConfig;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.event.CatalogUpdateAvailableEvent;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.CleanUpDownloadsTask;
import org.valnoria.media.util.FileUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

@Singleton
public class Sync {
    private static final String TAG = App.createTag (Sync.class);
    /**
     * Also the base URL of ConfigService's Retrofit, so config and catalog downloads share one
     * host and path prefix.
     */
    public static final String BASE_URL = "https://edge.cdn.example/mobile/channel/";
    private static final String CATALOG_EXTENSION = ".sqlite.zip";
    private static final String BUNDLE_CATALOG_NAME = "mdb" + CATALOG_EXTENSION;
    /**
     * Copy buffer size for unzipping, 8 KiB.
     */
    private static final int BUFFER_SIZE = 8192;

    @Inject Application application;
    @Inject Bus bus;
    @Inject DatabaseManager databaseManager;
    @Inject LdsLogger log;
    @Inject Prefs prefs;
    @Inject Provider<CleanUpDownloadsTask> cleanUpDownloadsTaskProvider;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject ConfigService configService;
    @Inject WhitelistManager whitelistManager;

    @Inject
    public Sync () {
    }

    /**
     * Returns false if the version check fails or a needed download fails. The refresh time is
     * saved as soon as the version is known, even if the download later fails. A version at or
     * below the stored one skips the download but still counts as success, and the ready check
     * still posts the event if an earlier sync file is waiting.
     */
    public boolean syncData () {
        boolean success = false;
        int current = getCurrentVersion ();

        if (current < 0) {
            log.i (TAG, "Failed to update config");
        } else {
            prefs.setLastCatalogRefreshDate (System.currentTimeMillis ());
            if (current > prefs.getCatalogVersion ()) {
                // Concatenation calls the enum's toString, so PROD with version 42 gives a URL
                // ending in production/v2/42.sqlite.zip. The same lookup has just succeeded in
                // getCurrentVersion, which would otherwise have returned -1.
                String url = Sync.BASE_URL + Environments.getById (prefs.getEnvironment ()) + "/" + current + Sync.CATALOG_EXTENSION;
                log.i (TAG, "Downloading catalog...");
                if (!downloadCatalog (url)) {
                    log.i (TAG, "Failed to download catalog");
                    return success;
                }
            }

            success = true;
            log.i (TAG, "Sync successful");

            if (isReadyToSwapCatalog ()) {
                // Posted sticky so that subscribers registering later still receive the notice.
                bus.postSticky (new CatalogUpdateAvailableEvent (application.getString (R.string.new_catalog_version)));
            }
        }

        return success;
    }

    /**
     * Promotes the pending sync database. Returns false, and does nothing more, when the swap
     * fails.
     */
    public boolean swapCatalog () {
        boolean success = false;

        log.i (TAG, "Swapping databases...");
        if (!databaseManager.swapSyncDatabases ()) {
            log.i (TAG, "Failed to swap databases");
        } else {
            // Runs only after a successful swap. On every swap a new clean-up task is taken from
            // the provider and run through the async helper with two null arguments.
            prefs.setWhitelist (whitelistManager.getWhitelist ());

            success = true;
            log.i (TAG, "Swap successful");

            /* Start clean up task */
            voidAsyncUtil.executeAsync (cleanUpDownloadsTaskProvider.get (), new Void[]{null, null});
        }

        return success;
    }

    /**
     * Readiness means only that the database file named sync exists; its contents are not checked.
     */
    public boolean isReadyToSwapCatalog () {
        File db = new File (databaseManager.getDatabasePath ("sync"));
        return db.exists ();
    }

    /**
     * Unpacks the bundled asset into the sync slot and swaps straight away, so a catalog becomes
     * active without any server call.
     */
    public boolean getBundledCatalog () {
        boolean success = false;

        log.i (TAG, "Decompressing Bundled Catalog");
        if (!decompressBundledCatalog ()) {
            log.i (TAG, "Failed to decompress bundled catalog");
        } else {
            log.i (TAG, "Swapping databases...");
            if (!databaseManager.swapSyncDatabases ()) {
                log.i (TAG, "Failed to swap databases");
            } else {
                success = true;
                log.i (TAG, "Debundling Successful");
            }
        }

        return success;
    }

    /**
     * Returns the server's catalog version, or -1 on any failure. An unknown environment key, a
     * network error and an empty body all throw inside the try.
     */
    public int getCurrentVersion () {
        int current = -1;

        try {
            DtoConfig dto = configService.getConfig (Environments.getById (prefs.getEnvironment ()).toString ()).execute ().body ();
            current = dto.getCatalogVersion ();
        } catch (Exception e) {
            log.e (TAG, "Error getting config", e);
        }

        return current;
    }

    /**
     * The asset stream is closed in finally however decompress ends. A failure to open the asset
     * returns false.
     */
    private boolean decompressBundledCatalog () {
        boolean success;
        AssetManager assetManager = this.application.getAssets ();
        InputStream in = null;
        try {
            in = assetManager.open (Sync.BUNDLE_CATALOG_NAME);
            success = decompress (in);
        } catch (IOException e) {
            log.e (TAG, "unable to open inputstream", e);
            return false;
        } finally {
            IOUtils.closeQuietly (in);
        }

        return success;
    }

    /**
     * Returns true only if the response is OK, the file is written and decompress succeeds. Any
     * exception is logged and gives false.
     */
    private boolean downloadCatalog (String url) {
        HttpRequest request = HttpRequest.get (url);
        try {
            if (request.ok ()) {
                // Any stale sync.zip is removed and its parent directories created before the
                // response body is streamed into it.
                File file = this.application.getDatabasePath ("sync.zip");
                if (file.exists ()) {
                    file.delete ();
                }
                file.getParentFile ().mkdirs ();
                file.createNewFile ();
                request.receive (file);

                if (file.exists ()) {
                    return decompress (file);
                }
            }
        } catch (Exception e) {
            log.e (TAG, "Failed to download " + url, e);
        }

        return false;
    }

    /**
     * The zip file is deleted afterwards whether or not unpacking worked.
     */
    private boolean decompress (File zippedFile) {
        log.i (TAG, "Decompressing catalog");

        boolean success;
        try {
            success = decompress (new BufferedInputStream (new FileInputStream (zippedFile)));
        } catch (FileNotFoundException e) {
            log.e (TAG, "Unable to find file " + zippedFile.getPath (), e);
            success = false;
        }

        FileUtil.deleteFile (zippedFile);
        return success;
    }

    /**
     * Only the first zip entry is read; its bytes are copied to sync.tmp, whose absolute path goes
     * to replaceSyncDatabase. An archive with no entries throws and returns false.
     */
    private boolean decompress (InputStream in) {
        log.i (TAG, "Decompressing stream");

        BufferedOutputStream out = null;
        ZipInputStream zipIn = null;
        File databaseFile = this.application.getDatabasePath ("sync.tmp");

        boolean success = true;

        try {
            File databaseDir = databaseFile.getParentFile ();
            if (!databaseDir.exists ()) {
                databaseDir.mkdirs ();
            }

            // Clears a leftover file from an earlier run so the copy starts from nothing.
            FileUtil.deleteFile (databaseFile);

            zipIn = new ZipInputStream (in);

            ZipEntry zipEntry = zipIn.getNextEntry ();
            if (zipEntry == null) {
                throw new IOException ("Invalid Catalog");
            }

            out = new BufferedOutputStream (new FileOutputStream (databaseFile));
            byte[] buf = new byte[Sync.BUFFER_SIZE];
            int len;
            while ((len = zipIn.read (buf, 0, Sync.BUFFER_SIZE)) != -1) {
                out.write (buf, 0, len);
            }
            // Closed before the handoff so every buffered byte is on disk when the database
            // manager reads the file.
            out.close ();

            /* Set the sync db */
            if (!databaseFile.exists () || !databaseManager.replaceSyncDatabase (databaseFile.getAbsolutePath ())) {
                success = false;
            }
        } catch (Exception ex) {
            log.e (TAG, "Failed to decompress stream", ex);
            success = false;
        } finally {
            IOUtils.closeQuietly (zipIn);
            IOUtils.closeQuietly (out);
        }

        // The temporary file is deleted in every case, so replaceSyncDatabase must take what it
        // needs before it returns.
        FileUtil.deleteFile (databaseFile);

        return success;
    }
}
