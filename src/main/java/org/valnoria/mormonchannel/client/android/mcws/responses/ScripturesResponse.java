/*
 * Turns every scripture element of a parsed document into a Scripture object. It hands them out as
 * Displayables, as per-item string maps, or as one string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Scripture;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ScripturesResponse implements Response {
	
	private static final long serialVersionUID = -5188626691757398588L;
	
	ArrayList<Scripture> scriptures;
	
	public ScripturesResponse(Document scripturesDoc) {
		
		scriptures = new ArrayList<Scripture>();
		
		// A null document leaves the list empty instead of throwing, so toList and getList then
		// return empty lists.
		if (scripturesDoc != null) {
			// Matches scripture elements at any depth, in document order.
			NodeList scriptureNodeList = scripturesDoc.getDocumentElement().getElementsByTagName("scripture");
					
			for (int i=0; i<scriptureNodeList.getLength(); i++) {
				
				Node scripture = scriptureNodeList.item(i);
				
				scriptures.add(new Scripture(scripture));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Scripture p : scriptures) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Hands out the internal list itself, not a copy.
		return scriptures;
	}
	
	

	@Override
	public String toString() {
		return scriptures.toString();
	}


}
