/*
 * Reads one document of video categories and videos into a single mixed list of Displayables, with
 * categories first and then videos. toList converts each item through the toHashMap of its
 * concrete type, while getList and toString expose that same list.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.VideoCategory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VideoCategoryResponse implements Response {

	private static final long serialVersionUID = -120112546067911148L;

	ArrayList<Displayable> videoItems;

	public VideoCategoryResponse(Document videoCatsDoc) {

		videoItems = new ArrayList<Displayable>();

		// A null document leaves the list empty instead of throwing.
		if (videoCatsDoc != null) {

			Element rootElement = videoCatsDoc.getDocumentElement();

			// Matches category and video elements at any depth, so a video nested inside a
			// category is still added after all the categories.
			NodeList categoryNodeList = rootElement.getElementsByTagName("category");

			for (int i=0; i<categoryNodeList.getLength(); i++) {

				Node e = categoryNodeList.item(i);

				videoItems.add(new VideoCategory(e));
			}

			NodeList videosNodeList = rootElement.getElementsByTagName("video");

			for (int i=0; i<videosNodeList.getLength(); i++) {

				Node e = videosNodeList.item(i);

				videoItems.add(new Video(e));
			}
		}
	}

	public ArrayList<HashMap<String, String>> toList() {

		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

		for (Displayable vid : videoItems) {
			// The constructor adds only these two types, so each item it added yields exactly one
			// map, in list order.
			if (vid instanceof VideoCategory) {
				list.add(((VideoCategory) vid).toHashMap());
			} else if (vid instanceof Video) {
				list.add(((Video) vid).toHashMap());
			}

		}

		return list;
	}

	public List<? extends Displayable> getList() {	

		// Returns the internal list itself, not a copy.
		return videoItems;
	}

	@Override
	public String toString() {
		return videoItems.toString();
	}


}
