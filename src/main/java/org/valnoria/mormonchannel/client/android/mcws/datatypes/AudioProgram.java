/*
 * Parses a program element of a parsed XML response into an ID, title, order, description, parent
 * and language IDs and a picture URL, and exposes them for list display. The constructor takes the
 * ID from the first attribute and fills the other fields from direct child elements matched by
 * name, ignoring case. hasImage depends on whether parsing found a picture URL.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import java.util.HashMap;

import org.valnoria.mormonchannel.client.android.util.NodeUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AudioProgram implements Displayable {

	private static final long serialVersionUID = -2562534548442610661L;

	private int id;
	private String title;
	private int order;
	private String description;
	private String parentId;
	private String pictureUrl;
	private String languageId;

	public AudioProgram(Node program) {

		// A missing or non-numeric first attribute makes this line throw.
		id = Integer.parseInt(program.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = program.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE)
				continue;

			if (firstLevelMember.getNodeName().equalsIgnoreCase("title")) {
				// Each field reads only its element's first child; an empty element throws (an empty
				// description is read as ""), and an absent one leaves the field null or 0.
				title = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("order_no")) {
				// A non-numeric order_no throws NumberFormatException.
				order = Integer.parseInt(firstLevelMember.getFirstChild().getNodeValue().trim());
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("description")) {
				description = NodeUtil.avoidNullConversionString(firstLevelMember);
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("parent_ID")) {
				// Parent and language IDs are kept as trimmed text and never parsed as numbers.
				parentId = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("picture_URL")) {
				pictureUrl = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("language_ID")) {
				languageId = firstLevelMember.getFirstChild().getNodeValue().trim();
			}

		}

	}

	/**
	 * Order, parent ID and language ID are left out, and absent fields map to null.
	 */
	public HashMap<String, String> toHashMap() {

		HashMap<String, String> returnMap = new HashMap<String, String>();

		returnMap.put("ID", "" + id);
		returnMap.put("Title", title);
		returnMap.put("Description", description);
		returnMap.put("PictureUrl", pictureUrl);

		return returnMap;

	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public int getOrder() {
		return order;
	}

	public String getParentId() {
		return parentId;
	}

	public String getLanguageId() {
		return languageId;
	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_BELOW_IMAGE;
	}

	public int getID() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * True only for a non-null, non-empty picture URL; an absent picture_URL element leaves the
	 * URL null and gives false.
	 */
	public boolean hasImage() {
		return pictureUrl != null && pictureUrl.length() > 0;
	}

	public String getImage() {
		return pictureUrl;
	}

}
