/*
 * Builds a conference record from an XML DOM element and exposes it through getters, a
 * string-keyed map and the Displayable contract as a text-only item. The constructor reads the ID
 * attribute and the title, full_title, month and year child elements; the other methods only read
 * those values back.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Conference implements Displayable {

	private static final long serialVersionUID = 3449597806688937378L;

	int ID;
	String title;
	String full_title;
	String month;
	String year;

	public Conference(Node conferenceNode) {
		
		// The first attribute the DOM returns is parsed as the ID; non-numeric text throws
		// NumberFormatException and no Conference is built.
		this.ID = Integer.parseInt(conferenceNode.getAttributes().item(0).getNodeValue());
		
		NodeList children = conferenceNode.getChildNodes();
		
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			
			// Only element children are matched, so whitespace text between tags is skipped; names
			// compare case-insensitively, and a repeated element overwrites the earlier value.
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (child.getNodeName().equalsIgnoreCase("title") )
				{
					this.title = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("full_title") )
				{
					this.full_title = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("month") )
				{
					this.month = child.getFirstChild().getNodeValue().trim();
				} 

				else if (child.getNodeName().equalsIgnoreCase("year") )
				{
					this.year = child.getFirstChild().getNodeValue().trim();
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

	public String getFull_title() {
		return full_title;
	}

	public String getMonth() {
		return month;
	}
	
	public String getYear() {
		return year;
	}
	
	/**
	 * Keys are capitalized and differ from the XML names, e.g. full_title is stored as Full_Title;
	 * an ID of 42 is stored as the string 42.
	 */
	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("ID", "" + this.ID);
		map.put("Title", this.title);
		map.put("Full_Title", this.full_title);
		map.put("Month", this.month);
		map.put("Year", this.year);
		
		return map;
	}
	
	public String toString() {
		return ID + " : " + title + " : " + full_title + " : " + month + " : " + year;
	}

	@Override
	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	@Override
	public String getImage() {
		return null;
	}

	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public boolean hasImage() {
		return false;
	}
}
