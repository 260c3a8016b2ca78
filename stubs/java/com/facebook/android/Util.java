/*
 * Stand-in for the old Facebook Android SDK's Util (part of the Facebook service stand-in): only
 * parseJson, which reads a Facebook answer and turns an error answer into a FacebookError.
 */
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		// A bare true or false answer throws JSONException here; the SDK handled both.
		JSONObject json = new JSONObject(response);
		if (json.has("error")) {
			JSONObject error = json.optJSONObject("error");
			throw new FacebookError(error != null ? error.optString("message") : json.getString("error"));
		}
		return json;
	}
}
