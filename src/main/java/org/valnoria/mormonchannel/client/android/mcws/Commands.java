/*
 * Builds query URLs against one fixed base endpoint, fetches XML over URLConnection and hands the
 * result to typed Response wrappers, or to a SAX handler for programming data. Each public getter
 * sets an action string and a parameter map, rejects a missing required ID with a RuntimeException
 * before any network work, and calls connect or connectAndParse. Usage tracking is a pair of
 * calls: reportActionStart returns a session id, and reportActionStop sends that id back. Network
 * and parse failures are logged, not thrown, and surface as a null Document, a null list, a null
 * id or false. The only shared state is baseUrl, set once in the constructor.
 */
package org.valnoria.mormonchannel.client.android.mcws;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;
import org.valnoria.mormonchannel.client.android.mcws.responses.ArticlesResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.BooksResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.ChaptersResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.ConferencesResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.IssuesResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.LanguagesResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.MagazinesResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.ProgramsResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.RadiochannelsResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.ScripturesResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.SearchResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.SessionsResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.TalksResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.VideoCategoryResponse;
import org.valnoria.mormonchannel.client.android.mcws.sax.ProgrammingSaxHandler;
import org.valnoria.mormonchannel.client.android.util.IDeviceInfo;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Base level for all calls to services
 */
public class Commands {

    private final static String TAG = "MC_Commands";
    /**
     * Every request URL starts from baseUrl.toString(), so the query string always follows the
     * path of this address; it stays null only if the constructor fails, and then the process
     * exits.
     */
    URL baseUrl = null;

    public Commands() {
        try {
            // A MalformedURLException here ends the whole process through System.exit(-1) instead
            // of leaving a half-built object with a null base.
            baseUrl = new URL("http://api.example/radio");
        } catch (MalformedURLException e) {
            Log.e(TAG, "Malformed Url Exception in Commands constructor");
            System.exit(-1);
        }
    }


    /**
     * Takes no parameters, so params is null and the URL carries only the action; a failed fetch
     * passes a null Document straight into the response constructor.
     */
    public LanguagesResponse getLanguages() {
        String action = "lds.radio.languages.query";
        String method = "getLanguages";
        Document doc = connect(action, method, null);
        LanguagesResponse r = new LanguagesResponse(doc);
        return r;
    }


    public RadiochannelsResponse getRadiochannels() {
        String action = "lds.radio.radiochannels.query";
        String method = "getRadiochannels";
        Document doc = connect(action, method, null);
        RadiochannelsResponse r = new RadiochannelsResponse(doc);
        return r;
    }


    /**
     * The url argument is never sent to the server; only the SAX handler receives it, while
     * channelID (required) and date (optional) become query parameters. Returns null when the
     * fetch or parse fails.
     */
    public List<Program> getProgramming(String url, String channelID, String date) {
        String action = "lds.radio.radiochannels.programming.query";
        String method = "getProgramming";
        HashMap<String, String> params = new HashMap<String, String>();

        // Checking before building the handler or opening a connection means a missing channel
        // fails fast with the method name in the message.
        if (channelID == null)
            throw new RuntimeException(method + " called without channelID parameter");
        else
            params.put("channelID", channelID);

        // A null date is simply left out of the query, so the server receives only channelID.
        if (date != null) params.put("date", date);

        ProgrammingSaxHandler programmingSaxHandler = new ProgrammingSaxHandler(url);
        List<Program> programs = connectAndParse(action, method, params, programmingSaxHandler);
        return programs;
    }


    /**
     * Follows the same shape as the other single-ID getters: action string, one required
     * parameter, DOM fetch through connect, then a wrapper built from whatever Document came back.
     */
    public ConferencesResponse getConferences(String languageID) {
        String action = "lds.radio.conferences.query";
        String method = "getConferences";
        HashMap<String, String> params = new HashMap<String, String>();

        if (languageID == null)
            throw new RuntimeException(method + " called without languageID parameter");
        else
            params.put("languageID", languageID);

        Document doc = connect(action, method, params);
        ConferencesResponse r = new ConferencesResponse(doc);
        return r;
    }


