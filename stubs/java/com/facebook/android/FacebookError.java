/*
 * Stand-in for the old Facebook Android SDK's FacebookError (part of the Facebook service
 * stand-in): an error answer from Facebook.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FacebookError(String message) {
		super(message);
	}
}
