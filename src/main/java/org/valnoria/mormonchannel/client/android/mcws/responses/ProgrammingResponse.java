/*
 * Holds a list of Program objects, built either from a given list or from every program element of
 * a parsed document. It exposes them as Displayables, as string maps, or as one string.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProgrammingResponse implements Response {
	
	private static final long serialVersionUID = -1549824029847429631L;
	
	List<Program> programs;
	
	/**
	 * Copies the given list into a new ArrayList, so later changes to progs do not show here. A
	 * null list throws NullPointerException.
	 */
	public ProgrammingResponse(List<Program> progs) {
		programs = new ArrayList<Program>(progs);
	}
	
	public ProgrammingResponse(Document progDoc) {
		
		programs = new ArrayList<Program>();
		
		// Finds program elements at any depth, in document order. The document must not be null.
		NodeList programNodeList = progDoc.getDocumentElement().getElementsByTagName("program");
				
		for (int i=0; i<programNodeList.getLength(); i++) {
			
			Node program = programNodeList.item(i);
			
			programs.add(new Program(program));
		}
		
	}
	
	/**
	 * Returns the internal list, the same object that getList returns.
	 */
	public List<Program> getPrograms() {
		return programs;
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Program p : programs) {
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		return programs;
	}
	
	

	@Override
	public String toString() {
		return programs.toString();
	}


}
