/*
 * Radio music screen. Its play button toggles a selected state and, when switched on, launches the
 * player activity for a fixed stream URL. Each resume loads the programming list for channel "5"
 * in the background and keeps it in programs. A list retained across a configuration change is
 * reused instead of being fetched again.
 */
package org.valnoria.mormonchannel.client.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;
import org.valnoria.mormonchannel.client.android.util.CommonActivity;

public class Music extends CommonActivity 
{
	public static final String MUSIC_STREAM_URL = "http://radio.example/music";
	/**
	 * Null until the background load finishes or a retained list is restored.
	 */
	List<Program> programs = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);		
		setLayout(R.layout.music, R.id.radio_button);
				
		activateMusicView("5");
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// Load channel programming
		loadProgramming("5", null);		
	
		// Highlight radio button in navigation bar
		setNavigationButtonSelection(R.id.radio_button);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	
	private void activateMusicView(String channelID)
	{
		ImageButton playButton = (ImageButton)findViewById(R.id.music_ctrl_btn);
		playButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Deselecting only changes the button's state; nothing here stops the player.
				if(playButton.isSelected())
					playButton.setSelected(false);
				else
				{
					playButton.setSelected(true);
					Program program = Program.music(MUSIC_STREAM_URL);
					program.startPlayerActivity(Music.this, 0, "Music", null);					
				}
			}
		});		
	}
		
	
	@Override
	public List<Program> onRetainNonConfigurationInstance()
	{
		return programs;
	}
	
	public void loadProgramming(String channelId, String date) 
	{		
		// Non-null only in an instance recreated after a configuration change whose predecessor
		// had already loaded programs.
		Object data = getLastNonConfigurationInstance();
		
		if (data == null)
		{
			// A non-cancelable spinner that stays up until onPostExecute.
			final ProgressDialog dialog = ProgressDialog.show(this, "", "Loading...", false);
			
			AsyncTask<String, Integer, List<Program>> task = new AsyncTask<String, Integer, List<Program> >()
			{
				@Override
				protected List<Program> doInBackground(String... params) 
				{
					// Params arrive in the order given to execute: stream URL, channel id, then
					// date, which is null when called from onResume.
					return cmds.getProgramming(params[0],params[1],params[2]);
				}

				// can use UI thread here
				protected void onPostExecute(List<Program> results) 
				{	
					programs = results;
					try 
					{
						// The dialog may no longer be attached if the activity went away during
						// the load, so dismissal is guarded and any failure is logged.
						if(dialog.isShowing()) { dialog.dismiss(); }
					}
					catch(Exception e)
					{
						Log.e(this.toString(), e.getMessage(),e);
					}	
				}
			};
			task.execute(new String[]{MUSIC_STREAM_URL,channelId,date});
		}
		else
		{
			programs = (List<Program>) data;
		}   	
	}	 
}
