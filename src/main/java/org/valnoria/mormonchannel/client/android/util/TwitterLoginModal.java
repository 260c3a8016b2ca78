/*
 * Shows a dialog with no title that collects a Twitter username and password. Login passes them to
 * SharedTwitter.getInstance with the saving context, gives any client that comes back to the
 * connect listener, and then dismisses. Cancel only dismisses. The listener is called whenever a
 * client is returned, whether or not a token was obtained.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import org.valnoria.mormonchannel.client.android.R;

import twitter4j.Twitter;

public class TwitterLoginModal extends Dialog{

	private Context saveContext = null;
	private OnTwitterConnectListener twitterConnectListener;
	
	/**
	 * context owns the dialog window, while saveCtxt is passed to SharedTwitter so the token is
	 * stored under it. ShareActivity supplies the application context here.
	 */
	public TwitterLoginModal(Context context, Context saveCtxt, OnTwitterConnectListener twitterConnectListener) {
		super(context);
		
		saveContext = saveCtxt;
		this.twitterConnectListener = twitterConnectListener;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.twitter_login_modal);

		// Both listener fields are initialized before this constructor body runs, so they are
		// non-null when attached.
		Button login = (Button) findViewById(R.id.login_login_button);
		login.setOnClickListener(loginClickListener);
		Button cancel = (Button) findViewById(R.id.login_cancel_button);
		cancel.setOnClickListener(cancelClickListener);

	}

	/**
	 * setup onclick listeners here
	 */
	View.OnClickListener loginClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			EditText u = (EditText) findViewById(R.id.username);
			String username = u.getText().toString();
			EditText p = (EditText) findViewById(R.id.password);
			String password = p.getText().toString();

			Twitter t = SharedTwitter.getInstance(saveContext, username, password);
			if (t != null) {
				twitterConnectListener.onTwitterConnect(t);
			}
			
			dismiss();
		}
	};
	
	View.OnClickListener cancelClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			dismiss();
		}
	};
}
