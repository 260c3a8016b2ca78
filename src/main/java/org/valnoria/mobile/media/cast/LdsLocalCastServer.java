/*
 * Serves one local file over HTTP on port 8080 so a cast receiver can fetch it. start(filePath,
 * mimeType) stops any earlier run, normalizes the path, makes a fresh random key and starts
 * NanoHTTPD. It then takes the optional Wi-Fi lock and returns a URL built from the first
 * non-loopback IPv4 address. serve answers only the exact current URI, with either the whole file
 * or a byte range. One FileInputStream is shared: it is closed before each response opens another,
 * and again on stop.
 */
package org.valnoria.mobile.media.cast;

import android.net.wifi.WifiManager;
import android.support.annotation.Nullable;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class LdsLocalCastServer extends NanoHTTPD{
    private static final String HTML_MIME_TYPE = "text/html";

    private static final int PORT = 8080;

    @Nullable
    private WifiManager.WifiLock wifiLock;

    /**
     * Set by each start and used for every response, including the 404 bodies.
     */
    private String mimeType;

    @Nullable
    private String filePath = null;

    /**
     * Only one stream is kept open; each new response closes the previous one first.
     */
    @Nullable
    private InputStream fileInputStream = null;

    /**
     * Compared case-sensitively against header names, so a Range header is found only if its name
     * arrives in lowercase.
     */
    private static final String RANGE_HEADER_KEY = "range";

    private static final String FILE_PREFIX = "file://";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Random path segment, regenerated whenever the file changes, so URLs from an earlier start
     * stop matching.
     */
    private String uriKey = newUriKey();


    public LdsLocalCastServer() {
        super(PORT);
    }

    @Override
    public void stop() {
        // After stopping, releases the lock if it is held and closes the stream; clearing filePath
        // makes getCurrentUri return null.
        super.stop();

        if(wifiLock != null && wifiLock.isHeld()){
            wifiLock.release();
        }

        closeStream();

        filePath = null;

        Timber.d("Server stopped");
    }

    @Override
    public Response serve(IHTTPSession session) {
        // Delegates to the five-argument overload with no uploaded files.
        return serve(session.getUri(), session.getMethod(), session.getHeaders(), session.getParms(), null);
    }

    @Override
    public Response serve(String uri, Method method, Map<String, String> headers, Map<String, String> parms, Map<String, String> files) {
        String currentUri = getCurrentUri();
        Response response;
        if(currentUri != null && currentUri.equals(uri)) {
            String rangeHeader = null;
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (RANGE_HEADER_KEY.equals(entry.getKey())) {
                    rangeHeader = entry.getValue();
                    break;
                }
            }

            if(rangeHeader == null){
                response = getFullResponse(mimeType);
            } else {
                response = getPartialResponse(mimeType, rangeHeader);
            }

            if(response == null) {
                response = new Response(Response.Status.NOT_FOUND, mimeType, "File not found");
            }

            return response;
        } else {
            Timber.d("Unable to serve request for uri: %s", uri);
            return new Response(Response.Status.NOT_FOUND, mimeType, "File not found");
        }
    }

    @Nullable
    public String start(@Nullable String filePath, String mimeType){
        if(isRunning()){
            stop();
        }

        this.mimeType = mimeType;
        updateFilePath(filePath);

        if(this.filePath != null) {
            try {
                start();
                if (wifiLock != null && !wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
                Timber.d("Server started");
                return getCurrentUrl();
            } catch (IOException e) {
                Timber.e(e, "Error starting server");
            }
        }

        return null;
    }

    private void updateFilePath(@Nullable String newFilePath) {
        filePath = newFilePath;
        uriKey = newUriKey();
        if (filePath != null && filePath.length() > FILE_PREFIX.length() && filePath.regionMatches(true, 0, FILE_PREFIX, 0, FILE_PREFIX.length())) {
            filePath = filePath.substring(FILE_PREFIX.length());

            if (!filePath.startsWith("/")) {
                filePath = "/" + filePath;
            }
        }
    }

    public void setWiFiLock(@Nullable WifiManager.WifiLock wiFiLock) {
        this.wifiLock = wiFiLock;
    }

    public boolean isRunning() {
        return isAlive();
    }

    /**
     * @return The current url that the server is available on
     */
    @Nullable
    public String getCurrentUrl() {
        String url = null;

        if (isRunning() && filePath != null) {
            String ipAddress = getIPAddress();
            if (ipAddress != null) {
                url =  "http://" + ipAddress + ":" + PORT + getCurrentUri();
            }
        }

        return url;
    }

    /**
     * @return The current uri pointing to the file
     */
    @Nullable
    public String getCurrentUri() {
        // Path is "/" + 32-hex key + "/" + hex hash of the file path; null when the server is
        // stopped or no file is set.
        return isRunning() && filePath != null ? "/" + uriKey + "/" + getHash(filePath) : null;
    }

    private static String newUriKey() {
        // 16 random bytes become 32 hex characters; OR-ing 0x100 and then dropping the first
        // character forces two digits per byte, so 0x0a yields "10a" and then "0a".
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return builder.toString();
    }

    private void closeStream() {
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                Timber.w(e, "Unable to close fileInputStream");
            }
        }
    }

    //TODO Make IP address selection more robust
    @Nullable
    private String getIPAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order; any failure
        // while listing interfaces gives null.
        List<NetworkInterface> interfaces;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (Exception ex) {
            Timber.e(ex, "Unable to determine devices IP address");
            return null;
        }

        for (NetworkInterface networkInterface : interfaces) {
            List<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses());
            for (InetAddress address : addresses) {
                String IPAddress = getIPAddress(address);
                if (IPAddress != null) {
                    return IPAddress;
                }
            }
        }

        Timber.d("Unable to determine devices IP address");
        return null;
    }

    @Nullable
    private String getIPAddress(InetAddress address) {
        if (address != null && !address.isLoopbackAddress()) {
            // Only IPv4 addresses are used
            return address instanceof Inet4Address ? address.getHostAddress().toUpperCase() : null;
        }

        return null;
    }

    /**
     * Non-negative hex key derived from the hash code of the provided value.
     *
     * @param value The string to get the hash of
     * @return The hash of the string as hex
     */
    private String getHash(String value) {
        // Long arithmetic keeps the sum from overflowing, and since hashCode is at least
        // -2147483648 the result is always positive.
        return Long.toHexString(value.hashCode() + 2147484647L);
    }

    @Nullable
    private Response getFullResponse(String mimeType){
        Response response;

        // Closes the stream from any earlier request before opening a new one.
        closeStream();

        try {
            // Any failure, such as a missing file, yields null, which serve turns into 404.
            fileInputStream = new FileInputStream(filePath);
            response = new Response(Response.Status.OK, mimeType, fileInputStream);
        } catch (Exception e) {
            Timber.e(e, "Unable to serve full Response");
            response = null;
        }

        return response;
    }

    @Nullable
    private Response getPartialResponse(String mimeType, String rangeHeader) {
        if(filePath == null || rangeHeader == null) {
            return null;
        }

        Response response;
        long fileLength;
        long start;
        long end;

        File file = new File(filePath);
        if(!file.exists()) {
            Timber.d("Range not satisfiable: %s, file doesn't exist %s",rangeHeader, filePath);
            response = new Response(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
            return response;
        }

        /**
         * Support (simple) skipping:
         */
        String value = rangeHeader.trim().substring("bytes=".length());
        // The value keeps whatever follows the first six characters of the trimmed header.
        fileLength = file.length();

        // On a 1000-byte file, "bytes=-200" gives 800-999, "bytes=500-" splits to one part and
        // gives 500-999, and "bytes=100-199" gives 100-199.
        if(value.startsWith("-")) {
            // Suffix range: the last N bytes of the file
            end = fileLength - 1;
            start = fileLength - Long.parseLong(value.substring("-".length()));
        } else {
            String[] range = value.split("-");
            start = Long.parseLong(range[0]);
            end = range.length > 1? Long.parseLong(range[1]) : fileLength - 1;
        }

        // Clamps an end past the file: "bytes=0-5000" on a 1000-byte file serves 0-999.
        if(end > fileLength - 1) {
            end = fileLength -1;
        }

        // For example, "bytes=700-600" is answered with 416.
        if(end < start) {
            Timber.d("Range not satisfiable: %s",rangeHeader);
            response = new Response(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
            return response;
        }

        closeStream();

        // For "bytes=100-199" on 1000 bytes, this sends Content-Length 100 and Content-Range
        // "bytes 100-199/1000".
        final long newLen = end - start + 1;
        try {
            fileInputStream = new FileInputStream(filePath);
            //noinspection ResultOfMethodCallIgnored
            fileInputStream.skip(start);
            // The body streams from the skipped position onward.
            response = new Response(Response.Status.PARTIAL_CONTENT, mimeType, fileInputStream);
            response.addHeader("Content-Length", newLen +"");
            response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLength);
            response.addHeader("Content-Type", mimeType);
        } catch (Exception e) {
            Timber.e(e, "Unable to serve partial Response");
            // A failure while opening or skipping is reported as 416, not 404.
            response = new Response(Response.Status.RANGE_NOT_SATISFIABLE, HTML_MIME_TYPE, rangeHeader);
        }

        return response;
    }
}
