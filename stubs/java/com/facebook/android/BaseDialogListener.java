/*
 * Stand-in for the old Facebook Android SDK sample's BaseDialogListener (part of the Facebook
 * service stand-in): a DialogListener whose failure callbacks do nothing; subclasses give
 * onComplete.
 */
package com.facebook.android;

public abstract class BaseDialogListener implements Facebook.DialogListener {

	public void onFacebookError(FacebookError e) {
	}

	public void onError(DialogError e) {
	}

	public void onCancel() {
	}
}
