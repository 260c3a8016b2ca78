/*
 * Turns every issue element of a parsed document into an Issue object. It exposes them as
 * Displayables, as per-item string maps, or as one string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Issue;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IssuesResponse implements Response {
	
	private static final long serialVersionUID = 7119391407808869236L;
	
	ArrayList<Issue> issues;
	
	public IssuesResponse(Document issuesDoc) {
		
		issues = new ArrayList<Issue>();
		
		// Finds issue elements at any depth, in document order. A null document throws here,
		// because it is not checked first.
		NodeList issueNodeList = issuesDoc.getDocumentElement().getElementsByTagName("issue");
				
		for (int i=0; i<issueNodeList.getLength(); i++) {
			
			Node issue = issueNodeList.item(i);
			
			issues.add(new Issue(issue));
		}
		
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Issue p : issues) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		// Returns the internal list itself, so changes made through it change this response.
		return issues;
	}
	
	

	@Override
	public String toString() {
		return issues.toString();
	}


}
