/*
 * Reads a magazine's integer ID and title from an XML DOM element and shows it through Displayable
 * as a text-only item.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Magazine implements Displayable {

	private static final long serialVersionUID = 6778817002290927101L;

	int ID;
	String title;

	/**
	 * Package-private no-argument constructor leaves ID at 0 and title null.
	 */
	Magazine() {}
	
	public Magazine(Node magazine) {

		// The first attribute the DOM returns is parsed as the ID.
		this.ID = Integer.parseInt(magazine.getAttributes().item(0).getNodeValue());

		NodeList children = magazine.getChildNodes();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);

			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (child.getNodeName().equalsIgnoreCase("title") ) {
					// Case-insensitive match; a later title element replaces an earlier one.
					this.title = child.getFirstChild().getNodeValue().trim();
				}
			}

		}
	}

	public int getID() {
		return ID;
	}

	public String getTitle() {
		return title;
	}

	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("ID", "" + this.ID);
		map.put("Title", this.title);

		return map;
	}

	public String toString() {
		return ID + " : " + title;
	}

	@Override
	public String getImage() {
		// Returns an empty string rather than null, while hasImage still reports false.
		return "";
	}



	@Override
	public boolean hasImage() {
		return false;
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public LayoutDirection getLayoutDirection() {
		return Displayable.LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}
}
