/*
 * Parses one video element from an XML response into its own fields plus a list of format records,
 * each tagged with a numeric type (1, 2 or 3). The format list drives most lookups: the preferred
 * URL, the thumbnail, the YouTube ID, the rating, and fallbacks for the duration and view count.
 * Several getters cache their results in fields (image URL, YouTube ID, formatted date, summed
 * view count), so the first call decides what later calls return. startPlayerActivity hands the
 * video and its response to the video activity. fetchYouTubeGDataOnThread downloads extra metadata
 * on a worker thread, updates the fields on the caller's thread and then messages the caller.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.valnoria.mormonchannel.client.android.VideoActivity;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.util.NodeUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Video implements Displayable, Playable {

    private static final long serialVersionUID = 7215350806218292610L;

    /**
     * The YouTube video ID is appended to this base to form the metadata feed URL.
     */
    private static final String YOUTUBE_GDATA_URL = "http://gdata.youtube.com/feeds/api/videos/";
    /**
     * A non-static inner class, so each format keeps a reference to its enclosing Video;
     * serializing a format also serializes that Video.
     */
    public class VideoFormat implements Serializable {

        private static final long serialVersionUID = -9125981817261257661L;
        private long id;
        private String videoId;
        private Video video;
        private String url;
        private String tinyUrl;
        private int typeId;
        private long duration;
        private long viewCnt;
        private long rateCnt;
        private float rateAvg;
        private String watchPage;
        private String flashPlayer;
        private String rtsps;
        private String thumbs;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public Video getVideo() {
            return video;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTinyUrl() {
            return tinyUrl;
        }

        public void setTinyUrl(String tinyUrl) {
            this.tinyUrl = tinyUrl;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public long getViewCnt() {
            return viewCnt;
        }

        public void setViewCnt(long viewCnt) {
            this.viewCnt = viewCnt;
        }

        public long getRateCnt() {
            return rateCnt;
        }

        public void setRateCnt(long rateCnt) {
            this.rateCnt = rateCnt;
        }

        public float getRateAvg() {
            return rateAvg;
        }

        public void setRateAvg(float rateAvg) {
            this.rateAvg = rateAvg;
        }

        public String getWatchPage() {
            return watchPage;
        }

        public void setWatchPage(String watchPage) {
            this.watchPage = watchPage;
        }

        public String getFlashPlayer() {
            return flashPlayer;
        }

        public void setFlashPlayer(String flashPlayer) {
            this.flashPlayer = flashPlayer;
        }

        public String getRtsps() {
            return rtsps;
        }

        public void setRtsps(String rtsps) {
            this.rtsps = rtsps;
        }

        public String getThumbs() {
            return thumbs;
        }

        public void setThumbs(String thumbs) {
            this.thumbs = thumbs;
        }
    }

    private int ID;
    private String title;
    private String description;
    private int categoryID;
    private String videoDate;
    private int videoOrder;
    private int videoYear;
    private int videoMonth;
    private String pictureURL;

    private String[] tags;

    /**
     * Set on the first call to getDateString and returned unchanged after that, even when it holds
     * only the blank placeholder.
     */
    private String videoDateString; // cached video date string
    private String author;

    /**
     * Filled in document order by formatFromXml; the type lookups return the first entry whose
     * type matches.
     */
    private List<VideoFormat> formats = new ArrayList<VideoFormat>();

    @SuppressWarnings("unused")
    private String ytRecorded = null;

    private long duration;
    private boolean rateVideo;
    private long viewCnt;
    /**
     * Set by getYouTubeId once a YouTube format exists, so the URL is parsed at most once while a
     * result is found.
     */
    private String ytVideoID; // cached YouTube ID

    public Video(Node node) {
        // The ID comes from the first attribute of the element, whatever its name; a non-numeric
        // value throws NumberFormatException.
        ID = Integer.parseInt(node.getAttributes().item(0).getNodeValue());
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node nd = nodes.item(i);

            // Only element children count; whitespace text nodes between elements are skipped.
            if (nd.getNodeType() == Node.ELEMENT_NODE) {
                String name = nd.getNodeName();
                if ("title".equalsIgnoreCase(name))
                    title = NodeUtil.avoidNullConversionString(nd);
                else if ("description".equalsIgnoreCase(name))
                    description = NodeUtil.avoidNullConversionString(nd);
                else if ("author".equalsIgnoreCase(name))
                    author = NodeUtil.avoidNullConversionString(nd);
                else if ("tags".equalsIgnoreCase(name))
                    tags = NodeUtil.avoidNullConversionString(nd).split(" ");

                else if ("category_id".equalsIgnoreCase(name))
                    categoryID = NodeUtil.avoidNullConversionInt(nd);
                else if ("video_order".equalsIgnoreCase(name))
                    videoOrder = NodeUtil.avoidNullConversionInt(nd);
                else if ("video_date".equalsIgnoreCase(name))
                    videoDate = NodeUtil.avoidNullConversionString(nd);
                else if ("video_month".equalsIgnoreCase(name))
                    videoMonth = NodeUtil.avoidNullConversionInt(nd);
                else if ("video_year".equalsIgnoreCase(name))
                    videoYear = NodeUtil.avoidNullConversionInt(nd);

                else if ("duration".equalsIgnoreCase(name))
                    duration = NodeUtil.avoidNullConversionInt(nd);
                else if ("rate_video".equalsIgnoreCase(name))
                    rateVideo = NodeUtil.avoidNullConversionInt(nd) == 1;
                else if ("viewCnt".equalsIgnoreCase(name))
                    viewCnt = NodeUtil.avoidNullConversionInt(nd);
                else if ("formats".equalsIgnoreCase(name))
                    formatsFromXml(nd);
                else if ("picture_url".equalsIgnoreCase(name)) {
                    // replaceAll takes a regular expression, so the dot matches any character; the
                    // stored picture is the smaller default thumbnail, and getHQImage swaps it
                    // back.
                    pictureURL = NodeUtil.avoidNullConversionString(nd).replaceAll("/hqdefault.jpg", "/default.jpg");
                } else
                    System.out.println(name);
            }


        }
    }

    /**
     * Only children named format (in any case) become format records; any other children are
     * skipped.
     */
    private void formatsFromXml(Node fNode) {
        NodeList nodes = fNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node nd = nodes.item(i);
            if (nd.getNodeType() == Node.ELEMENT_NODE) {
                String name = nd.getNodeName();
                if ("format".equalsIgnoreCase(name))
                    formatFromXml(nd);
            }
        }
    }

    private void formatFromXml(Node fNode) {
        // Each record is given a back-reference to this video before its fields are read.
        VideoFormat fmt = new VideoFormat();
        fmt.setVideo(this);
        NodeList nodes = fNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node nd = nodes.item(i);
            short typ = nd.getNodeType();
            if (typ == Node.ELEMENT_NODE) {
                String name = nd.getNodeName();
                if ("url".equalsIgnoreCase(name))
                    fmt.setUrl(NodeUtil.avoidNullConversionString(nd));
                else if ("videoId".equalsIgnoreCase(name))
                    fmt.setVideoId(NodeUtil.avoidNullConversionString(nd));
                else if ("tinyurl".equalsIgnoreCase(name))
                    fmt.setTinyUrl(NodeUtil.avoidNullConversionString(nd));
                else if ("typeid".equalsIgnoreCase(name))
                    fmt.setTypeId(NodeUtil.avoidNullConversionInt(nd));
                else if ("duration".equalsIgnoreCase(name))
                    fmt.setDuration(NodeUtil.avoidNullConversionInt(nd));
                else if ("viewCnt".equalsIgnoreCase(name))
                    fmt.setViewCnt(NodeUtil.avoidNullConversionInt(nd));
                else if ("rateCnt".equalsIgnoreCase(name)) {
                    fmt.setRateCnt(NodeUtil.avoidNullConversionInt(nd));
                } else if ("rateAvg".equalsIgnoreCase(name))
                    fmt.setRateAvg(NodeUtil.avoidNullConversionFloat(nd));

                else if ("watchPage".equalsIgnoreCase(name))
                    fmt.setWatchPage(NodeUtil.avoidNullConversionString(nd));
                else if ("flashPage".equalsIgnoreCase(name)) {
                    fmt.setFlashPlayer(NodeUtil.avoidNullConversionString(nd));
                } else if ("rtsps".equalsIgnoreCase(name)) {
                    fmt.setRtsps(NodeUtil.avoidNullConversionString(nd));
                } else if ("thumbs".equalsIgnoreCase(name)) {
                    fmt.setThumbs(NodeUtil.avoidNullConversionString(nd));
                }
            } else if (typ == Node.ATTRIBUTE_NODE) {
                String name = nd.getNodeName();
                if ("ID".equalsIgnoreCase(name)) {
                    fmt.setId(NodeUtil.avoidNullConversionInt(nd));
                }
            }
        }
        // The record is added even if none of its fields were found, in which case its type id
        // stays 0 and no type lookup returns it.
        formats.add(fmt);
    }

    public VideoFormat getWMVVideoFormat() {
        return getVideoFormat(1);
    }

    public VideoFormat getMP4VideoFormat() {
        return getVideoFormat(2);
    }

    public VideoFormat getYouTubeVideoFormat() {
        return getVideoFormat(3);
    }

    /**
     * Scans the formats in insertion order and returns the first with the given type, or null when
     * none has it.
     */
    private VideoFormat getVideoFormat(int typeId) {

        for (VideoFormat fmt : this.formats) {
            if (fmt.getTypeId() == typeId)
                return fmt;
        }
        return null;
    }

    /**
     * YouTube is tried first, then MP4, then WMV; null only when no format has type 3, 2 or 1.
     */
    private VideoFormat getPreferredVideoFormat() {
        // order of preference: YouTube, MP4, WMV
        VideoFormat fmt = getYouTubeVideoFormat();
        if (fmt == null)
            fmt = getMP4VideoFormat();
        if (fmt == null)
            fmt = getWMVVideoFormat();
        return fmt;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String[] getTags() {
        return tags;
    }

    @Override
    public boolean hasImage() {
        return true;
    }

    public int getVideoOrder() {
        return videoOrder;
    }

    public List<VideoFormat> getFormats() {
        return formats;
    }

    @Override
    public String getImage() {
        VideoFormat fmt = getYouTubeVideoFormat();

        // When the picture is missing or ends in noimage.png and a YouTube ID is known, a YouTube
        // thumbnail URL is built and stored, so later calls return it directly.
        if ((pictureURL == null || pictureURL.endsWith("noimage.png"))) {
            if (fmt != null) {
                String ytid = getYouTubeId();
                if (ytid != null)
                    pictureURL = "http://i.ytimg.com/vi/" + ytid + "/default.jpg";
            }
        }
        return (pictureURL == null ? null : pictureURL);
    }

    @Override
    public String getPreferredUrl() {
        VideoFormat fmt = getPreferredVideoFormat();
        // Null when no format has a preferred type; the format's URL itself may also be null.
        return (fmt == null ? null : fmt.getUrl());
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getPreferredTinyUrl() {
        VideoFormat fmt = getPreferredVideoFormat();
        return (fmt == null ? null : fmt.getTinyUrl());
    }

    /**
     * Returns the cached ID if set; otherwise it uses the YouTube format's videoId and falls back
     * to parsing the format URL when that is null or empty.
     */
    public String getYouTubeId() {
        // youtube specific
        String ytid = null;
        if (ytVideoID != null)
            ytid = ytVideoID;
        else {
            VideoFormat fmt = getYouTubeVideoFormat();
            if (fmt != null) {
                ytid = fmt.getVideoId();
                if (ytid == null || ytid.length() == 0)
                    ytid = parseYoutubeID(fmt.getUrl());
                // A null result is also stored, but since the cache check above needs a non-null
                // value, the URL is parsed again on the next call.
                ytVideoID = ytid;
            }
        }
        return ytid;
    }
	
	public String parseYoutubeID(String url) {
		// Classic 11-character format: http://www.youtube.com/watch?v=1XLG_QZ4O4w&feature=fvst
		if (url == null) return null;
		// Splits at the first question mark only, so any later one stays in the query part.
		String[] urlParams = url.split("\\?", 2);
		if (urlParams.length == 2) {
			// Now it's v=1XLG_QZ4O4w&feature=fvst  ...
			String[] params = urlParams[1].split("&");
			for (String param : params) {
				String[] kvp = param.split("=", 2);
				if (kvp.length == 2 && kvp[0].equalsIgnoreCase("v")) {
					// the value of "v" is the id
					return kvp[1];
				}
			}
		}
		// Null when there is no query string or no parameter named v with a value.
		return null;
	}

    public String getHQImage() {
        String smallImageUrl = getImage();
        // Turns a default.jpg thumbnail path into the hqdefault.jpg one; other image URLs come
        // back unchanged. Null when there is no image.
        String res = (smallImageUrl == null ? null : smallImageUrl.replaceAll("/default.jpg", "/hqdefault.jpg"));
        return res;
    }

    /**
     * Numbers are stored as strings; a value is null when its field or format is missing.
     */
    public HashMap<String, String> toHashMap() {
        HashMap<String, String> hmp = new HashMap<String, String>();
        hmp.put("ID", "" + ID);
        hmp.put("Title", title);
        hmp.put("Description", description);
        hmp.put("Category Id", "" + categoryID);

        // main/default is MP4
        hmp.put("Video URL", (getMP4VideoFormat() == null ? null : getMP4VideoFormat().getUrl()));

        hmp.put("Video Order", "" + videoOrder);
        hmp.put("Video Date", videoDate);
        hmp.put("Video Month", "" + videoMonth);
        hmp.put("Video Year", "" + videoYear);
        hmp.put("Picture URL", pictureURL);

        hmp.put("Youtube URL", (getYouTubeVideoFormat() == null ? null : getYouTubeVideoFormat().getUrl()));
        return hmp;
    }

    public String toString() {
        return "" + ID + " : " + title + " : " + description;
    }

    public String getDateString() {
        // return the cached formatted date string if there is one
        if (videoDateString != null)
            return videoDateString;

        String strDate = " ";
        String incomingDateString = videoDate;
        // A full date such as yyyy-MM-dd is shown as abbreviated month, day and year in the
        // default locale; the all-zero date counts as no date.
        if ((videoDate != null) && !(videoDate.equals("0000-00-00"))) {
            try {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = formatter.parse(incomingDateString);
                formatter = new SimpleDateFormat("MMM d, yyyy");
                strDate = formatter.format(date);
            } catch (Exception e) {
                // On a parse failure the result stays a single space, and that placeholder is
                // cached like any other result.
                Log.d("Video", "GetDateString Error for date string [" + incomingDateString + "]: " + e.getMessage());
            }
        } else {
            // else we have a year, just potentially a date.
            if (videoYear <= 0) {
                // just leave the year out of it.
            } else {
                // use the first day of the month
                incomingDateString = "" + videoYear + "-" + videoMonth + "-" + "1";

                try {
                    DateFormat formatter = new SimpleDateFormat("y-M-d");
                    Date date = formatter.parse(incomingDateString);
                    // videoMonth won't be 01, 02, 03, etc.
                    formatter = new SimpleDateFormat("MMM, yyyy");
                    // Only the month and year are shown because the day was filled in as 1.
                    strDate = formatter.format(date);
                } catch (Exception e) {
                    Log.d("Video", "GetDateString Error for date string [" + incomingDateString + "]: " + e.getMessage());
                }
            }
        }

        // save off the formatted date string
        videoDateString = strDate;
        return strDate;
    }

    public long getDuration() {
        return (duration);
    }

    /**
     * The video's own duration wins; when it is 0 or negative, the first format with a positive
     * duration is used. If none has one, the result is a single space.
     */
    public String getDurationString() {
        // that's the primary duration
        // if that's 0 then use the duration of the first format that has one.
        long nDuration = duration;
        String strDuration = " ";
        if (nDuration <= 0) {
            for (VideoFormat fmt : formats) {
                if (fmt.getDuration() > 0) {
                    nDuration = fmt.getDuration();
                    break;
                }
            }
        }
        if (nDuration > 0)
            strDuration = convertSecondsToFormattedString(nDuration);
        return strDuration;
    }

    /**
     * Trace for 3725: 3725/3600 gives 1 hour with 125 left, 125/60 gives 2 minutes with 5 seconds
     * left, giving "01:02:05". For 125 there are no hours, so minutes are not padded: "2:05". Zero
     * or negative input gives a single space.
     */
    public String convertSecondsToFormattedString(long duration) {
        String strDuration = " ";
        if (duration > 0) {
            long shours = 0;
            long sminutes = 0;
            long sseconds = 0;
            shours = duration / 3600;
            duration = duration % 3600;
            sminutes = duration / 60;
            duration = duration % 60;
            sseconds = duration;
            strDuration = "" + (shours > 0 ? (shours < 10 ? "0" : "") + shours + ":" : "") + ((sminutes < 10 && shours > 0) ? "0" : "") + sminutes + ":" + ((sseconds < 10) ? "0" : "") + sseconds;
        }
        return strDuration;
    }

    public long getViewCnt() {
        return viewCnt;
    }

    /**
     * When viewCnt is 0, the positive counts of all formats are added into the field itself, so
     * getViewCnt and later calls see that sum.
     */
    public String getViewCountString() {
        // the video itself may report 0 views while its formats carry a view count
        if (viewCnt == 0) {
            for (VideoFormat fmt : formats) {
                if (fmt.getViewCnt() > 0)
                    viewCnt += fmt.getViewCnt(); // add up all formats
            }
        }
        String strCount = " ";
        if (viewCnt > 0) {
            DecimalFormat decFormat = new DecimalFormat();
            // DecimalFormat groups digits per the default locale, e.g. 12345 becomes "12,345
            // views" in an English locale; a zero count gives a single space.
            strCount = decFormat.format(viewCnt) + " views";
        }
        return strCount;
    }

    @Override
    public Class<?> getActivityClassObject() {
        return VideoActivity.class;
    }

    @Override
    public void startPlayerActivity(Context context, int playIndex, String tierTitle, Response response) {
        // Playback uses the preferred format's URL, which may be null when no known format exists.
        String mediaUrl = this.getPreferredUrl();

        // add the tier info to the title for playback
        String title = this.getTitle();
        if (null != tierTitle) {
            // The tier title is put before the video title for playback, as in "Tier - Video".
            title = tierTitle + " - " + title;
        }

        Intent intent = new Intent(context, this.getActivityClassObject());
        // All parameters travel in a nested Bundle under the "bundle" extra; the video itself and
        // the response are passed as Serializable values.
        Bundle bundle = new Bundle();
        // Add the parameters
        bundle.putString("mediaUrl", mediaUrl);

        bundle.putInt("streamType", StreamingService.STREAM_TYPE_VIDEO);
        bundle.putString("tierTitle", tierTitle);
        bundle.putString("title", title);
        bundle.putInt("playIndex", playIndex);
        bundle.putSerializable("response", response);
        bundle.putSerializable("itemToPlay", this);
        intent.putExtra("bundle", bundle);
        intent.putExtra("changeSource", true);

        context.startActivity(intent);
    }

    public String getDetails() {
        return this.getAuthor();
    }

    public String getDetails2() {
        // duration, date and view count, each guarded against null
        String result = noNull(this.getDurationString()) + "\n\n" + noNull(this.getDateString()) + "\n\n" + noNull(this.getViewCountString());
        // Duration, date and view count are separated by blank lines; each helper returns a single
        // space rather than an empty string when it has no value.
        return result;
    }

    private String noNull(String val) {
        return val == null ? "" : val;
    }

    public Float getRating() {
        VideoFormat fmt = getYouTubeVideoFormat();
        // Null when there is no YouTube format; a format whose rating was never read gives 0.0.
        return (fmt == null ? null : fmt.getRateAvg());
    }

    public boolean shouldShowRating() {
        return rateVideo;
    }

    /**
     * Must be called on a thread with a Looper, since the Handler below binds to the calling
     * thread; the parsed fields are written there, and callback then gets a message with what 1
     * and this video as obj.
     */
    public void fetchYouTubeGDataOnThread(final Handler callback) {

        // Atom feed URL: http://gdata.youtube.com/feeds/api/videos/VIDEO_ID

        VideoFormat fmt = this.getYouTubeVideoFormat();
        // Nothing is fetched without a YouTube format carrying a video ID.
        if (fmt == null || fmt.getVideoId() == null) return;		// youtube metadata missing
        long yt_vc = fmt.getViewCnt();
        long yt_dur = fmt.getDuration();
        float yt_ra = fmt.getRateAvg();
        // Nothing is fetched when the format already has a positive view count, duration and
        // rating.
        if (yt_vc > 0 && yt_dur > 0 && yt_ra > 0) return;           // takes youtube metadata

        // get some meta data from the YouTube GData feed
        final String url = YOUTUBE_GDATA_URL + fmt.getVideoId();
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is null when the download failed; substringBetween then returns null and
                // every field update below is skipped.
                String data = (String) msg.obj;
                ytRecorded = StringUtils.substringBetween(data, "<yt:recorded>", "</yt:recorded>");
                // The feed description only fills an empty or missing description.
                if (description == null || description.length() == 0)
                    description = StringUtils.substringBetween(data, "<media:description type='plain'>", "</media:description>");
                // get the view count
                try {
                    // A missing or non-numeric value makes parseInt throw, and the empty catch
                    // leaves the current count in place; the duration and rating below work the
                    // same way.
                    viewCnt = Integer.parseInt(StringUtils.substringBetween(data, "viewCount='", "'"));
                } catch (Exception e) {
                }

                // durations
                try {
                    duration = Integer.parseInt(StringUtils.substringBetween(data, "yt:duration seconds='", "'"));
                } catch (Exception e) {
                }

                // rating average
                try {
                    // The rating goes onto the YouTube format, where getRating reads it; the view
                    // count and duration above go onto the video.
                    fmt.setRateAvg(Float.parseFloat(StringUtils.substringBetween(data, "gd:rating average='", "'")));
                } catch (Exception e) {
                }

                // do callback to the primary activity
                Message m = callback.obtainMessage(1, Video.this);
                callback.sendMessage(m);
            }
        };

        Thread t = new Thread() {

            public void run() {
                String result = null;
                try {
                    result = fetch(url);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "fetchYouTubeGDataOnThread failed", e);
                }
                // The result, null on failure, is posted back to the handler's thread for parsing.
                Message msg = handler.obtainMessage(1, result);
                handler.sendMessage(msg);
            }
        };
        t.start();
    }

    private String fetch(String url) throws MalformedURLException, IOException {
        if (url == null) return null;

        // A new client is made per call; IOException from execute propagates to the worker
        // thread's catch.
        DefaultHttpClient httpclient = new DefaultHttpClient();
        // Prepare a request object
        HttpGet httpget = new HttpGet(url);

        // Execute the request
        HttpResponse response;
        String result = null;
        response = httpclient.execute(httpget);
        try {
            // Read the response entity
            result = convertStreamToString(response.getEntity().getContent());
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "convertStreamToString failed", e);
        }

        return result;
    }

    /**
     * Reads the stream as UTF-8 line by line and ends each line with a newline, so CRLF endings
     * become LF and a final newline is always added.
     */
    private String convertStreamToString(InputStream is)
            throws IOException {
        if (is != null) {
            StringBuilder sb = new StringBuilder();
            String line;

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        is, "UTF-8"));
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            } finally {
                // The stream is closed even when reading throws.
                is.close();
            }
            return sb.toString();
        } else {
            // A null stream gives an empty string, not null.
            return "";
        }
    }

}
