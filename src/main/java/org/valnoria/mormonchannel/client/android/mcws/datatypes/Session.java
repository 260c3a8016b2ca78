/*
 * Parses a session element into an ID, title, short title and order and exposes them through
 * getters, a string-keyed map and the text-only Displayable contract.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Session implements Displayable {

	private static final long serialVersionUID = -2063988101216568820L;

	int ID;
	String title;
	String short_title;
	/**
	 * Stored as the trimmed text of the order element; it is never parsed as a number here.
	 */
	String order;

	public Session(Node session) {

		// The first attribute the DOM returns is parsed as the ID; non-numeric text throws
		// NumberFormatException.
		this.ID = Integer.parseInt(session.getAttributes().item(0).getNodeValue());

		NodeList children = session.getChildNodes();
		
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			
			// Only element children are examined and tag names match case-insensitively; an empty
			// element, having no first child, makes the chained getNodeValue call throw.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (child.getNodeName().equalsIgnoreCase("title") ) {
					this.title = child.getFirstChild().getNodeValue().trim();
				} else if (child.getNodeName().equalsIgnoreCase("short_title") ) {
					this.short_title = child.getFirstChild().getNodeValue().trim();
				} else if (child.getNodeName().equalsIgnoreCase("order") ) {
					this.order = child.getFirstChild().getNodeValue().trim();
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
	
	public String getShort_title() {
		return short_title;
	}
	
	public String getOrder() {
		return order;
	}

	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		
		// Keys are capitalized forms of the element names, e.g. short_title is stored as
		// Short_Title.
		map.put("ID", "" + this.ID);
		map.put("Title", this.title);
		map.put("Short_Title", this.short_title);
		map.put("Order", this.order);

		return map;
	}
	
	public String toString() {
		return ID + " : " + title + " : " + short_title + " : " + order;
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
	}}
