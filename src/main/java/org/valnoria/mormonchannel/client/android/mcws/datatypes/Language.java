/*
 * Turns an XML DOM element into a language with an integer ID and a name, shown through
 * Displayable with the name as its title and no image.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Language implements Displayable {

	private static final long serialVersionUID = -7675798586158936833L;

	int ID;
	String name;

	public Language(Node node) {

		// The ID comes from the first attribute; a non-numeric value throws NumberFormatException.
		this.ID = Integer.parseInt(node.getAttributes().item(0).getNodeValue());

		NodeList children = node.getChildNodes();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);

			if (child.getNodeType() == Node.ELEMENT_NODE) {
				// Only a name child element is read, case-insensitively; other children and text
				// nodes are ignored.
				if (child.getNodeName().equalsIgnoreCase("name") ) {
					this.name = child.getFirstChild().getNodeValue().trim();
				}
			}

		}
	}

	public int getID() {
		return ID;
	}

	public String getName() {
		return name;
	}

	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("ID", "" + this.ID);
		map.put("Name", this.name);

		return map;
	}

	public String toString() {
		return ID + " : " + name;
	}

	@Override
	public String getImage() {
		return null;
	}

	@Override
	public String getTitle() {
		return this.name;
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
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}
}
