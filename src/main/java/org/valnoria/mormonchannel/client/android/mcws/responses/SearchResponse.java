/*
 * Turns a search result document into labelled groups of result items, plus the search phrase, a
 * content code and an API success flag. The constructor walks only the direct children of the root
 * element. For each known results element it calls getResults with the item class to build, then
 * wraps the items in a NamedList whose group carries a label and a count. getList flattens the
 * groups, getResultMap exposes them, and toList converts the item types it knows into string maps.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.adapter.NamedList;
import org.valnoria.mormonchannel.client.android.adapter.SearchResultGroup;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.ArticleSearchResult;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.AudioEpisodeSearchResult;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.TalkSearchResult;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SearchResponse implements Response {
	
	private static final long serialVersionUID = -3149320841585982913L;
	
	/**
	 * These three stay null until their element is met in the document.
	 */
	protected String searchPhrase;
	protected Integer searchContent;
	protected Boolean apiResults;

	/**
	 * Holds the groups in the order their results elements appear; a repeated results element adds
	 * a second group.
	 */
	List<NamedList> results;
	
	public SearchResponse(Document searchDoc) {
		
		results = new ArrayList<NamedList>();
		
		if (searchDoc != null) {
			
			Element root = searchDoc.getDocumentElement();
			
			NodeList rootChildren = root.getChildNodes();
			
			for (int i=0, nlLength = rootChildren.getLength(); i< nlLength; i++) {
				
				Node n = rootChildren.item(i);
				
				// Element names match case-insensitively; text nodes and unknown elements are
				// skipped.
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					
					String nodeName = n.getNodeName();

					if ("search.phrase".equalsIgnoreCase(nodeName)) {

						// The element must have a child node, so an empty search.phrase element
						// throws NullPointerException.
						searchPhrase = n.getFirstChild().getNodeValue();

					} else if ("search.content".equalsIgnoreCase(nodeName)) {
						
						// Integer.decode also accepts hex and octal forms, so 0x10 gives 16 and
						// 010 gives 8. A non-numeric value throws NumberFormatException.
						searchContent = Integer.decode(n.getFirstChild().getNodeValue());
						
					} else if ("conference.results".equalsIgnoreCase(nodeName)) {

						List<Displayable> items = getResults(n, TalkSearchResult.class);
						
						// The label is fixed, and the count is the number of items actually built,
						// which can be lower than the number of child elements.
						SearchResultGroup group = new SearchResultGroup("Conference", items.size());
						
						results.add(new NamedList(group, items));
						
					} else if ("magazine.results".equalsIgnoreCase(nodeName)) {

						List<Displayable> items = getResults(n, ArticleSearchResult.class);
						
						SearchResultGroup group = new SearchResultGroup("Magazine", items.size());
						
						results.add(new NamedList(group, items));
						
					} else if ("video.results".equalsIgnoreCase(nodeName)) {

						List<Displayable> items = getResults(n, Video.class);
						
						SearchResultGroup group = new SearchResultGroup("Video", items.size());
						
						results.add(new NamedList(group, items));
						
					} else if ("program.results".equalsIgnoreCase(nodeName)) {

						List<Displayable> items = getResults(n, AudioEpisodeSearchResult.class);
						
						SearchResultGroup group = new SearchResultGroup("Program", items.size());
						
						results.add(new NamedList(group, items));
						
					} else if ("apiresults".equalsIgnoreCase(nodeName)) {
						
						// A missing success attribute makes successAttr null and the next line throws.
						Node successAttr = n.getAttributes().getNamedItem("success");
						
						String success = successAttr.getNodeValue();
						
						// parseBoolean gives true only for true in any letter case; any other
						// value, such as yes or 1, gives false.
						apiResults = Boolean.parseBoolean(success);
						
					}					
				}
			}
		}
				
	}
	
	@SuppressWarnings("unchecked")
	public List<Displayable> getResults(Node resultNode, Class clazz) {	
		
		List<Displayable> results = new ArrayList<Displayable>();
		
		NodeList children = resultNode.getChildNodes();
		
		int cLength = children.getLength();
		
		for (int i = 0; i<cLength; i++) {
			
			Node child = children.item(i);
			
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				@SuppressWarnings("rawtypes")
				Constructor constructor = null;
				try {
					constructor = clazz.getConstructor(new Class[] { Node.class });
					// The cast needs clazz to implement Displayable. Otherwise a
					// ClassCastException is thrown, and it is not among the caught exceptions.
					results.add((Displayable) constructor.newInstance(new Object[] {child}));
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		
		return results;
	}
	
	

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		// Only Talk, Article and Video items yield a map, tested in that order. Items of other
		// types add nothing, so this list can be shorter than getList.
		for (NamedList nList : results) {
			
			List<Displayable> l = (List<Displayable>) nList.getItems();
			for (Displayable item : l) {
				
				if (item instanceof org.valnoria.mormonchannel.client.android.mcws.datatypes.Talk) {
					list.add(((org.valnoria.mormonchannel.client.android.mcws.datatypes.Talk) item).toHashMap());
				} else if (item instanceof org.valnoria.mormonchannel.client.android.mcws.datatypes.Article) {
					list.add(((org.valnoria.mormonchannel.client.android.mcws.datatypes.Article) item).toHashMap());
				} else if (item instanceof org.valnoria.mormonchannel.client.android.mcws.datatypes.Video) {
					list.add(((org.valnoria.mormonchannel.client.android.mcws.datatypes.Video) item).toHashMap());
				}
			}
		}
		
		return list;
	}
	
	public List<? extends Displayable> getList() {	
		
		// Flattens all groups into a fresh list, keeping group order and the item order within
		// each group.
		List<Displayable> list = new ArrayList<Displayable>();
		
		for (NamedList nList : results) {
			
			List<Displayable> l = (List<Displayable>) nList.getItems();
			list.addAll(l);
		}
		
		return list;
	}
	
	public List<NamedList> getResultMap() {	
		// Returns the internal group list itself.
		return results;
	}
	
	@Override
	public String toString() {
		return results.toString();
	}


}
