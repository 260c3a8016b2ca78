package org.valnoria.mormonchannel.client.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.mormonchannel.client.android.mcws.Response;
import org.valnoria.mormonchannel.client.android.mcws.adapter.DrawableManager;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.mcws.responses.ProgrammingResponse;
import org.valnoria.mormonchannel.client.android.player.PlayerActivityInterface;
import org.valnoria.mormonchannel.client.android.player.StreamingMediaManager;
import org.valnoria.mormonchannel.client.android.player.StreamingScrubberUpdater;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.stats.StatisticsStart;
import org.valnoria.mormonchannel.client.android.util.BackgroundDrawable;
import org.valnoria.mormonchannel.client.android.util.CommonActivity;
import org.valnoria.mormonchannel.client.android.util.HeadsetStateReceiver;
import org.valnoria.mormonchannel.client.android.util.ShareActivity;
import org.valnoria.mormonchannel.client.android.util.StringUtil;

/**
 * Player handles both video and audio playback.
 * 
 */
public class Player extends CommonActivity implements PlayerActivityInterface {
	private static final long serialVersionUID = -7820049622154283283L;

	protected StreamingMediaManager manager;
	protected Handler handler;
	protected String trackingId;

	protected Bundle serviceBundle=null;
	protected String tierTitle=null;
	protected String title="";
	protected String details="";
	protected int type=StreamingService.STREAM_TYPE_CONFERENCES;
	protected Response response=null;
	protected Playable playable=null;
	protected int playIndex=0;
	protected boolean isPlaying=false;
	protected DrawableManager drawableManager;
	protected String url=null;
	protected ProgressDialog dialog=null;
	protected boolean changeSource=true;
	protected boolean isActive=false;
	protected int tempRating=0;
	protected HeadsetStateReceiver hsReceiver;
	public int headsetPluggedIn=-1;
	
	/**
	 * This keeps the current radio program title up-to-date while the
	 * app is running
	 */
	private Runnable programTracker  = new Runnable() {
	    public void run() {
	    	// Only a programming response carries a schedule; any other response leaves the
	    	// tracker idle and it is not rescheduled.
	    	if(response!=null && response instanceof ProgrammingResponse){
	    		ProgrammingResponse resp=(ProgrammingResponse)response;
	    		List<Program> programs=resp.getPrograms();
				String savedTitle=title;
				int savedIndex=playIndex;
	    		
				// Programs are assumed to be in start-time order: every program already started
				// overwrites the saved title and index, so the last started one wins.
				for(int i=0; i<programs.size(); i++){
					Program program=programs.get(i);
	    			Date now=new Date();
	    			
	    			if(program.getDate()!=null &&
								now.after(program.getDate())){
						savedTitle="Radio - "+program.getTitle();
						savedIndex=i;
					}
	    			else if(program.getDate()!=null &&
	    						now.before(program.getDate())){
	    				
	    				Log.i("MormonChannel", "Updating Program Title: "+savedTitle);
	    				title=savedTitle;
						playIndex=savedIndex;
	    				// The service bundle is kept in step so a later source change or restart
	    				// reports the current program.
	    				serviceBundle.putString("title", title);
						serviceBundle.putInt("playIndex", playIndex);
						updateTitleTextView();
						
						// Delay until the next program begins; for example a start at 14:00 seen
						// at 13:45 gives 900000 ms.
						long diff = program.getDate().getTime() - now.getTime();
	    				handler.postDelayed(programTracker, diff);
				        return;
	    			}
	    		}
	    	}
	    }
	};
	
	/**
	 * Hides the loading dialog
	 */
	private Runnable dismissDialog=new Runnable(){
	    public void run() {
	        dismissLoadingDialog();
	    }
	};
	
	/**
	 * Return the correct button resource ID based on the stream type
	 * @return button resource ID
	 */
	protected int getButtonForType(){
		// Only STREAM_TYPE_RADIO maps to the radio button and STREAM_TYPE_VIDEO to the videos
		// button; every other value, including unknown ones, maps to the audio button.
		switch(type){
		case StreamingService.STREAM_TYPE_MAGAZINES:
			return R.id.audio_button;
		case StreamingService.STREAM_TYPE_SCRIPTURES:
			return R.id.audio_button;
		case StreamingService.STREAM_TYPE_PROGRAMS:
			return R.id.audio_button;
		case StreamingService.STREAM_TYPE_CONFERENCES:
			return R.id.audio_button;
		case StreamingService.STREAM_TYPE_RADIO:
			return R.id.radio_button;
		case StreamingService.STREAM_TYPE_VIDEO:
			return R.id.videos_button;
		default:
			return R.id.audio_button;
		}
	}
	
