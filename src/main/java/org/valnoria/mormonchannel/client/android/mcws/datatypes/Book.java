/*
 * Parses a book element of a parsed XML response into an ID and a title for list display; it has
 * no description or image. The constructor takes the ID from the first attribute and builds the
 * title from every child node of the title element, which is matched by name, ignoring case.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Book implements Displayable {

	private static final long serialVersionUID = 4260340388719776221L;

	StringBuilder title;
	int ID;

	public Book(Node bookNode) {

		title = new StringBuilder();

		ID = Integer.parseInt(bookNode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = bookNode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE) {

				continue;

			}

			if (firstLevelMember.getNodeName().equalsIgnoreCase("title")) {

				// Trimmed child values are joined by single spaces, e.g. "Old" and " Songs " give
				// "Old Songs"; a child element has a null node value and makes trim throw.
				for (int j = 0; j < firstLevelMember.getChildNodes().getLength(); j++) {

					title.append(firstLevelMember.getChildNodes().item(j).getNodeValue().trim());

					if (j < firstLevelMember.getChildNodes().getLength() - 1) {

						title.append(" ");

					}

				}

			}

		}

	}

	public int getID() {
		return ID;
	}

	public String getTitle() {
		return title.toString();
	}

	public String getDescription() {
		return "";
	}

	public String getImage() {
		return null;
	}

	public boolean hasImage() {
		return false;
	}

	public HashMap<String, String> toHashMap() {

		HashMap<String, String> returnMap = new HashMap<String, String>();

		returnMap.put("ID", "" + ID);
		returnMap.put("Title", title.toString());

		return returnMap;

	}

	public String toString() {

		return ID + ": " + title;

	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

}