    /**
     * Same shape as getConferences, keyed by conferenceID instead of languageID.
     */
    public SessionsResponse getSessions(String conferenceID) {
        String action = "lds.radio.conferences.sessions.query";
        String method = "getSessions";
        HashMap<String, String> params = new HashMap<String, String>();

        if (conferenceID == null)
            throw new RuntimeException(method + " called without conferenceID parameter");
        else
            params.put("conferenceID", conferenceID);

        Document doc = connect(action, method, params);
        SessionsResponse r = new SessionsResponse(doc);
        return r;
    }


    public TalksResponse getTalks(String sessionID) {
        String action = "lds.radio.conferences.sessions.talks.query";
        String method = "getTalks";
        HashMap<String, String> params = new HashMap<String, String>();

        if (sessionID == null)
            throw new RuntimeException(method + " called without sessionID parameter");
        else
            params.put("sessionID", sessionID);

        Document doc = connect(action, method, params);
        TalksResponse r = new TalksResponse(doc);
        return r;
    }


    /**
     * Same single-parameter pattern; a null languageID throws before connect is reached.
     */
    public MagazinesResponse getMagazines(String languageID) {
        String action = "lds.radio.magazines.query";
        String method = "getMagazines";
        HashMap<String, String> params = new HashMap<String, String>();

        if (languageID == null)
            throw new RuntimeException(method + " called without languageID parameter");
        else
            params.put("languageID", languageID);

        Document doc = connect(action, method, params);
        MagazinesResponse r = new MagazinesResponse(doc);
        return r;
    }


    public IssuesResponse getIssues(String magazineID) {
        String action = "lds.radio.magazines.issues.query";
        String method = "getIssues";
        HashMap<String, String> params = new HashMap<String, String>();

        if (magazineID == null)
            throw new RuntimeException(method + " called without magazineID parameter");
        else
            params.put("magazineID", magazineID);

        Document doc = connect(action, method, params);
        IssuesResponse r = new IssuesResponse(doc);
        return r;
    }


    public ArticlesResponse getArticles(String issueID) {
        String action = "lds.radio.magazines.issues.articles.query";
        String method = "getArticles";
        HashMap<String, String> params = new HashMap<String, String>();

        if (issueID == null)
            throw new RuntimeException(method + " called without issueID parameter");
        else
            params.put("issueID", issueID);

        Document doc = connect(action, method, params);
        ArticlesResponse r = new ArticlesResponse(doc);
        return r;
    }


    public ScripturesResponse getScriptures(String languageID) {
        String action = "lds.radio.scriptures.query";
        String method = "getScriptures";
        HashMap<String, String> params = new HashMap<String, String>();

        if (languageID == null)
            throw new RuntimeException(method + " called without languageID parameter");
        else
            params.put("languageID", languageID);

        Document doc = connect(action, method, params);
        ScripturesResponse r = new ScripturesResponse(doc);
        return r;
    }


    public BooksResponse getBooks(String scriptureID) {
        String action = "lds.radio.scriptures.books.query";
        String method = "getBooks";
        HashMap<String, String> params = new HashMap<String, String>();

        if (scriptureID == null)
            throw new RuntimeException(method + " called without scriptureID parameter");
        else
            params.put("scriptureID", scriptureID);

        Document doc = connect(action, method, params);
        BooksResponse r = new BooksResponse(doc);
        return r;
    }


    public ChaptersResponse getChapters(String bookID) {
        String action = "lds.radio.scriptures.books.chapters.query";
        String method = "getChapters";
        HashMap<String, String> params = new HashMap<String, String>();

        if (bookID == null)
            throw new RuntimeException(method + " called without bookID parameter");
        else
            params.put("bookID", bookID);

        Document doc = connect(action, method, params);
        ChaptersResponse r = new ChaptersResponse(doc);
        return r;
    }


