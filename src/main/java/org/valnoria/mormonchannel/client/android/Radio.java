/*
 * Shows the on-air schedule for one of two live audio streams (talk or music), lets the user
 * switch between them, and plays or pauses through the `ssConn` service connection. `onCreate`
 * wires the buttons and headset receiver, picks the stream named by the launching intent, and
 * builds `serviceBundle` in `initStreamingMediaService`, which must happen before any play action
 * writes into that bundle. `onResume` loads the schedule and starts `ProgramTracker`, which
 * re-highlights the current program as start times pass. `startStream` and `changeStream` fill the
 * bundle with the active stream's URL and title, and `StartStreamAsync` hands it to the service
 * off the UI thread. One `Handler` carries the tracker, the buffering poll and the delayed dialog
 * dismissal, while `isPlaying` and `updatePlayButton` keep the play button's selected state in
 * step with the service.
 */
package org.valnoria.mormonchannel.client.android;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.valnoria.mormonchannel.client.android.mcws.adapter.ProgrammingAdapter;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Program;
import org.valnoria.mormonchannel.client.android.player.PlayerActivityInterface;
import org.valnoria.mormonchannel.client.android.player.StreamingMediaManager;
import org.valnoria.mormonchannel.client.android.player.StreamingService;
import org.valnoria.mormonchannel.client.android.stats.StatisticsStart;
import org.valnoria.mormonchannel.client.android.util.CommonActivity;
import org.valnoria.mormonchannel.client.android.util.HeadsetStateReceiver;

