/*
 * Parses an episode search hit that also carries its program's title, picture and description. It
 * shows the program title as context and the program picture as its image. The constructor lets
 * AudioEpisode parse the episode fields, then walks the same child elements again to pick up the
 * program ones.
 */
package org.valnoria.mormonchannel.client.android.mcws.datatypes;

import org.valnoria.mormonchannel.client.android.util.NodeUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// An <episode> element carrying, besides the episode fields, the child elements
// <program.title>, <program.pictureurl> and <program.description>.

public class AudioEpisodeSearchResult extends AudioEpisode implements DisplayableWithContext {

	private static final long serialVersionUID = -5901216847777285372L;

	String programTitle;
	String programPictureUrl;
	String programDescription;

	public AudioEpisodeSearchResult(Node episode) {

		// Must come first, since it fills the title, URL and other episode fields that this
		// constructor does not read.
		super(episode);

		id = Integer.parseInt(episode.getAttributes().item(0).getNodeValue());

		NodeList firstLevelMembers = episode.getChildNodes();
		for (int i = 0; i < firstLevelMembers.getLength(); i++) {

			Node firstLevelMember = firstLevelMembers.item(i);

			// Text nodes are skipped as in AudioEpisode, and episode elements fall through
			// unmatched because super already handled them.
			if (firstLevelMember.getNodeType() != Node.ELEMENT_NODE)
				continue;

			// Each program field reads only its element's first child; an empty element throws (an
			// empty description is read as ""), and an absent one leaves the field null.
			if (firstLevelMember.getNodeName().equalsIgnoreCase("program.title")) {
				programTitle = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("program.pictureurl")) {
				programPictureUrl = firstLevelMember.getFirstChild().getNodeValue().trim();
			} else if (firstLevelMember.getNodeName().equalsIgnoreCase("program.description")) {
				programDescription = NodeUtil.avoidNullConversionString(firstLevelMember);
			}

		}

	}

	/**
	 * Null when the element had no program.title child.
	 */
	public String getContext() {
		return programTitle;
	}

	public String getImage() {
		return programPictureUrl;
	}

	/**
	 * Always true, overriding AudioEpisode's false, so the program picture URL from getImage is
	 * offered as the image.
	 */
	public boolean hasImage() {
		return true;
	}

	public String getProgramTitle() {
		return programTitle;
	}

	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}

	public String getProgramPictureUrl() {
		return programPictureUrl;
	}

	public void setProgramPictureUrl(String programPictureUrl) {
		this.programPictureUrl = programPictureUrl;
	}

	public String getProgramDescription() {
		return programDescription;
	}

	public void setProgramDescription(String programDescription) {
		this.programDescription = programDescription;
	}

}