    /**
     * Shares its action and method name with getProgramsByProgramID; the two differ only in the
     * parameters they send.
     */
    public ProgramsResponse getProgramsByLanguageID(String languageID) {
        String action = "lds.radio.programs.query";
        String method = "getPrograms";
        HashMap<String, String> params = new HashMap<String, String>();

        if (languageID == null)
            throw new RuntimeException(method + " called without languageID parameter");
        else
            params.put("languageID", languageID);

        Document doc = connect(action, method, params);
        ProgramsResponse r = new ProgramsResponse(doc);
        return r;
    }


    /**
     * Always sends languageID=1 along with programID, e.g.
     * ...?action=lds.radio.programs.query&languageID=1&programID=42, though the order of the two
     * pairs follows HashMap iteration and may differ.
     */
    public ProgramsResponse getProgramsByProgramID(String programID) {
        String action = "lds.radio.programs.query";
        String method = "getPrograms";
        HashMap<String, String> params = new HashMap<String, String>();
        // hard-coded language
        params.put("languageID", "1");

        if (programID == null)
            throw new RuntimeException(method + " called without programID parameter");
        else
            params.put("programID", programID);

        Document doc = connect(action, method, params);
        ProgramsResponse r = new ProgramsResponse(doc);
        return r;
    }


    /**
     * Gets the root video categories for a language
     */
    public VideoCategoryResponse getVideosBase(String languageID) {
        // Uses the same action as getVideos but sends only languageID, with no parentCategoryID.
        String action = "lds.radio.videos.query";
        String method = "getVideosBase";
        HashMap<String, String> params = new HashMap<String, String>();
        if (languageID == null) throw new RuntimeException(method + " called without languageID parameter");
        else params.put("languageID", languageID);

        Document doc = connect(action, method, params);
        VideoCategoryResponse r = new VideoCategoryResponse(doc);
        return r;
    }


    /**
     * Always sends languageID=1 together with the required parentCategoryID.
     */
    public VideoCategoryResponse getVideos(String parentCategoryID) {
        String action = "lds.radio.videos.query";
        String method = "getVideos";
        HashMap<String, String> params = new HashMap<String, String>();
        // hard-coded language
        params.put("languageID", "1");
        if (parentCategoryID == null)
            throw new RuntimeException(method + " called without parentCategoryId parameter");
        else
            params.put("parentCategoryID", parentCategoryID);

        Document doc = connect(action, method, params);
        VideoCategoryResponse r = new VideoCategoryResponse(doc);
        return r;
    }


    /**
     * @param types [optional] content type flags; null searches all content
     */
    public SearchResponse getSearchResults(String query, Integer types) {
        String action = "lds.search";
        String method = "getSearchResults";
        HashMap<String, String> params = new HashMap<String, String>();

        // The phrase is percent-encoded here because connect appends values verbatim; "faith and
        // hope" becomes "faith%20and%20hope". No other parameter in this class is encoded.
        params.put("searchPhrase", Uri.encode(query));
        // hard-coded language
        params.put("languageID", "1");
        // A null types sends 63; any other value is sent as its decimal string, e.g. 5 becomes
        // "5".
        if (types == null) params.put("searchContent", Integer.toString(63)); // Everything
        else params.put("searchContent", types.toString());

        Document doc = connect(action, method, params);
        SearchResponse r = new SearchResponse(doc);
        return r;
    }