public class Radio extends CommonActivity implements AdapterView.OnItemClickListener, PlayerActivityInterface, Serializable
{
  private static final long serialVersionUID = 9189867558552886423L; 
  public static final String RADIO_STREAM_URL = "http://stream.example/talk";
  public static final String MUSIC_STREAM_URL = "http://stream.example/music";
  List<Program> programs = null;
  /**
   * Index into `programs` of the program on air, taken from the adapter after a fetch; the tracker
   * starts its scan here and `StartStreamAsync` reports this program's ID.
   */
  private int selectedProgramIndex = 0;
  protected HeadsetStateReceiver hsReceiver;
  protected StreamingMediaManager manager;
  protected Bundle serviceBundle;
  /**
   * True when the next `startStream()` must hand a new source to the service instead of resuming;
   * `startStream()` clears it on first use.
   */
  protected boolean changeSource;
  /**
   * Drives the play button's selected state; `updatePlayButton` overwrites it from the service
   * whenever the service holds the active stream.
   */
  protected boolean isPlaying;
  /**
   * Created during construction, so every runnable posted here runs on the thread that built the
   * activity.
   */
  private transient Handler handler = new Handler();
  private Runnable programTracker = new ProgramTracker();
  protected boolean isActive = false;
  protected transient ProgressDialog dialog;
  /**
   * The third argument is the channel, passed to `loadProgramming` as `inputs[1]`; because both
   * streams have a non-null channel, their schedules are fetched from `cmds` rather than built by
   * `makeProgramList`.
   */
  protected Stream radio = new Stream(RADIO_STREAM_URL, "Radio", "5");
  protected Stream music = new Stream(MUSIC_STREAM_URL, "Music", "6");
  /**
   * The stream the play button, `startStream()` and `updatePlayButton` act on; it stays null until
   * `onCreate` matches the intent's URL or `initStreamingMediaService` falls back to `radio`.
   */
  protected Stream active;
  private class Stream
  {
    String url;
    String title;
    String channel;
    Stream(String url, String title, String channel)
    {
      this.url = url;
      this.title = title;
      this.channel = channel;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    setLayout(R.layout.radio, R.id.radio_button);
    
    activateRadioView("5");
    
    Button musicBtn = (Button) findViewById(R.id.source_music_btn);
    musicBtn.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        changeStream(music);
      }
    });
    
    Button radioBtn = (Button) findViewById(R.id.source_talk_btn);
    radioBtn.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        changeStream(radio);
      }
    });

    hsReceiver = new HeadsetStateReceiver();
    IntentFilter inf = new IntentFilter();
    inf.addAction(Intent.ACTION_HEADSET_PLUG);
    registerReceiver(hsReceiver, inf);

    // The launching bundle picks the first stream by URL, ignoring case; a missing bundle or an
    // unmatched URL leaves `active` null for the fallback below.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    if (bundle != null)
    {
      String url = bundle.getString("mediaUrl");
      if (RADIO_STREAM_URL.equalsIgnoreCase(url))
      {
        active = radio;
      }
      else if (MUSIC_STREAM_URL.equalsIgnoreCase(url))
      {
        active = music;
      }
    }
    // Must run after `active` is resolved above, since it only fills in a default when `active` is
    // still null.
    initStreamingMediaService();
  }

  protected void onResume()
  {
    super.onResume();

    loadProgramming(active, null);
    
    // Restarts the schedule tracker; `activateTracker` removes any pending run first, so the
    // tracker is never queued twice.
    activateTracker();
    
    setNavigationButtonSelection(R.id.radio_button);
    
    // Ensures any loading dialog closes within 10 seconds even if loading never finishes.
    dismissLoadingDialogDelayed(10000);
    
    isActive = true;
    
    updatePlayButton();
  }

  protected void activateTracker()
  {
    handler.removeCallbacks(programTracker);
    handler.post(programTracker);
  }

  protected void onPause()
  {
    super.onPause();
    
    // Stops schedule tracking while the screen is hidden; `onResume` starts it again.
    handler.removeCallbacks(programTracker);
    isActive = false;
  }

  private void activateRadioView(String channelID)
  {
    // streaming list
    ListView radioView = (ListView) findViewById(R.id.radio_content_list);
    radioView.setOnItemClickListener(this);

    // time zone text
    TextView timeZoneText = (TextView) findViewById(R.id.timezone_text);
    timeZoneText.setText("On Air Today  " + DateFormatter.getDateFormatter().getTimeZone(new Date()));

    // play/pause button
    final ImageButton playButton = (ImageButton) findViewById(R.id.radio_ctrl_btn);
    playButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The button's selected state mirrors `isPlaying` (set in `updatePlayButton`), so a
        // selected button means a tap pauses.
        if (playButton.isSelected())
        {
          pauseStream();
        }
        else
        {
          startStream(active);
        }
      }
    });
  }

  @Override
  public List<Program> onRetainNonConfigurationInstance()
  {
    return programs;
  }

  public void loadProgramming(final Stream stream, final String date)
  {
    Object data = getLastNonConfigurationInstance();
    final long start = System.currentTimeMillis();
    
    // Retained data exists only just after a configuration change; in that case the list is shown
    // without a fetch and `selectedProgramIndex` keeps its old value.
    if (data == null)
    {
      AsyncTask<String, Integer, List<Program>> task = new AsyncTask<String, Integer, List<Program>>()
      {
        protected List<Program> doInBackground(final String... inputs)
        {
          // Inputs arrive in the order given at `execute`: URL, channel, date. A null channel
          // gives a one-item placeholder list; otherwise the schedule is fetched with all three.
          if (inputs[1] == null)
          {
            return makeProgramList(stream); 
          }
          else
          {
            return cmds.getProgramming(inputs[0], inputs[1], inputs[2]);
          }
        }

        protected void onPostExecute(List<Program> result)
        {
          // Runs on the UI thread; replacing `programs` here is what the tracker and
          // `StartStreamAsync` later read.
          programs = result;
          ListView listView = (ListView) findViewById(R.id.radio_content_list);
          ProgrammingAdapter adapter = new ProgrammingAdapter(Radio.this, result);
          listView.setAdapter(adapter);
          try
          {
            dismissLoadingDialog();
          }
          catch (Exception e)
          {
            Log.e(this.toString(), e.getMessage(), e);
          }
          
          // The adapter decides which row is current, and the list scrolls to that row.
          selectedProgramIndex = adapter.getCurrentProgramIndex();
          listView.setSelection(selectedProgramIndex); 
          listView.setSelected(true);
          
          Log.i("time to load in ms", Long.toString(System.currentTimeMillis() - start));
        }
      };
  
      task.execute(stream.url, stream.channel, date);
    }
    else
    {
      programs = (List<Program>) data;
      ListView radioView = (ListView) findViewById(R.id.radio_content_list);
      radioView.setAdapter(new ProgrammingAdapter(this, programs));
    }
  }

  public List<Program> makeProgramList(Stream stream)
  {
    // Placeholder entry with ID 0, titled from the stream, e.g. "Radio Channel Programming".
    Program program = new Program(0, stream.title + " Channel Programming", "", "", "", "");
    List<Program> pList = new ArrayList<Program>();
    pList.add(program);
    return pList;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Rows are cast to `Displayable` and forwarded to `onItemSelected`, whose body here is empty.
    Displayable item = (Displayable) parent.getItemAtPosition(position);
    onItemSelected(item, position);
  }

  public void onItemSelected(Displayable item, int position)
  {
  }

  protected boolean showMenuPause()
  {
    // Makes the menu offer Pause while the service reports it is playing.
    return isServicePlaying();
  }

  public void initStreamingMediaService()
  {
    if (active == null)
    {
      active = radio;
    }
    
    // Marks the first `startStream()` as a source change, so it goes through `StartStreamAsync`
    // rather than resuming.
    changeSource = true;
    Intent intent = getIntent();
    // Initial service settings: radio stream type, play index 0, empty response; `startStream()`
    // later writes `mediaUrl` and `title` from `active` into this same bundle.
    serviceBundle = new Bundle();
    serviceBundle.putInt("streamType", StreamingService.STREAM_TYPE_RADIO);
    serviceBundle.putString("tierTitle", "");
    serviceBundle.putString("title", "Radio");
    serviceBundle.putInt("playIndex", 0);
    serviceBundle.putSerializable("response", null);
    
    // The same bundle and flag go into the activity's intent and to `ssConn`.
    intent.putExtra("bundle", serviceBundle);
    intent.putExtra("changeSource", changeSource);
    ssConn.setBundle(serviceBundle);
    ssConn.setChange(changeSource);
    manager = StreamingMediaManager.getInstance();
    // Registers with the shared manager; `onDestroy` clears the registration.
    manager.setPlayerActivity(this);
  }

  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // A missing extra counts as true, so a relaunch without the flag stops playback and, if the
    // service is bound, restarts the talk stream whatever stream was active.
    boolean change = intent.getBooleanExtra("changeSource", true);
    setIntent(intent);
    if (change)
    {
      ssConn.setBundle(serviceBundle);
      ssConn.setChange(changeSource);
      stopStream();
      if (ssConn != null && ssConn.getService() != null)
      {
        startStream(radio);
      }
    }
  }

  public void onDestroy()
  {
    Log.d("MormonChannel", "Player - onDestroy");
    if (manager != null)
    {
      // Detaches this activity from the shared manager so the manager stops pointing at a
      // destroyed activity.
      manager.setPlayerDisplay(null);
      manager.setPlayerActivity(null);
      manager = null;
    }
    
    if (hsReceiver != null)
    {
      // Undoes the registration made in `onCreate`; nulling the field keeps a second call from
      // unregistering again.
      unregisterReceiver(hsReceiver);
      hsReceiver = null;
    }
    
    super.onDestroy();
  }

  public void showBuffering()
  {
    final View bufferingView = findViewById(R.id.radio_buffering_progress);
    
    // While `ssConn` reports buffering, shows the spinner and repeats this check every 500 ms; the
    // first check that finds no buffering hides the spinner and ends the polling.
    if ((ssConn != null) && ssConn.isBuffering())
    {
      handler.postDelayed( new Runnable()
      {
        public void run()
        {
          bufferingView.setVisibility(View.VISIBLE);
          showBuffering();
        }
        
      }, 500);
    }
    else
    {
      bufferingView.setVisibility(View.GONE);
    }
  }

  public void startStream(Stream stream)
  {
    String url = getLoadedUrl();
    
    // Resumes via `startStream()` only when the service's current URL is the same `String` object
    // as this stream's URL and the service does not ask for a restart; otherwise `changeStream`
    // stops, reloads and starts afresh.
    if ((url != null) && (stream.url == url) && !ssConn.shouldRestartRadio())
    {
      startStream();
    }
    else
    {
      changeStream(stream);
    }
  }
  
  public void startStream()
  {
    dismissLoadingDialogDelayed(10000);
    
    // Both defined streams have a URL, so this passes for them.
    if (active.url != null)
    {
      // `StartStreamAsync` passes this bundle to the service, so it must carry the active stream
      // before the task starts.
      serviceBundle.putString("mediaUrl", active.url);
      serviceBundle.putString("title", active.title);
      
      showBuffering();
      
      Log.d("Player", "Start stream: " + active.url);
  
      // The first start after a source change consumes the flag and always launches the task;
      // later starts just resume when the service already holds this exact URL object.
      if (changeSource)
      {
        changeSource = false;
      }
      else
      {
        try
        {
          if (active.url == ssConn.getCurrentStreamUrl())
          {
            playStream();
            return;
          }
        }
        catch (Exception e)
        {
          Log.e(this.toString(), e.getMessage(), e);
        }
      }
      // Set before the background task so the button shows the playing state at once.
      isPlaying = true;
      updatePlayButton();
      new StartStreamAsync().execute();
    }
  }

  private class StartStreamAsync extends AsyncTask<Void, Void, Void> implements Serializable
  {
    private static final long serialVersionUID = 7488863641845454883L;
    
    protected Void doInBackground(Void... unused)
    {
      try
      {
        // Rebinds when the service is not connected, otherwise switches it to the bundle's source;
        // this runs off the UI thread.
        if (ssConn != null && ssConn.getService() == null)
        {
          ssConn.rebindService();
        }
        else
        {
          ssConn.changeSource(serviceBundle);
        }
        
        // Reports statistics only for an index inside the list; e.g. the one-item placeholder list
        // with index 0 passes, and its ID 0 is sent.
        if (programs!= null && (selectedProgramIndex >= 0) && (selectedProgramIndex < programs.size()))
        {
          final Program program = programs.get(selectedProgramIndex);
          int id = program.getID();
          // Records a radio start for the selected program's ID and gives the service the same ID
          // for tracking.
          StatisticsStart statStart = new StatisticsStart();
          statStart.execute(StreamingService.STREAM_TYPE_RADIO, id, Radio.this);
          ssConn.setTrackingId(id);
        }
      }
      catch (Exception e)
      {
        // Failures are only logged; `onPostExecute` still restarts the tracker.
        Log.e(Radio.this.toString(), e.getMessage(), e);
      }
      return null;
    }
    
    protected void onPostExecute(Void unused)
    {
      // Runs on the UI thread once the start attempt ends; this restarts the tracker that
      // `stopStream` removed during `changeStream`.
      activateTracker();
    }

  }

  public void pauseStream()
  {
    ssConn.pauseStream();
    // Tracking is halted while paused; `playStream` resumes it.
    handler.removeCallbacks(programTracker);
    isPlaying = false;
    updatePlayButton();
  }

  public void playStream()
  {
    ssConn.playStream();
    activateTracker();
    // `isVideoPlayer()` here returns false, so this sets `isPlaying` to true.
    isPlaying = !isVideoPlayer();
    updatePlayButton();
  }

  public void stopStream()
  {
    ssConn.stopStream();
    handler.removeCallbacks(programTracker);
    isPlaying = false;
    updatePlayButton();
  }

  public void changeStream(Stream stream)
  {
    // The order matters: stop the old stream, flag a source change, reset the play index, switch
    // `active`, then reload and start, because `startStream()` reads `active` and `changeSource`.
    stopStream();
    changeSource = true;
    serviceBundle.putInt("playIndex", 0);
    active = stream;
    loadProgramming(stream, null);
    startStream();
  }

  public boolean isServicePlaying()
  {
    return ssConn.isServicePlaying();
  }

  public void updatePlayButton()
  {
    // When the service holds the active stream (same `String` object), its playing or buffering
    // state decides the button; otherwise the local `isPlaying` stands.
    if (active.url == ssConn.getCurrentStreamUrl())
    {
      isPlaying = (ssConn.isServicePlaying() || ssConn.isBuffering());
    }

    ImageButton plBtn = (ImageButton) findViewById(R.id.radio_ctrl_btn);
    // `findViewById` returns null when the layout lacks this button.
    if (plBtn != null)
    {
      plBtn.setSelected(isPlaying);
    }
  }

  public String getLoadedUrl()
  {
    return ssConn.getCurrentStreamUrl();
  }

  public boolean isLoadedUrl(String url)
  {
    boolean isLoaded = false;
    
    // A null URL or one shorter than three characters counts as not loaded; otherwise it compares
    // by value against the service's URL.
    if ((url != null) && (url.length() >= 3))
    {
      String loadedUrl = getLoadedUrl();
      isLoaded = (loadedUrl == null) ? false : url.equals(loadedUrl);
    }
    
    return isLoaded;
  }

  public void onServiceConnected(ComponentName name, IBinder service)
  {
    super.onServiceConnected(name, service);
    // Refreshes the button once the service is bound and its state can be read.
    updatePlayButton();
  }
  
  private class ProgramTracker implements Runnable, Serializable
  {
    private static final long serialVersionUID = -3763750917628710553L;

    public void run() 
    {
      // Finds the first program, from the current selection on, whose start is still ahead,
      // selects the row before it, and sleeps until that start. E.g. if now is 10:15 and index 3
      // starts at 10:30, row 2 is selected and the tracker reruns in 900000 ms. If nothing lies
      // ahead, it does not repost.
      if (programs != null)
      {
        for (int i = selectedProgramIndex; i < programs.size(); i++)
        {
          Program program = programs.get(i);
          Date now = new Date();
          if ((program.getDate() != null) && (now.before(program.getDate())))
          {
            Log.e("MDR", "Updating View");
            ListView radioView = (ListView) findViewById(R.id.radio_content_list);
            ProgrammingAdapter adapter = new ProgrammingAdapter(Radio.this, programs);
            radioView.setAdapter(adapter);
            radioView.setSelection(i - 1);
    
            long sleepTime = program.getDate().getTime() - now.getTime();
            handler.postDelayed(this, sleepTime);
            break;
          }
        }
      }
      else
      {
        // The schedule has not loaded yet, so the tracker checks again in 5 seconds.
        handler.postDelayed(this, 5000);
      }
    }
  }

  public void dismissLoadingDialog()
  {
    try 
    {
      // Dismissal errors are only logged, and the field is cleared in every case, so later calls
      // do nothing.
      if (dialog != null && dialog.isShowing())
      {
        dialog.dismiss();
      }
    } 
    catch (Exception e)
    {
      Log.e(this.toString(), e.getMessage(), e);
    }
    dialog = null;
  }
  
  public void displayLoadingDialog()
  {
    // Shows a non-cancelable progress dialog and keeps it so `dismissLoadingDialog` can close it.
    dialog = ProgressDialog.show(this, "", "Loading...", false);
  }
  
  public void dismissLoadingDialogDelayed(int milliseconds)
  {
    // Replaces any pending dismissal, so the delay counts from the latest call.
    handler.removeCallbacks(dismissDialog);
    handler.postDelayed(dismissDialog, milliseconds);
  }
  
  private Runnable dismissDialog = new DismissDialog();
  
  private class DismissDialog implements Runnable, Serializable
  {
    private static final long serialVersionUID = -4070668956467900214L;

    public void run() 
    {
      dismissLoadingDialog();
    }
  }

  public Boolean isVideoPlayer()
  {
    return false;
  }
    
  public boolean selectMenuItem(int id)
  {
    boolean handled = false;
    // play/pause menu item
    if (id == MENU_PAUSE_PLAY)
    {
      // The toggle is decided from the service's state, and buffering counts as playing.
      boolean serviceIsPlaying = (ssConn.isServicePlaying() || ssConn.isBuffering());
      
      if (serviceIsPlaying)
      {
        pauseStream();
      }
      else
      {
        playStream();
      }
      
      if (active.url == ssConn.getCurrentStreamUrl())
      {
        // Sets the toggled state; `updatePlayButton` then re-reads the service, which can overrule
        // this value.
        isPlaying = !serviceIsPlaying;
        updatePlayButton();
      }

      handled = true;
    }
    else
    {
      // Any other menu ID goes to the parent activity.
      handled = super.selectMenuItem(id);
    }
    return handled;
  }
}
