/*
 * Runs the five element-list responses through the same checks: articles, books, languages, radio
 * channels and talks. Each is built from a parsed XML document and must list its own element type
 * from any depth, in document order. The titles helper flattens a response to a "|"-joined string
 * of item titles, so one assertion covers both the count and the order. Radio channels also get
 * checks on the id, preferred URL and display map. A null document must give each response an
 * empty list.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Channel;
import org.w3c.dom.Document;

/** The articles, books, languages, radio channels and talks answers, read like their siblings. */
public class ElementListResponsesTest {

    /**
     * Same UTF-8 parse helper as in the conference tests, using a default, non-namespace-aware
     * DocumentBuilderFactory.
     */
    private static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Joins the getTitle of each item with "|" between neighbours. Two items "A" and "B" give
     * "A|B", one item gives just its title, and an empty list gives "".
     */
    private static String titles(Response r) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.getList().size(); i++) sb.append(i > 0 ? "|" : "").append(r.getList().get(i).getTitle());
        return sb.toString();
    }

    @Test
    public void eachReadsItsElementsAtAnyDepthInDocumentOrder() throws Exception {
        // The second article is nested inside a g element but still follows the first, giving "A
        // New Year|Small Steps".
        assertEquals("A New Year|Small Steps", titles(new ArticlesResponse(parse(
                "<r><article id=\"1\"><title>A New Year</title></article><g><article id=\"2\"><title>Small Steps</title></article></g></r>"))));
        assertEquals("First Book", titles(new BooksResponse(parse("<r><g><book id=\"3\"><title>First Book</title></book></g></r>"))));
        // Language elements have a name child and no title, yet getTitle returns the name text:
        // "English|Deutsch".
        assertEquals("English|Deutsch", titles(new LanguagesResponse(parse(
                "<r><language id=\"1\"><name>English</name></language><language id=\"2\"><name>Deutsch</name></language></r>"))));
        // The talk also carries a url, but only its title is checked here.
        assertEquals("Morning Light", titles(new TalksResponse(parse(
                "<r><talk id=\"4\"><title>Morning Light</title><url>http://media.example/4.wav</url></talk></r>"))));

        RadiochannelsResponse channels = new RadiochannelsResponse(parse(
                "<r><channel id=\"5\"><description>Talk radio</description><url>http://stream.example/talk</url><port>80</port></channel></r>"));
        // The cast to Channel is needed to reach getID and getPreferredUrl. With a single url
        // element, that URL is the preferred one.
        Channel talk = (Channel) channels.getList().get(0);
        assertEquals(5, talk.getID());
        assertEquals("http://stream.example/talk", talk.getPreferredUrl());
        // The port is exposed in the display map as the text "80" under the key "Port".
        assertEquals("80", channels.toList().get(0).get("Port"));
    }

    @Test
    public void noDocumentGivesAnEmptyList() {
        // Each response is built from a null document and must give an empty list, not throw.
        assertTrue(new ArticlesResponse(null).getList().isEmpty());
        assertTrue(new BooksResponse(null).getList().isEmpty());
        assertTrue(new LanguagesResponse(null).getList().isEmpty());
        assertTrue(new RadiochannelsResponse(null).getList().isEmpty());
        assertTrue(new TalksResponse(null).getList().isEmpty());
    }
}