    /**
     * Sends content type, content id and device details, then reads the reply: the first
     * apiresults element must carry success="TRUE" in any letter case, and the text of the first
     * sessionid element becomes the return value. Returns null when any step finds nothing.
     */
    public String reportActionStart(int type, int id, IDeviceInfo deviceInfo, final Context ctx) {
        String action = "lds.radio.usage.start";
        String startId = null;
        Map<String, String> headers = new HashMap<String, String>();
        // The User-Agent is built from the app name and version string resources, so ctx must be
        // able to resolve them before any request is made.
        headers.put("User-Agent", deviceInfo.getUserAgent(ctx.getString(R.string.app_name), ctx.getString(R.string.app_version)));

        Map<String, String> params = new HashMap<String, String>();
        params.put("contenttype", Integer.toString(type));
        params.put("contentid", Integer.toString(id));
        params.put("timezone", deviceInfo.getTimeZone());
        // Coordinates go out as Double.toString text, such as "40.7", with no encoding.
        params.put("latitude", Double.toString(deviceInfo.getLatitude()));
        params.put("longitude", Double.toString(deviceInfo.getLongitude()));
        params.put("userid", deviceInfo.getUserHash());

        // Because headers is a Map, this resolves to the header-setting connect overload, not the
        // one used by the content getters.
        Document doc = connect(action, headers, params);

        // A failed fetch gives a null doc, and the guard turns that into a null NodeList, so the
        // block below is skipped and startId stays null.
        NodeList apiresults = doc != null ? doc.getElementsByTagName("apiresults") : null;
        if (apiresults != null && apiresults.getLength() > 0) {
            Node apiresult = apiresults.item(0);
            Node result = apiresult.getAttributes().getNamedItem("success");
            if (result.getNodeValue().equalsIgnoreCase("TRUE")) {
                NodeList sessionids = doc.getElementsByTagName("sessionid");
                if (sessionids.getLength() > 0) {
                    Node sessionid = sessionids.item(0);
                    // Only the first child node's text is taken; a sessionid element like
                    // <sessionid>abc</sessionid> yields "abc".
                    startId = sessionid.getFirstChild().getNodeValue();
                    Log.i(TAG, "Reported start of " + startId);
                }
            }
        }

        // An empty id counts as failure for logging, but it is still returned as is, so callers
        // may receive "" as well as null.
        if (startId == null || startId.length() == 0)
            Log.i(TAG, "Failed to report actionStart for id:" + id + " type:" + type);
        return startId;
    }

    /**
     * Sends the id with an empty header map; string concatenation turns a null startId into the
     * literal text null in the URL. Success only means the response stream opened.
     */
    public void reportActionStop(String startId) {
        String action = "lds.radio.usage.stop";
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", startId);
        boolean result = connectAndForget(action, headers, params);
        if (result)
            Log.i(TAG, "Reported stop of " + startId);
        else
            Log.e(TAG, "Failed to report " + startId);
    }

    /**
     * Builds the same URL format as connect, then streams the response through a namespace-aware
     * SAX parser into the given handler. Returns the handler's program list, or null on an I/O,
     * SAX or parser-configuration failure.
     */
    private List<Program> connectAndParse(String action, String method, HashMap<String, String> params, ProgrammingSaxHandler contentHandler) {
        List<Program> programs = null;
        StringBuilder urlString = new StringBuilder();

        urlString.append(baseUrl.toString());
        urlString.append("?action=");
        urlString.append(action);

        // Pairs are appended in HashMap iteration order, with no encoding and no separator beyond
        // "&".
        if (params != null) {
            for (String key : params.keySet()) {
                urlString.append("&");
                urlString.append(key);
                urlString.append("=");
                urlString.append(params.get(key));
            }
        }
        Log.i(TAG, urlString.toString());

        // Get a SAXParser from the SAXParserFactory
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);

