/*
 * Turns every conference element of a parsed document into a Conference object. It hands them out
 * as Displayables, as one string map per conference, or as a single string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Conference;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConferencesResponse implements Response {
	
	private static final long serialVersionUID = 6687125652480485843L;
	
	ArrayList<Conference> conferences;
	
	public ConferencesResponse(Document conferencesDoc) {
		
		conferences = new ArrayList<Conference>();
		
		// A null document leaves the list empty instead of throwing, so toList and getList then
		// return empty lists.
		if (conferencesDoc != null) {
			// Matches conference elements at any depth, in document order.
			NodeList conferenceNodeList = conferencesDoc.getDocumentElement().getElementsByTagName("conference");
					
			for (int i=0; i<conferenceNodeList.getLength(); i++) {
				
				Node conference = conferenceNodeList.item(i);
				
				conferences.add(new Conference(conference));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Conference p : conferences) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Hands out the internal list itself, not a copy.
		return conferences;
	}

	@Override
	public String toString() {
		return conferences.toString();
	}
}
