/*
 * Reads every talk element of the XML document into a Talk and exposes the talks as Displayables
 * or as HashMaps.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Talk;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds every talk element under the root, in document order.
 */
public class TalksResponse implements Response {
	
	private static final long serialVersionUID = -1719850297453867302L;
	
	ArrayList<Talk> talks;
	
	public TalksResponse(Document talksDoc) {
		
		talks = new ArrayList<Talk>();
		
		// A null document gives an empty response instead of a NullPointerException.
		if (talksDoc != null) {
			// Matches talk elements at any depth below the root.
			NodeList talkNodeList = talksDoc.getDocumentElement().getElementsByTagName("talk");
					
			for (int i=0; i<talkNodeList.getLength(); i++) {
				
				Node talk = talkNodeList.item(i);
				
				// Each Talk is built from its own element, and the order matches the document
				// order returned by getElementsByTagName.
				talks.add(new Talk(talk));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Talk p : talks) {
			// The shape of each map is decided by Talk.toHashMap.
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// The internal list is returned, not a copy.
		return talks;
	}

	@Override
	public String toString() {
		return talks.toString();
	}
}