        try {
            SAXParser parser = factory.newSAXParser();
            URL url = new URL(urlString.toString());
            URLConnection conn = url.openConnection();
            // No encoding is forced here, unlike in connect, so the parser works out the encoding
            // from the stream itself.
            InputSource source = new InputSource(conn.getInputStream());

            long beginTime = System.currentTimeMillis();
            // Reading of the response body happens inside parse, so the logged time covers both
            // transfer and parsing, but not opening the connection.
            parser.parse(source, contentHandler);
            Log.i("Time to parse Radio in ms", Long.toString(System.currentTimeMillis() - beginTime));
            // Assigned only after parse returns normally; any caught exception leaves programs
            // null.
            programs = contentHandler.getPrograms();
        } catch (IOException e) {
            Log.e("Error:", "Could not parse xml", e);
        } catch (SAXException e) {
            Log.e("Error:", "Could not parse xml", e);
        } catch (ParserConfigurationException e) {
            Log.e("Error:", "Could not parse xml", e);
        }
        return programs;

    }

    /**
     * Create a connection, add parameters and return a Document to operate on
     *
     * @param action Name of action to be performed
     * @param method Name of method in calling class that is calling connect()
     * @param params Name/Value pairs of parameters
     */
    public Document connect(String action, String method, HashMap<String, String> params) {
        // The method argument appears only in log messages and plays no part in the request; no
        // headers or connection flags are set before the stream is opened.
        Document doc = null;

        String urlString = baseUrl.toString() + "?action=" + action;
        if (params != null) {
            for (String key : params.keySet()) {
                urlString += "&" + key + "=" + params.get(key);
            }
        }
        Log.i(TAG, urlString);
        try {
            URL url = new URL(urlString);
            URLConnection conn = url.openConnection();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            DocumentBuilder db = dbf.newDocumentBuilder();

            // parse the xml
            long beginTime = System.currentTimeMillis();
            // Opening the input stream is where the request is actually sent, so the timer started
            // just before it covers network time as well as parsing.
            InputSource source = new InputSource(conn.getInputStream());
            // Forcing UTF-8 overrides any encoding the XML declaration or the HTTP headers state.
            source.setEncoding("UTF-8");
            doc = db.parse(source);

            Log.i("Time to fetch and parse document", (System.currentTimeMillis() - beginTime) + " ms");
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException in " + method + "(): " + urlString);
        } catch (IOException e) {
            Log.e(TAG, "IOException in " + action + ": " + e.getMessage());
        } catch (ParserConfigurationException e) {
            Log.e(TAG, "ParserConfigurationException in " + method + "(): " + urlString);
        } catch (SAXException e) {
            Log.e(TAG, "SAXException in " + method + "(): " + urlString);
        }

        return doc;
    }

    /**
     * Same URL building as the other connect, but it sets connection flags and caller headers
     * first. These must be applied before getInputStream, since URLConnection rejects request
     * properties once it has connected.
     */
    public Document connect(String action, Map<String, String> headers, Map<String, String> params) {
        Document doc = null;

        String urlString = baseUrl.toString() + "?action=" + action;
        if (params != null) {
            for (String key : params.keySet()) {
                urlString += "&" + key + "=" + params.get(key);
            }
        }
        Log.i(TAG, urlString);
        try {
            URL url = new URL(urlString);
            URLConnection conn = url.openConnection();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            DocumentBuilder db = dbf.newDocumentBuilder();

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // A null header map is allowed and just sends the request without extra properties.
            if (headers != null) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }

            // parse the xml
            long beginTime = System.currentTimeMillis();
            // The request goes out here; header values set above are sent with it.
            InputSource source = new InputSource(conn.getInputStream());
            source.setEncoding("UTF-8");
            doc = db.parse(source);

            Log.i("Time to fetch and parse document", (System.currentTimeMillis() - beginTime) + " ms");
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException in " + action + " " + urlString);
        } catch (IOException e) {
            Log.e(TAG, "IOException in " + action + ": " + e.getMessage());
        } catch (ParserConfigurationException e) {
            Log.e(TAG, "Parse Configuration Exception", e);
        } catch (SAXException e) {
            Log.e(TAG, "XML Parse Exception", e);
        }

        return doc;
    }

    /**
     * Builds the URL and headers like the header-taking connect, but never reads the response. It
     * reports true once the stream opens and false on a malformed URL or any IOException.
     */
    public boolean connectAndForget(String action, Map<String, String> headers, Map<String, String> params) {
        boolean result = false;
        String urlString = baseUrl.toString() + "?action=" + action;
        if (params != null) {
            for (String key : params.keySet()) {
                urlString += "&" + key + "=" + params.get(key);
            }
        }
        Log.i(TAG, urlString);

        try {
            URL url = new URL(urlString);
            URLConnection conn = url.openConnection();

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            if (headers != null) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }

            // opening the stream sends the request; the response is ignored
            conn.getInputStream();
            // Reached only when getInputStream returns; for an HTTP connection an error status
            // makes it throw an IOException, so result stays false.
            result = true;
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException in " + action + " " + urlString);
        } catch (IOException e) {
            Log.e(TAG, "IOException in " + action + ": " + e.getMessage());
        }
        return result;
    }
}
