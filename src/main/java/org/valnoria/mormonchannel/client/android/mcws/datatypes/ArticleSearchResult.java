/*
 * Parses an article search hit that also names its magazine issue, and shows the issue title as
 * context text and the issue picture as its image. The constructor repeats Article's parsing of
 * ID, title, author and url, then also reads issue.title and issue.pictureurl. It does not call
 * Article(Node), so edits to that parsing do not reach this class.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ArticleSearchResult extends Article implements DisplayableWithContext {

	private static final long serialVersionUID = -5901216847777285372L;

	String issueTitle;
	String issuePictureUrl;

	public ArticleSearchResult(Node articleNode) {

		ID = -1;
		title = new StringBuilder();
		author = new StringBuilder();
		url = "";

		ID = Integer.parseInt(articleNode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = articleNode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE) {

				continue;

			}

			if (firstLevelMember.getNodeName().equalsIgnoreCase("title")) {

				for (int j = 0; j < firstLevelMember.getChildNodes().getLength(); j++) {

					title.append(firstLevelMember.getChildNodes().item(j).getNodeValue().trim());

					if (j < firstLevelMember.getChildNodes().getLength() - 1) {

						title.append(" ");

					}

				}

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("author")) {

				for (int j = 0; j < firstLevelMember.getChildNodes().getLength(); j++) {

					author.append(firstLevelMember.getChildNodes().item(j).getNodeValue().trim());

					if (j < firstLevelMember.getChildNodes().getLength() - 1) {

						author.append(" ");

					}

				}

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("url")) {

				url = firstLevelMember.getFirstChild().getNodeValue().trim();

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("issue.title")) {

				// Issue fields read only the first child; an empty element throws, and an absent
				// one leaves the field null, so getContext and getImage can return null.
				issueTitle = firstLevelMember.getFirstChild().getNodeValue().trim();

			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("issue.pictureurl")) {

				issuePictureUrl = firstLevelMember.getFirstChild().getNodeValue().trim();

			}

		}

	}

	public LayoutDirection getLayoutDirection() {
		return LayoutDirection.LAYOUT_TEXT_RIGHT_OF_IMAGE;
	}

	public String getContext() {
		return issueTitle;
	}

	public String getImage() {
		return issuePictureUrl;
	}

	/**
	 * Always true, overriding Article's false, so the issue picture URL from getImage is offered
	 * as the image.
	 */
	public boolean hasImage() {
		return true;
	}

	public String getIssueTitle() {
		return issueTitle;
	}

	public void setIssueTitle(String issueTitle) {
		this.issueTitle = issueTitle;
	}

	public String getIssuePictureUrl() {
		return issuePictureUrl;
	}

	public void setIssuePictureUrl(String issuePictureUrl) {
		this.issuePictureUrl = issuePictureUrl;
	}

}
