/*
 * Parses an issue from an XML DOM element into an ID, title, year, month and picture URL. It is
 * then shown as a Displayable whose image is that URL and whose description joins month and year.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Issue implements Displayable {

	private static final long serialVersionUID = -2391925491348754122L;

	int ID;
	String title;
	String year;
	String month;
	String pictureURL;
	
	public Issue(Node issue) {

		// Parsed from the first attribute the DOM returns; non-numeric text throws
		// NumberFormatException.
		this.ID = Integer.parseInt(issue.getAttributes().item(0).getNodeValue());

		NodeList children = issue.getChildNodes();
		
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			
			// Whitespace text nodes are skipped and tag names match case-insensitively; an element
			// with no text child makes getFirstChild return null, so the chained call throws.
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (child.getNodeName().equalsIgnoreCase("title") )
				{
					this.title = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("year") )
				{
					this.year = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("month") )
				{
					this.month = child.getFirstChild().getNodeValue().trim();
				} 
				else if (child.getNodeName().equalsIgnoreCase("pictureURL") )
				{
					this.pictureURL = child.getFirstChild().getNodeValue().trim();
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
	
	public String getYear() {
		return year;
	}
	
	public String getMonth() {
		return month;
	}
	
	public HashMap<String, String> toHashMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		
		map.put("ID", "" + this.ID);
		map.put("Title", this.title);
		map.put("Year", this.year);
		map.put("Month", this.month);
		map.put("PictureURL", this.pictureURL);
		
		return map;
	}

	public String toString() {
		return ID + " : " + title + " : " + year + " : " + month + " : " + pictureURL;
	}

	@Override
	public String getImage() {
		return this.pictureURL;
	}

	@Override
	public boolean hasImage() {
		return true;
	}
	
	@Override
	public String getDescription() {
		// Month 3 and year 2010 give 3 2010; a missing element puts the text null in its place.
		return this.month + " " + this.year;
	}

	@Override
	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}
}
