/*
 * Builds a scripture entry, an integer ID and a title, from an XML DOM element and shows it as a
 * text-only Displayable.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Scripture implements Displayable {

	private static final long serialVersionUID = -4527992484178289403L;

	int ID;
	String title;

	public Scripture(Node scriptureNode) {

		// First attribute returned by the DOM, parsed as an integer; non-numeric text throws
		// NumberFormatException.
		this.ID = Integer.parseInt(scriptureNode.getAttributes().item(0).getNodeValue());

		NodeList children = scriptureNode.getChildNodes();
		
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			
			// Text and other non-element nodes are skipped; only a title element, matched
			// case-insensitively, is kept.
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (child.getNodeName().equalsIgnoreCase("title") )
				{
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
		
		// The ID is turned into its decimal string, so 7 is stored as 7 under the key ID.
		map.put("ID", "" + this.ID);
		map.put("Title", this.title);
		
		return map;
	}
	
	public String toString() {
		return ID + " : " + title;
	}

	@Override
	public String getImage() {
		return null;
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
