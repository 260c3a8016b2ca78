/*
 * Shows a login dialog whose title comes from a bundle. On Login it writes an enabled flag, the
 * username and the password into the private MCAA preferences, under key names read from the
 * launching intent's "Settings Bundle Key" bundle. Both buttons dismiss the dialog and finish,
 * with RESULT_OK or RESULT_CANCELED, returning the launching intent to the caller.
 */
package org.valnoria.mormonchannel.client.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class LoginModal extends Activity 
{
	public static final String TITLE_KEY = "Login Modal Title";
	public static final String ICON_KEY = "Login Modal Icon";
	private Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.login_modal);
		
		// A restored state bundle, when present, replaces the intent's bundle as the source of the
		// title.
		Bundle bundle = savedInstanceState==null ? 
			getIntent().getBundleExtra("Settings Bundle Key") : savedInstanceState;
		
		dialog.setTitle(bundle.getString(TITLE_KEY));
		dialog.show();
		
		setOnClickHandlers();
	}
	
	View.OnClickListener loginClickListener = new View.OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			EditText username = (EditText)dialog.findViewById(R.id.username);
			String u = username.getText().toString();
			EditText password = (EditText)dialog.findViewById(R.id.password);
			String p = password.getText().toString();
			Intent intent = getIntent();
			// Key names always come from the intent's bundle, even when onCreate used saved state,
			// so the launching intent must carry this bundle.
			Bundle bundle = intent.getBundleExtra("Settings Bundle Key");
			SharedPreferences prefs = getSharedPreferences("MCAA", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(bundle.getString("Enabled Key"), true);
			editor.putString(bundle.getString("Username Key"), u);
			editor.putString(bundle.getString("Password Key"), p);
			// commit writes synchronously, so the values are stored before the result goes back to
			// the caller.
			editor.commit();
			dialog.dismiss();
			setResult(RESULT_OK, intent);
			finish();
		}
	};
	
	View.OnClickListener cancelClickListener = new View.OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			dialog.dismiss();
			setResult(RESULT_CANCELED, getIntent());
			finish();
		}
	};
	
	/**
	 * Must run after setContentView on the dialog, because both buttons are looked up in the
	 * dialog's layout.
	 */
	protected void setOnClickHandlers()
	{
		Button login = (Button)dialog.findViewById(R.id.login_login_button);
		login.setOnClickListener(loginClickListener);
		
		Button cancel = (Button)dialog.findViewById(R.id.login_cancel_button);
		cancel.setOnClickListener(cancelClickListener);
	}
}
