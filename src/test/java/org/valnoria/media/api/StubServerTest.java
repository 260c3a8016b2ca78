/*
 * Checks that the host names the program calls reach the local server started by LocalServer, and
 * that its answers come from its data files. One test fetches the catalog config with Retrofit and
 * downloads the version it names. Another sends commands to the older XML web service and parses
 * the answers through the program's response classes. A third posts a form value and reads it
 * back.
 */
package org.valnoria.media.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.media.api.dto.DtoConfig;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Session;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.mcws.responses.SessionsResponse;
import org.valnoria.mormonchannel.client.android.mcws.responses.VideoCategoryResponse;
import org.w3c.dom.Document;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/** The code's host names reach the local stub server, and its answers are computed from its data files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {
    /**
     * Base URL of the catalog service; the config and the zipped catalog files are both under it,
     * keyed by environment.
     */
    private static final String CATALOG_URL = "https://edge.cdn.example/mobile/channel/";
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void servesTheCatalogVersionThatItsConfigGives() throws Exception {
        ConfigService configService = new Retrofit.Builder().baseUrl(CATALOG_URL)
                .addConverterFactory(JacksonConverterFactory.create()).build().create(ConfigService.class);
        // The environment name is part of the config request, and PROD must report catalog version
        // 2.
        DtoConfig config = configService.getConfig(Environments.PROD.toString()).execute().body();
        assertEquals(2, config.getCatalogVersion());

        HttpRequest request = HttpRequest.get(CATALOG_URL + Environments.PROD + "/2.sqlite.zip");
        assertTrue(request.ok());
        File database = folder.newFile();
        // The download is a zip whose first entry is the SQLite file, copied to a temporary file
        // so SQLite can open it by path.
        try (ZipInputStream zip = new ZipInputStream(request.stream())) {
            zip.getNextEntry();
            Files.copy(zip, database.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, android.database.DatabaseUtils.longForQuery(db, "SELECT catalog_version FROM meta", null));
        db.close();

        // Only the version the config names is served: asking for version 1 gives 404.
        assertEquals(404, HttpRequest.get(CATALOG_URL + Environments.PROD + "/1.sqlite.zip").code());
    }

    @Test
    public void oldWebServiceAnswersEachCommandFromItsDataFile() throws Exception {
        // Conference 10 has two sessions; the unknown conference 99 below gives an empty list
        // rather than an error.
        List<Session> sessions = (List<Session>) new SessionsResponse(radio("lds.radio.conferences.sessions.query&conferenceID=10")).getList();
        assertEquals(2, sessions.size());
        assertEquals("Saturday Morning Session", sessions.get(0).getTitle());
        assertTrue(new SessionsResponse(radio("lds.radio.conferences.sessions.query&conferenceID=99")).getList().isEmpty());

        // the answer with the most matching parameters: a program's episodes, not the language's programs
        Document episodes = radio("lds.radio.programs.query&languageID=1&programID=40");
        assertEquals(2, episodes.getElementsByTagName("episode").getLength());
        assertEquals(0, episodes.getElementsByTagName("program").getLength());
        // search keeps the rows that hold the phrase
        Document found = radio("lds.search&searchPhrase=week&languageID=1&searchContent=63");
        // With searchContent=63 the answer holds one matching episode and no talks.
        assertEquals(1, found.getElementsByTagName("episode").getLength());
        assertEquals(0, found.getElementsByTagName("talk").getLength());
        // the videos carry formats that CommonActivity.playFullScreenVideo plays: MP4, YouTube
        List<Video> videos = (List<Video>) new VideoCategoryResponse(radio("lds.radio.videos.query&languageID=1&parentCategoryID=50")).getList();
        assertEquals("http://media.example/media/500.mp4", videos.get(0).getMP4VideoFormat().getUrl());
        assertEquals("river501", videos.get(1).getYouTubeId());
    }

    @Test
    public void storesPostsAndGivesThemBack() throws Exception {
        // nanoTime makes the address unique for each run, so finding it in the GET answer shows
        // that this post was stored and not an earlier one.
        String email = "reader" + System.nanoTime() + "@mail.example";
        // With encode set to true, HttpRequest appends the email to the URL's query string in
        // encoded form.
        assertTrue(HttpRequest.post("https://newsletter-signup.example", Map.of("email", email), true).ok());
        assertTrue(HttpRequest.get("https://newsletter-signup.example").body().contains(email));
    }

    /**
     * Calls the old service's radio endpoint with the action and its parameters already joined as
     * query text. The XML answer is parsed into a DOM Document, which the response classes read.
     */
    private static Document radio(String actionAndParams) throws Exception {
        try (InputStream in = new java.net.URL("http://api.example/radio?action=" + actionAndParams).openStream()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
    }
}
