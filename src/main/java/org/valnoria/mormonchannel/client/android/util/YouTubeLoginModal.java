/*
 * Collects YouTube credentials in a dialog, pre-filled from the "MCAA" preferences. On login it
 * saves or clears them and then notifies the listener passed in; cancel just closes the dialog.
 * VideoActionModal passes a listener that starts its post, so the order of commit, then notify,
 * then dismiss means the post reads the newly stored values.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import org.valnoria.mormonchannel.client.android.R;

public class YouTubeLoginModal extends Dialog {
	private Context parContext = null;
	private OnYouTubeConnectListener youTubeConnectListener = null;
	
	/**
	 * The stored username and password are shown so the user can correct them after an
	 * authentication failure.
	 */
	public YouTubeLoginModal(Context parCtx, OnYouTubeConnectListener youTubeConnectListener) {
		super(parCtx);
		this.parContext = parCtx;
		this.youTubeConnectListener = youTubeConnectListener;
		
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.youtube_login_modal);
	    
	    SharedPreferences prefs = parContext.getSharedPreferences("MCAA", Context.MODE_PRIVATE);
	    
	    EditText username = (EditText) findViewById(R.id.username);
	    username.setText(prefs.getString("YouTube Username", null));
	    
	    EditText password = (EditText) findViewById(R.id.password);
	    password.setText(prefs.getString("YouTube Password", null));
	    
	    Button login = (Button) findViewById(R.id.login_login_button);
        login.setOnClickListener(loginClickListener);
        
        Button cancel = (Button) findViewById(R.id.login_cancel_button);
        cancel.setOnClickListener(cancelClickListener);
	}
	
	/**
	 * Reads the fields at click time, not the values loaded in the constructor.
	 */
	View.OnClickListener loginClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
        	EditText username = (EditText) findViewById(R.id.username);
        	String u = username.getText().toString();
        	
        	EditText password = (EditText) findViewById(R.id.password);
        	String p = password.getText().toString();
        	
        	SharedPreferences prefs = parContext.getSharedPreferences("MCAA", Context.MODE_PRIVATE);
        	
        	//Save user input to preferences
        	SharedPreferences.Editor prefEditor = prefs.edit();
        	//Enabled if u/p are not empty
        	if((u!=null && u.length()>0) && (p!=null && p.length()>0)) {
		        // All three keys are written together; the "YouTube Enabled" key alone is what
		        // lets VideoActionModal skip this dialog next time.
		        prefEditor.putString("YouTube Enabled", "true");
		        prefEditor.putString("YouTube Username", u);
		        prefEditor.putString("YouTube Password", p);
        	} else {
        		// Clearing all three keys means the next submit opens this dialog again.
        		prefEditor.remove("YouTube Enabled");
        		prefEditor.remove("YouTube Username");
        		prefEditor.remove("YouTube Password");
        	}
	        // commit writes synchronously, so the listener called next reads the updated
	        // preferences.
	        prefEditor.commit();
	        
	        // Notify the upstream calling object that the credentials were saved
	        youTubeConnectListener.onYouTubeConnect();
	        
	        // The listener is notified in both branches, including when the credentials were just
	        // cleared.
	        dismiss();
        }
	};
	
	/**
	 * Closes without notifying the listener, so no post is made.
	 */
	View.OnClickListener cancelClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
        	dismiss();
        }
	};
}
