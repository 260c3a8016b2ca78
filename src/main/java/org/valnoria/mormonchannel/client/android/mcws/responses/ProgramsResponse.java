/*
 * Reads both program and episode elements from one document into two separate lists, one of
 * AudioProgram and one of AudioEpisode. Each view of them (toList, getList, toString) puts all
 * programs before all episodes, whatever their order in the document.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.AudioEpisode;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.AudioProgram;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProgramsResponse implements Response {
	
	private static final long serialVersionUID = -2849459568005663191L;
	
	ArrayList<AudioProgram> programs;
	ArrayList<AudioEpisode> episodes;
	
	public ProgramsResponse(Document programsDoc) {
		
		programs = new ArrayList<AudioProgram>();
		episodes = new ArrayList<AudioEpisode>();
		
		// A null document leaves both lists empty, so every view then returns an empty result.
		if (programsDoc != null) {
			
			Element rootElement = programsDoc.getDocumentElement();
			
			NodeList programNodeList = rootElement.getElementsByTagName("program");
					
			for (int i=0; i<programNodeList.getLength(); i++) {
				
				Node program = programNodeList.item(i);
				
				programs.add(new AudioProgram(program));
			}
			
			// getElementsByTagName searches the whole tree, so episode elements nested inside
			// program elements are collected here as well, after every program.
			NodeList episodeNodeList = rootElement.getElementsByTagName("episode");
			
			for (int i=0; i<episodeNodeList.getLength(); i++) {
				
				Node episode = episodeNodeList.item(i);
				
				episodes.add(new AudioEpisode(episode));
			}
		}
		
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (AudioProgram p : programs) {
			list.add(p.toHashMap());
		}
		
		for (AudioEpisode p : episodes) {
			list.add(p.toHashMap());
		}
		
		return list;
	}
	
	public List<? extends Displayable> getList() {	
		
		// Builds a fresh merged list on each call, so changes to the result do not reach the two
		// stored lists.
		List<Displayable> list = new ArrayList<Displayable>();
		
		list.addAll(programs);
		
		list.addAll(episodes);
		
		return list;
	}
	
	

	@Override
	public String toString() {
		// Joins the two list strings with no separator, giving for example [p1, p2][e1].
		return programs.toString() + episodes.toString();
	}

}
