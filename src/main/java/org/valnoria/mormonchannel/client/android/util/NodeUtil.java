/*
 * Reads the trimmed text of a DOM node's first child as a String, int or float. It returns "", 0
 * or 0.0 when there is no first child or its text is null or blank.
 */
package org.valnoria.mormonchannel.client.android.util;

import org.w3c.dom.Node;

public class NodeUtil {
	public static String avoidNullConversionString(Node child) {
		String result;
		if (child.getFirstChild() == null) {
			result = "";
		} else {
			// Only the first child is read, so text split across several child nodes is cut off
			// after the first one.
			String value = child.getFirstChild().getNodeValue();				
			if (value == null || value.trim().length() == 0) {
				result = "";
			} else {
				result = value.trim();
			}
		}
		return result;
	}
	public static int avoidNullConversionInt(Node child) {
		int result;
		if (child.getFirstChild() == null) {
			result = 0;
		} else {
			String value = child.getFirstChild().getNodeValue();				
			if (value == null || value.trim().length() == 0) {
				result = 0;
			} else {
				// Text with surrounding spaces, such as " 42 ", yields 42, while text that is not
				// a number, such as "abc", throws NumberFormatException.
				result = Integer.parseInt(value.trim());
			}
		}
		return result;
	}
	public static float avoidNullConversionFloat(Node child) {
		float result;
		if (child.getFirstChild() == null) {
			result = 0;
		} else {
			String value = child.getFirstChild().getNodeValue();				
			if (value == null || value.trim().length() == 0) {
				result = 0;
			} else {
				result = Float.parseFloat(value.trim());
			}
		}
		return result;
	}
}
