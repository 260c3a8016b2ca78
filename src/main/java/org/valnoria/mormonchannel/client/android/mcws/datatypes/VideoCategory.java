/*
 * Builds one video category from a DOM element and exposes it through the Displayable accessors, a
 * labelled string map and toString. The constructor does all the parsing once, and the fields are
 * only read afterwards, so every accessor reflects the element as it was at construction.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.valnoria.mormonchannel.client.android.util.NodeUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VideoCategory implements org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable {
	
	private static final long serialVersionUID = -3464013425090357815L;
	
	/**
	 * Each field keeps its default, 0 or null, when its child element is absent.
	 */
	int ID;
	String title;
	String description;
	int parentCategoryID;
	int displayOrder;
	int isDateImportant;
	int videosInCategory;
	int isYearMonthImportant;
	int rateVideos;
	
	public VideoCategory(Node videoCatNode) {
		// The ID is the attribute at index 0 of the node's attribute map, parsed as a decimal int.
		// A non-numeric value throws NumberFormatException, and a node with no attributes makes
		// item(0) return null, so the call throws.
		ID = Integer.parseInt(videoCatNode.getAttributes().item(0).getNodeValue());
		
		NodeList children = videoCatNode.getChildNodes();

		for (int i=0; i<children.getLength(); i++) {
			
			Node child = children.item(i);
			
			// Only element children are read, so whitespace text between tags is skipped. Names
			// match case-insensitively, unknown tags are ignored, and a repeated tag overwrites
			// the earlier value.
			if (child.getNodeType() == Node.ELEMENT_NODE) {
			
				String nodeName = child.getNodeName();
						
				if ("title".equalsIgnoreCase(nodeName)) {
					title = NodeUtil.avoidNullConversionString(child);
				} else if ("description".equalsIgnoreCase(nodeName)) {
					description = NodeUtil.avoidNullConversionString(child);
				} else if ("parent_category_id".equalsIgnoreCase(nodeName)) {
					parentCategoryID = NodeUtil.avoidNullConversionInt(child);
				} else if ("display_order".equalsIgnoreCase(nodeName)) {
					displayOrder = NodeUtil.avoidNullConversionInt(child);
				} else if ("is_date_important".equalsIgnoreCase(nodeName)) {
					isDateImportant = NodeUtil.avoidNullConversionInt(child);
				} else if ("videos_in_category".equalsIgnoreCase(nodeName)) {
					videosInCategory = NodeUtil.avoidNullConversionInt(child);
				} else if ("is_year_month_important".equalsIgnoreCase(nodeName)) {
					isYearMonthImportant = NodeUtil.avoidNullConversionInt(child);
				} else if ("rate_videos".equalsIgnoreCase(nodeName)) {
					rateVideos = NodeUtil.avoidNullConversionInt(child);
				} 
			}
		}		
	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	public int getID() {
		return ID;
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * A category never carries an image: hasImage is always false and getImage always returns
	 * null.
	 */
	public boolean hasImage() {
		return false;
	}

	public String getImage() {
		return null;
	}

	/**
	 * This is true only for the value 1, so both 0 and 2 give false.
	 */
	public boolean isRateVideos() {
		return rateVideos == 1;
	}
	
	public HashMap<String, String> toHashMap() {
		
		HashMap<String, String> item = new HashMap<String, String>();
		
		item.put("ID", ID + "");
		item.put("Title", title);
		item.put("Description", description);
		item.put("Parent Category Id", parentCategoryID + "");
		item.put("Display Order", displayOrder + "");
		// Only 1 maps to Yes; any other value, including the default 0, maps to No. The map leaves
		// out the videos count, the year-month flag and the rating flag.
		item.put("Is Date Important", isDateImportant == 1 ? "Yes" : "No");
		
		return item;
	}
	
	@Override
	public String toString() {
		// A missing title or description prints as null, for example 5 : Music : null.
		return ID + " : " + title + " : " + description;
	}

	public String getDescription() {
		return description;
	}

	
}
