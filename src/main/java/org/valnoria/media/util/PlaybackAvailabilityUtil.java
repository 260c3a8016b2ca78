/*
 * Decides whether an item in a given language may be played, and reports the decision through
 * OnPlaybackAvailabilityCallbacks, either at once or later from a dialog button. Prefs,
 * LdsNetworkUtil and DownloadedMediaManager are field-injected, so checkPlaybackAvailability must
 * only be called on an instance whose fields the members injector has filled. Both callback
 * methods get back the same item and language IDs that were passed in.
 */
package org.valnoria.media.util;

import android.support.v4.app.FragmentManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.dialog.CellDataWarningDialogFragment;
import org.valnoria.media.ui.mobile.dialog.NetworkUnavailableDialogFragment;
import org.valnoria.mobile.util.LdsNetworkUtil;

@Singleton
public class PlaybackAvailabilityUtil {

    @Inject Prefs prefs;
    @Inject LdsNetworkUtil networkUtil;
    @Inject DownloadedMediaManager downloadedMediaManager;

    @Inject
    public PlaybackAvailabilityUtil() {
    }

    /**
     * The checks run in a fixed order. A downloaded copy or isConnected(false) allows playback at
     * once. Otherwise, if isConnected(true) is false, a dialog whose OK reports "not available" is
     * shown. Otherwise, if the warnCellData preference is set, a dialog lets the user allow or
     * refuse. In any other case playback is allowed. In the two dialog branches the callback fires
     * from the dialog listeners, not before this method returns.
     */
    public void checkPlaybackAvailability(final FragmentManager fragmentManager,
                                          final long itemGid, final long languageId,
                                          final OnPlaybackAvailabilityCallbacks callbacks) {
        if (downloadedMediaManager.isDownloaded(itemGid, languageId) || networkUtil.isConnected(false)) {
            callbacks.onPlaybackAvailable(itemGid, languageId);
        } else if (!networkUtil.isConnected(true)) {
            NetworkUnavailableDialogFragment dialog = NetworkUnavailableDialogFragment.newInstance();
            dialog.setOnOkClickListener(new NetworkUnavailableDialogFragment.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    callbacks.onPlaybackNotAvailable(itemGid, languageId);
                }
            });
            dialog.show(fragmentManager, "NetworkUnavailableDialog");
        } else if (prefs.warnCellData()) {
            CellDataWarningDialogFragment dialog = CellDataWarningDialogFragment.newInstance(false);
            dialog.setPositiveClickListener(new CellDataWarningDialogFragment.PositiveClickListener() {
                @Override
                public void onPositiveClick() {
                    callbacks.onPlaybackAvailable(itemGid, languageId);
                }
            });
            dialog.setNegativeClickListener(new CellDataWarningDialogFragment.NegativeClickListener() {
                @Override
                public void onNegativeClick() {
                    callbacks.onPlaybackNotAvailable(itemGid, languageId);
                }
            });
            dialog.show(fragmentManager, "CellDataWarningDialog");
        } else {
            callbacks.onPlaybackAvailable(itemGid, languageId);
        }
    }

    /**
     * In the two branches without a dialog, exactly one of these methods is called before
     * checkPlaybackAvailability returns.
     */
    public interface OnPlaybackAvailabilityCallbacks {
        void onPlaybackAvailable(long itemGid, long languageId);
        void onPlaybackNotAvailable(long itemGid, long languageId);
    }
}
