package org.valnoria.mormonchannel.client.android.util;

import java.lang.reflect.Method;

import org.valnoria.mormonchannel.client.android.mcws.Commands;
import org.valnoria.mormonchannel.client.android.mcws.Response;

/**
 * One level of a drill-down: the name of the Commands method that loads it (taking the parent
 * tier's key as its single String argument) and the response once loaded.
 */
public class DrillDownTier {

	protected String methodString;
	protected Response response;

	public void setMethodString(String methodString) {
		this.methodString = methodString;
	}

	public String getMethodString() {
		return methodString;
	}

	/**
	 * An unknown method name throws IllegalArgumentException, which the loader reports as an
	 * empty tier.
	 */
	public Method getMethod() {
		try {
			// This finds only public methods taking exactly one String, inherited ones included.
			// The lookup is repeated on every call.
			return Commands.class.getMethod(methodString, String.class);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("No Commands." + methodString + "(String)", e);
		}
	}

	public Response getResponse() {
		return response;
	}

	public void setResponse(Response response) {
		this.response = response;
	}
}
