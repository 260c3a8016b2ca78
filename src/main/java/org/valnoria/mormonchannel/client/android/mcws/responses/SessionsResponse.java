/*
 * Turns every session element of a parsed document into a Session object. It hands them out as
 * Displayables, as per-item string maps, or as one string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Session;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SessionsResponse implements Response {
	
	private static final long serialVersionUID = -2330592493769693321L;
	
	ArrayList<Session> sessions;
	
	public SessionsResponse(Document sessionsDoc) {
		
		sessions = new ArrayList<Session>();
		
		// Finds session elements at any depth, in document order. The document must not be null,
		// because getDocumentElement is called on it directly.
		NodeList sessionNodeList = sessionsDoc.getDocumentElement().getElementsByTagName("session");
				
		for (int i=0; i<sessionNodeList.getLength(); i++) {
			
			Node session = sessionNodeList.item(i);
			
			sessions.add(new Session(session));
		}
		
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Session p : sessions) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Returns the internal list itself, so changes made through it change this response.
		return sessions;
	}
	
	

	@Override
	public String toString() {
		return sessions.toString();
	}

}