	/**
	 * Return the correct background resource ID based on the stream type
	 * @return background resource ID
	 */
	protected int getBackgroundForType(){
		// STREAM_TYPE_RADIO and STREAM_TYPE_VIDEO share the radio background; unknown types fall
		// back to the conference background.
		switch(type){
		case StreamingService.STREAM_TYPE_MAGAZINES:
			return R.drawable.magazine_bg;
		case StreamingService.STREAM_TYPE_SCRIPTURES:
			return R.drawable.scripture_bg;
		case StreamingService.STREAM_TYPE_PROGRAMS:
			return R.drawable.programs_bg;
		case StreamingService.STREAM_TYPE_CONFERENCES:
			return R.drawable.conference_bg;
		case StreamingService.STREAM_TYPE_RADIO:
			return R.drawable.radio_bg;
		case StreamingService.STREAM_TYPE_VIDEO:
			return R.drawable.radio_bg;
		default:
			return R.drawable.conference_bg;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.share)
				.setIcon(R.drawable.menu_share);
		menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.settings)
				.setIcon(R.drawable.icon_manage);
		return true;
	}

	@Override
	public boolean selectMenuItem(int id) {
		boolean result = false;

		switch (id) {
		case MENU_SETTINGS:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			return true;
		case MENU_SHARE:
			startShareActivity();
			return true;
		}

		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return selectMenuItem(item.getItemId());
	}

	/**
	 * onCreate is where the layout is initialized, we register
	 * the headset receiver and start the stream unless it is a video
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("MormonChannel", "Player - onCreate");

		getIntentValues(getIntent());
		// Read after getIntentValues, so this extra overrides the true that method sets when the
		// stream type changes.
		changeSource=getIntent().getBooleanExtra("changeSource", true);
		
		// Called before the handler and receiver are set up; the button highlight depends on the
		// type already read from the intent.
		setLayout(R.layout.player, getButtonForType());

		handler = new Handler();
		
		hsReceiver   = new HeadsetStateReceiver();
		IntentFilter inf        = new IntentFilter();
		inf.addAction("android.intent.action.HEADSET_PLUG");
		// Unregistered in onDestroy; every registration here must be matched there, or the
		// receiver leaks.
		registerReceiver(hsReceiver, inf);

		ssConn.setBundle(serviceBundle);
		ssConn.setChange(changeSource);

		manager = StreamingMediaManager.getInstance();
		manager.setPlayerActivity(this);
		drawableManager=new DrawableManager();

		// Video is never streamed through the service, so any audio already playing is paused
		// instead.
		if(!isVideoPlayer()){
			startStream();
		}
		else{
			pauseStream();
		}
		isPlaying = !isVideoPlayer();
	}
	
	/**
	 * onResume is where all the view and listeners are initialized, we also set the title
	 * and background on the screen and schedule the loading dialog to be dismissed
	 */
	@Override
	public void onResume() {
		super.onResume();

		isActive=true;
		
		Log.d("MormonChannel", "Player - onResume");

		// The layout is rebuilt on every resume, so listeners and view state are reattached to the
		// new views below.
		setLayout(R.layout.player, getButtonForType());
		updateTitleTextView();
		updateBackground();
		
		ImageButton plBtn = (ImageButton) findViewById(R.id.player_ctrl_btn);
		plBtn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// The selected state mirrors isPlaying (see updatePlayButton), so a selected
				// button means playback is running.
				if(plBtn.isSelected()){
					pauseStream();
				}
				else{
					playStream();
				}
			}
		});
		
		ImageButton prBtn = (ImageButton) findViewById(R.id.player_prev_btn);
		prBtn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				playPrevStream();
			}
		});

		ImageButton nxBtn = (ImageButton) findViewById(R.id.player_next_btn);
		nxBtn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				playNextStream();
			}
		});

		updatePrevNextButtons();
		updatePlayButton();
		activateScrubberUpdater();
		// Ensures the loading dialog closes after 10 seconds even if the stream never reports
		// ready.
		dismissLoadingDialogDelayed(10000);
	}
	
	/**
	 * dismiss the loading dialog when the activity is no longer in front
	 */
	@Override
	protected void onPause(){
		super.onPause();
		dismissLoadingDialog();
		isActive=false;
	}
	
	/**
	 * Handle the new intent here
	 * @param intent
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Read before getIntentValues, which may force changeSource to true on a type change; this
		// flag alone decides whether anything restarts.
		boolean change=intent.getBooleanExtra("changeSource",true);

		getIntentValues(intent);
		setIntent(intent);

		if(change){
			ssConn.setBundle(serviceBundle);
			ssConn.setChange(changeSource);
			stopStream();
			if(!isVideoPlayer()){
				// playNewPlayable only restarts when the item differs from the current one;
				// startStream then follows so an unchanged item is still started.
				if(playable!=null){
					playNewPlayable(playable);
					startStream();
				}
				else if(ssConn!=null && ssConn.getService()!=null){
					startStream();
				}
			}
		}
	}
	
	/**
	 * Clean up any objects
	 */
	@Override
	public void onDestroy(){
		Log.d("MormonChannel", "Player - onDestroy");

		if(manager!=null){
			// Clears the singleton's references to this activity so it does not hold a destroyed
			// activity.
			manager.setPlayerDisplay(null);
			manager.setPlayerActivity(null);
			manager=null;
		}
	
		if(hsReceiver!=null){
		    unregisterReceiver(hsReceiver);
			hsReceiver=null;
		}
		super.onDestroy();
	}
	
	/**
	 * Make sure the SeekBar is updated with the current stream progress
	 */
	protected void activateScrubberUpdater(){
		SeekBar scrubber = (SeekBar) findViewById(R.id.player_seekbar);
		if(scrubber!=null){
			// A new updater is posted on every call; this runs on each resume, play and stream
			// start.
			StreamingScrubberUpdater scrubberUpdate = new StreamingScrubberUpdater(handler, manager, scrubber);
			handler.post(scrubberUpdate);
		}
	}
	
	/**
	 * Make sure to start up the tracker if the playlist is from the radio
	 */
	protected void activateTracker(){
		if(type==StreamingService.STREAM_TYPE_RADIO){
			// Removed first so repeated calls never leave two tracker loops running.
			handler.removeCallbacks(programTracker);
			handler.post(programTracker);
		}
	}
	
	/**
	 * get the intent extras from the bundle object
	 * @param intent
	 */
	public void getIntentValues(Intent intent){
		// Requires a "bundle" extra; without it the next line throws a NullPointerException.
		serviceBundle = intent.getBundleExtra("bundle");
		response = (Response) serviceBundle.getSerializable("response");
		playable = (Playable) serviceBundle.getSerializable("itemToPlay");

		title=serviceBundle.getString("title");
		tierTitle=serviceBundle.getString("tierTitle");
		url = serviceBundle.getString("mediaUrl");
		playIndex=serviceBundle.getInt("playIndex", 0);
		
		int newType=serviceBundle.getInt("streamType", StreamingService.STREAM_TYPE_CONFERENCES);
		// A type change forces a source change even if the intent asked not to change it.
		if(type != newType){
			changeSource=true;
		}
		type = newType;
	}
	
	/**
	 * update title and details
	 */
	public void updateTitleTextView(){
		details=StringUtil.getItemDetails(playable);
		TextView tv = (TextView) findViewById(R.id.player_title);
		TextView dv = (TextView) findViewById(R.id.player_details);
		if(tv!=null && dv!=null){
			tv.setText(title);
			dv.setText(details);
		}
	}
	
	/**
	 * update background
	 */
	public void updateBackground(){
		View v=findViewById(R.id.player_layout);
		BackgroundDrawable bg=new BackgroundDrawable(v, getBackgroundForType());
		// Assumes player_layout exists in the current layout; there is no null check here, unlike
		// the other views.
		v.setBackgroundDrawable(bg);
		
		View top = findViewById(R.id.player_top_area);
		if(isVideoPlayer() && top!=null){
			// STREAM_TYPE_VIDEO is assumed to always carry a Video; any other Playable throws
			// ClassCastException.
			Video vid =(Video)playable;
			String picUrl = vid.getImage();
			drawableManager.fetchBackgroundDrawableOnThread(picUrl, top);
		}
	}
	
	/**
	 * show the play/pause state on the play button
	 */
	public void updatePlayButton(){
		ImageButton plBtn = (ImageButton) findViewById(R.id.player_ctrl_btn);
		if(plBtn!=null){
			plBtn.setSelected(isPlaying);
		}
	}
	
	/**
	 * hide the prev/next button if navigation not possible
	 */
	public void updatePrevNextButtons(){
		ImageButton prBtn = (ImageButton) findViewById(R.id.player_prev_btn);
		ImageButton nxBtn = (ImageButton) findViewById(R.id.player_next_btn);
		if(prBtn!=null && nxBtn!=null){
			// Radio has no list to step through, and without a response there is nothing to
			// navigate.
			if(type==StreamingService.STREAM_TYPE_RADIO || response==null){
				prBtn.setVisibility(View.INVISIBLE);
				nxBtn.setVisibility(View.INVISIBLE);
			}
			else{
				if(playIndex>0){
					prBtn.setVisibility(View.VISIBLE);
				}
				else{
					prBtn.setVisibility(View.INVISIBLE);
				}
				// For example, a list of 5 items shows next only for indexes 0 through 3.
				if(playIndex<response.getList().size()-1){
					nxBtn.setVisibility(View.VISIBLE);
				}
				else{
					nxBtn.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * re-set the title
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * re-set the type, which activates different features
	 * @param type
	 */
	public void setStreamType(int type) {
		this.type = type;
	}

	/**
	 * allow the stream to start
	 */
	public void startStream() {
		dismissLoadingDialogDelayed(10000);

		if(url!=null){
			Log.d("Player","Start stream: "+url);
			// Without a source change, playback just resumes on the existing service stream.
			// Exceptions fall through to a full start.
			if(!changeSource){
				try{
					// This compares string contents.
					if(url.equals(ssConn.getCurrentStreamUrl())){
						playStream();
						return;
					}
				} 
				catch (Exception e) {
					Log.e(toString(), e.getMessage(), e);
				}
			}
			else{
				// Consumed here so that only this start reloads the source.
				changeSource=false;
			}
			isPlaying = !isVideoPlayer();
			updatePlayButton();

			if(!isVideoPlayer()){
				new StartStreamAsync().execute();
			}
		}
	}
	
	/**
	 * allow the stream to pause
	 */
	public void pauseStream(){
		ssConn.pauseStream();
		handler.removeCallbacks(programTracker);
		isPlaying = false;
		updatePlayButton();
	}
	
	/**
	 * allow the stream to start playing
	 */
	public void playStream(){
		ssConn.playStream();
		activateScrubberUpdater();
		activateTracker();
		isPlaying = !isVideoPlayer();
		updatePlayButton();
	}
	
	/**
	 * Stop the stream
	 */
	public void stopStream() {
		ssConn.stopStream();
		handler.removeCallbacks(programTracker);
		isPlaying = false;
		updatePlayButton();
	}
	
	/**
	 * attempt to move to the previous stream
	 */
	public void playPrevStream(){
		if(type!=StreamingService.STREAM_TYPE_RADIO && playIndex>0 && response!=null){
			playIndex--;
			// The list elements are assumed to be Playable.
			Playable p = (Playable) response.getList().get(playIndex);
			playNewPlayable(p);
			updatePrevNextButtons();
		}
	}
	
	/**
	 * attempt to move to the next stream
	 */
	public void playNextStream(){
		if(type!=StreamingService.STREAM_TYPE_RADIO && response!=null && playIndex<response.getList().size()-1){
			playIndex++;
			Playable p = (Playable) response.getList().get(playIndex);
			playNewPlayable(p);
			updatePrevNextButtons();
		}
	}
	
	/**
	 * play a new stream
	 * @param p
	 */
	public void playNewPlayable(Playable p){
		// Does nothing when no item is current yet or when the same item is given again.
		if(playable!=null && !playable.equals(p)){
			stopStream();
			playable=p;
			url=playable.getPreferredUrl();
			title=playable.getTitle();
			if(tierTitle!=null){
				title=tierTitle+" - "+title;	
			}
			// Forces startStream to load the new URL rather than resume the old one.
			changeSource=true;
	
			// The service reads these bundle keys when the source changes, so they must match the
			// new item.
			serviceBundle.putString("mediaUrl", url);
			serviceBundle.putString("title", title);
			serviceBundle.putInt("playIndex", playIndex);
			serviceBundle.putSerializable("itemToPlay", playable);
	
			updateTitleTextView();
			startStream();
		}
	}
	
	/**
	 * check the service for a playing status
	 * @return The current playing service status
	 */
	public boolean isServicePlaying() {
		return ssConn.isServicePlaying();
	}
	
    /**
     * indicate use in activities where video is playing
     */
	@Override
	public Boolean isVideoPlayer() {
		// STREAM_TYPE_VIDEO marks video; every other type is treated as audio.
		return (type==StreamingService.STREAM_TYPE_VIDEO);
	}
		
	/**
	 * display loading dialog
	 */
	@Override
	public void displayLoadingDialog(){
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}
		dialog=ProgressDialog.show(this, "", "Loading...", false);
		dialog.setCancelable(true);
	}
	
	/**
	 * dismiss the Loading Dialog after the given delay
	 */
	public void dismissLoadingDialogDelayed(int milliseconds){
		// Only one pending dismissal is kept; each call restarts the countdown.
		handler.removeCallbacks(dismissDialog);
		handler.postDelayed(dismissDialog, milliseconds);
	}
	
	/**
	 * dismiss the Loading Dialog
	 */
	@Override
	public void dismissLoadingDialog(){
		try{
			if(dialog!=null && dialog.isShowing()){
				dialog.dismiss();
			}
		}
		catch(Exception e){
			Log.e(toString(),e.getMessage(),e);
		} 
		// Cleared even if dismiss threw, so the next dialog starts fresh.
		dialog=null;
	}
	
	/**
	 * This asynchronous task starts the stream off the UI thread
	 */
	private class StartStreamAsync extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPreExecute() {
		}
		@Override
		protected Void doInBackground(Void... unused) {
			Void result=null;
			try {
				// When the service is not bound, rebinding starts it with the bundle set earlier;
				// otherwise the source is switched in place.
				if(ssConn!=null && ssConn.getService()==null){
					ssConn.rebindService();
				}
				else{
					ssConn.changeSource(serviceBundle);
				}
				// Throws if playable is null; the catch logs it and stats and tracking are
				// skipped.
				int id=playable.getID();
				StatisticsStart statStart=new StatisticsStart();
				statStart.execute(type,id,Player.this);
				ssConn.setTrackingId(id);
			} catch (Exception e) {
				Log.e(Player.this.toString(),e.getMessage(),e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after the source is set, so the scrubber and radio tracker
			// start against the new stream.
			activateScrubberUpdater();
			activateTracker();
		}
		
	}
	
	/**
	 * share activity creates the stuff we want to send
	 * @return Bundle to send to facebook
	 */
	protected Bundle doFacebookPost(){
        final Bundle 	params 		= new Bundle();
		JSONObject 		attachment 	= new JSONObject();

		try { 
			String mainUrl = "http://radio.channel.example/";
	        String action1 = "listening to";
	        String action2 = "Listen";
	        String videoID = null;
			String mediaTitle = title;
			String mediaDescription = "";
			if(playable!=null) mediaDescription = playable.getDescription();
			String pic = "http://www.channel.example/images/channel-logo-white.jpg";

			if(isVideoPlayer()){
				action1 = "watching";
				action2 = "Watch";
				// Only video has an ID here; it selects the flash media entry below instead of the
				// image.
				videoID = ((Video) playable).getYouTubeId();
				mediaTitle = playable.getTitle();
				String vidpic = ((Video) playable).getImage();
				if(vidpic!=null && vidpic.length()>0){
					pic = vidpic;
				}
			}

			attachment.put("name", mediaTitle);
		    attachment.put("href", url);
		    attachment.put("caption", "{*actor*} is " + action1 + " Mormon Channel for Android");
		    attachment.put("description", mediaDescription);

			JSONArray media = new JSONArray();
			if(videoID!=null){
				// The ID and strings are joined into the JSON text as they are, so a quote in them
				// makes it invalid and the catch below leaves the attachment partly filled.
				media.put(new JSONObject("{\"type\":\"flash\",\"swfsrc\":\"http://www.youtube.com/v/"+videoID+"\",\"imgsrc\":\"http://img.youtube.com/vi/"+videoID+"/0.jpg\"}"));
			}
			else{
				media.put(new JSONObject("{\"type\":\"image\",\"src\":\""+pic+"\",\"href\":\""+mainUrl+"\"}"));
			}
			attachment.put("media", media);
	       
	        attachment.put("properties", new JSONObject("{\"Visit\":{\"text\":\""+mainUrl+"\",\"href\":\""+mainUrl+"\"},\""+action2+"\":{\"text\":\""+mediaTitle+"\",\"href\":\""+url+"\"}}"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Still sent when JSON building fails partway; it then holds whatever keys were added
		// before the error.
		Log.d(getClass().getSimpleName(), "JSON:"+attachment.toString());
		
        params.putString("attachment", attachment.toString());
        return params;
	}
	
	/**
	 * starts an activity with a bundle that we created
	 */
	protected void startShareActivity(){
		Bundle fbParams = doFacebookPost();
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("facebook_params", fbParams);
		intent.putExtra("full_url", url);
		if(isVideoPlayer()){
			// A short link is supplied only for video.
			intent.putExtra("tiny_url", ((Video)playable).getPreferredTinyUrl());
		}
		startActivity(intent);
	}
}
