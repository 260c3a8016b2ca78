/*
 * Adapts an ItemPlayQuery to the playlist service's item interface. Most getters read straight
 * through to the query. getMediaUrl, getMimeType and getMediaType derive their values from the
 * item type, the Brightcove id and the media URL. The downloaded URI and the album name come only
 * from the setters, and imageUtil is filled during construction so that getArtworkUrl can use it.
 */
package org.valnoria.media.util;

import android.content.Context;
import android.support.annotation.Nullable;

import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQuery;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.mobile.media.service.LdsPlaylistService;

public class MediaPlaylistItem implements LdsPlaylistService.LdsPlaylistItem {

    /**
     * Captures the text after the first "v=" up to the next "&" or the end: "watch?v=abc123&t=5"
     * gives "abc123".
     */
    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile("v=(.*?)(&|$)");
    /**
     * getBrightcoveUrl fills the {brightcoveId}, {width} and {height} placeholders in this
     * template.
     */
    private static final String BRIGHTCOVE_URL = "http://mediasrv.example/media-services/ga/match/{brightcoveId}/{width}/{height}";
    private static final String BRIGHTCOVE_HLS_URL = "http://c.brightcove.com/services/mobile/streaming/index/master.m3u8?videoId={brightcoveId}";

    private static final int HD_WIDTH = 1920;
    private static final int HD_HEIGHT = 1080;

    private static final String VIDEO_MP4 = "video/mp4";
    private static final String AUDIO_MP3 = "audio/mp3";
    private ItemPlayQuery itemPlayQuery;
    private String downloadedMediaUri;
    private String albumName;

    @Inject ImageUtil imageUtil;

    public MediaPlaylistItem(Context context, ItemPlayQuery itemPlayQuery) {
        this.itemPlayQuery = itemPlayQuery;
        // Fills imageUtil; the query is stored first, and getters that use imageUtil depend on
        // this call having run.
        Injector.get().inject(this);
    }

    @Override
    public long getId() {
        return itemPlayQuery.getId();
    }

    @Override
    public long getPlaylistId() {
        return 0;
    }

    @Override
    public String getMediaUrl() {
        // A non-blank Brightcove id yields the match URL at 1920 × 1080; otherwise the query's own
        // media URL is returned.
        return StringUtils.isNotBlank(getBrightcoveId()) ? getBrightcoveUrl(getBrightcoveId(), HD_WIDTH, HD_HEIGHT) : itemPlayQuery.getMediaUrl();
    }

    @Override
    public String getDownloadedMediaUri() {
        return downloadedMediaUri;
    }

    @Override
    public String getTitle() {
        return itemPlayQuery.getTitle();
    }

    @Override
    public String getAlbum() {
        return albumName;
    }

    @Override
    public String getArtist() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return getImageRenditions();
    }

    @Override
    public String getArtworkUrl() {
        // The thumbnail is the raw renditions string, while the artwork is the URL of its largest
        // rendition.
        return imageUtil.getLargestImageRendition(getImageRenditions());
    }

    @Override
    public String getMimeType() {
        String mimeType;
        // Only AUDIO is forced to audio/mp3; AUDIO_LIVE_STREAM falls through to the checks below.
        if (itemPlayQuery.getType() == ItemType.AUDIO) {
            mimeType = AUDIO_MP3;
        } else if (StringUtils.isBlank(itemPlayQuery.getBrightcoveId()) && StringUtils.isNotBlank(itemPlayQuery.getMediaUrl())) {
            // Guesses from the URL's file extension; an extension that the JDK's name map does not
            // know returns null, and video/mp4 is used instead.
            mimeType = URLConnection.guessContentTypeFromName(itemPlayQuery.getMediaUrl());
            if(StringUtils.isBlank(mimeType)) {
                mimeType = VIDEO_MP4;
            }
        } else {
            mimeType = VIDEO_MP4;
        }
        return mimeType;
    }

    // 0 = none, 1 = audio, 2 = video
    @Override
    public int getMediaType() {
        int mediaType = 0;
        // A null query or a null type gives 0, and so does any type the switch does not list, such
        // as TEXT or IMAGE.
        if (itemPlayQuery != null && itemPlayQuery.getType() != null) {
            switch (itemPlayQuery.getType()) {
                case AUDIO:
                case AUDIO_LIVE_STREAM:
                    mediaType = MediaPlaylistManager.AUDIO;
                    break;
                case VIDEO:
                case VIDEO_LIVE_STREAM:
                    mediaType = MediaPlaylistManager.VIDEO;
                    break;
            }
        }
        return mediaType;
    }

    public String getImageRenditions() {
        return itemPlayQuery.getImageRenditions();
    }

    public long getLanguageId() {
        return itemPlayQuery.getLanguageId();
    }

    public boolean isAudioLiveStream() {
        return itemPlayQuery.getType() == ItemType.AUDIO_LIVE_STREAM;
    }

    public boolean isVideoLiveStream() {
        return itemPlayQuery.getType() == ItemType.VIDEO_LIVE_STREAM;
    }

    public String getAudioLiveStreamUrl() {
        return itemPlayQuery.getLiveStreamMetaUrl();
    }

    public ItemType getItemType() {
        return itemPlayQuery.getType();
    }

    public long getCollectionId() {
        // A null collection id gives 0 instead of failing when it is unboxed.
        return itemPlayQuery.getCollectionId() == null ? 0 : itemPlayQuery.getCollectionId();
    }

    public @Nullable String getBrightcoveId() {
        return itemPlayQuery.getBrightcoveId();
    }

    public @Nullable String getYoutubeId() {
        // Stays null when there is no YouTube URL or when the URL has no "v=" parameter.
        String ytId = null;
        String ytUrl = itemPlayQuery.getYoutubeUrl();
        if (ytUrl != null) {
            Matcher matcher = YOUTUBE_ID_PATTERN.matcher(ytUrl);
            if (matcher.find()) {
                ytId = matcher.group(1);
            }
        }
        return ytId;
    }

    public String getBrightcoveUrl(String brightcoveId, int width, int height) {
        // String.replace substitutes every occurrence; a null brightcoveId makes it throw
        // NullPointerException.
        return BRIGHTCOVE_URL.replace("{brightcoveId}", brightcoveId).replace("{width}", String.valueOf(width)).replace("{height}", String.valueOf(height));
    }

    public String getBrightcoveHlsUrl(String brightcoveId) {
        return BRIGHTCOVE_HLS_URL.replace("{brightcoveId}", brightcoveId);
    }

    public void setDownloadedMediaUri(String downloadedMediaUri) {
        // Stays null until a caller sets it, and getDownloadedMediaUri returns it unchanged.
        this.downloadedMediaUri = downloadedMediaUri;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

}
