/*
 * Parses a channel listing XML document into Channel objects, kept in document order. It serves
 * them as Displayables or as one HashMap per channel.
 */
package org.valnoria.mormonchannel.client.android.mcws.responses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Channel;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds every channel element under the root, in document order.
 */
public class RadiochannelsResponse implements Response {
	
	private static final long serialVersionUID = 2457738191036465218L;
	
	ArrayList<Channel> channels;
	
	public RadiochannelsResponse(Document channelsDoc) {
		
		channels = new ArrayList<Channel>();
		
		// No document means no channels; the empty list is still created above, so later calls
		// never hit null.
		if (channelsDoc != null) {
			// Matches channel elements at any depth below the root.
			NodeList channelNodeList = channelsDoc.getDocumentElement().getElementsByTagName("channel");
					
			for (int i=0; i<channelNodeList.getLength(); i++) {
				
				Node channel = channelNodeList.item(i);
				
				channels.add(new Channel(channel));
			}
		}
				
	}

	public ArrayList<HashMap<String, String>> toList() {	
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		for (Channel p : channels) {
			// One map per Channel, in the same order as the XML; the outer list is new on each
			// call.
			list.add(p.toHashMap());
		}
		return list;
	}
	
	public List<? extends Displayable> getList() {	

		return channels;
	}

	@Override
	public String toString() {
		// Printed as the list of Channel strings, for example "[a, b]".
		return channels.toString();
	}
}
