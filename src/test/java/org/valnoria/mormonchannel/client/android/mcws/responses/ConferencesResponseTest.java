/*
 * Checks that ConferencesResponse turns a parsed XML document into Conference items and their
 * display maps. The first test puts one conference inside a group element and one directly under
 * the root, pads a title with whitespace, and adds an element the reader has no field for. It then
 * checks that both conferences come back in document order with their fields filled. The second
 * test covers a null document.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Conference;
import org.w3c.dom.Document;

public class ConferencesResponseTest {

    /**
     * Encodes the XML as UTF-8 bytes and parses it with a default DocumentBuilderFactory, which is
     * not namespace-aware unless told to be.
     */
    private static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsEveryConferenceInDocumentOrder() throws Exception {
        // Conference 12 sits one level down inside a group and is preceded by a newline.
        // Conference 13 is a direct child of the root and has only a title, so both depths are
        // read.
        ConferencesResponse response = new ConferencesResponse(parse(
                "<conferences><group><conference id=\"12\">\n <title> April 2010 </title><full_title>General Conference April 2010</full_title>"
                        + "<month>4</month><year>2010</year><unknown>x</unknown></conference></group>"
                        + "<conference id=\"13\"><title>October 2010</title></conference></conferences>"));

        // The suppression covers only the cast to List<Conference>. It holds because every item
        // this response builds is a Conference.
        @SuppressWarnings("unchecked")
        List<Conference> conferences = (List<Conference>) response.getList();
        assertEquals(2, conferences.size());
        assertEquals(12, conferences.get(0).getID());
        // The title was written as " April 2010 " in the XML, so the whitespace is trimmed on
        // reading.
        assertEquals("April 2010", conferences.get(0).getTitle());
        assertEquals("General Conference April 2010", conferences.get(0).getFull_title());
        // The year is kept as the text "2010", while the id attribute "12" is compared as the int
        // 12.
        assertEquals("2010", conferences.get(0).getYear());
        assertEquals(13, conferences.get(1).getID());
        // toList gives each item as a map, with the title under the key "Title".
        assertEquals("October 2010", response.toList().get(1).get("Title"));
    }

    @Test
    public void noDocumentGivesNoConferences() {
        // A null document gives an empty list rather than null or an exception.
        assertTrue(new ConferencesResponse(null).getList().isEmpty());
    }
}
