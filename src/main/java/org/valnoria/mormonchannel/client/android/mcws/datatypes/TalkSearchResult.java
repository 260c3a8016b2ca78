/*
 * Builds a talk entry from one search-result XML element, reading the ID from the element's first
 * attribute and filling the inherited title, order, URL and speaker, plus the conference and
 * session titles that only search results carry. getContext joins those two titles into one line
 * of context, and the layout puts the text to the right of the image.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TalkSearchResult extends Talk implements DisplayableWithContext {

    private static final long serialVersionUID = -6166075068299993505L;
    String conferenceTitle;  // meeting/session info only in search results
    String sessionTitle;

    public TalkSearchResult(Node node) {
        // The ID comes from whichever attribute is listed first, not from a named one; a
        // non-numeric value throws NumberFormatException.
        ID = Integer.parseInt(node.getAttributes().item(0).getNodeValue());

        NodeList nodes = node.getChildNodes();
        // Only element children are examined; whitespace and text nodes between elements are
        // skipped, and unknown element names are ignored.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node nd = nodes.item(i);
            if (nd.getNodeType() == Node.ELEMENT_NODE) {
                if (nd.getNodeName().equalsIgnoreCase("title"))
                    for (int j = 0; j < nd.getChildNodes().getLength(); j++) {
                        // Each child of the title element is trimmed and joined to the next by one
                        // space, so children "Faith " and " works" give "Faith works".
                        title.append(nd.getChildNodes().item(j).getNodeValue().trim());
                        if (j < nd.getChildNodes().getLength() - 1) this.title.append(" ");
                    }
                else if (nd.getNodeName().equalsIgnoreCase("order"))
                    this.order = (nd.getTextContent().trim());
                else if (nd.getNodeName().equalsIgnoreCase("url"))
                    url = nd.getTextContent().trim();

                else if (nd.getNodeName().equalsIgnoreCase("conference.title"))
                    this.conferenceTitle = (nd.getTextContent().trim());
                else if (nd.getNodeName().equalsIgnoreCase("session.title"))
                    this.sessionTitle = (nd.getTextContent().trim());

                else if (nd.getNodeName().equalsIgnoreCase("speaker"))
                    for (int j = 0; j < nd.getChildNodes().getLength(); j++) {
                        // Speaker text is built the same way as the title: trimmed child values
                        // joined by single spaces.
                        speaker.append(nd.getChildNodes().item(j).getNodeValue().trim());
                        if (j < nd.getChildNodes().getLength() - 1)
                            speaker.append(" ");
                    }
            }
        }

    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
    }

    @Override
    public String getContext() {
        // An unset title appears as the text null here, because string concatenation prints null
        // references that way.
        return conferenceTitle + " — " + sessionTitle;
    }

    public String getConferenceTitle() {
        return conferenceTitle;
    }

    public void setConferenceTitle(String conferenceTitle) {
        this.conferenceTitle = conferenceTitle;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

}
