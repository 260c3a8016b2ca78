/*
 * Runs a full-screen audio player that mirrors and controls a shared media playlist manager.
 * onCreate binds the add-to-stack argument and the injected services, and onCreateView binds the
 * views and seeds them from the manager's current item, state and neighbours. Between onResume and
 * onPause the fragment receives bus events and playlist and progress callbacks. These go through
 * private helpers that toggle the spinner, controls, seek bar, labels and image. User input flows
 * the other way: clicks and seek-bar drags call the manager's invoke methods or post bus events,
 * while the dragging and prepared flags gate progress updates and seek input.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import javax.inject.Inject;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.BackEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.LiveAudioInfoEvent;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.animation.TopViewHideAnimation;
import org.valnoria.media.ui.mobile.animation.TopViewShowAnimation;
import org.valnoria.media.ui.mobile.dialog.PurchaseDialogFragment;
import org.valnoria.media.ui.mobile.widget.LdsSeekBar;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.TimeUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.resources.util.LdsDrawableUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;
import pocketbus.Subscribe;
import pocketbus.ThreadMode;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class AudioPlayerFragment extends Fragment
		implements SeekBar.OnSeekBarChangeListener, PlaylistListener<MediaPlaylistItem>, ProgressListener {

	/**
	 * Same key the bundle adapter reads in bindArguments; newInstance writes it, and the adapter
	 * throws if it is missing.
	 */
	protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

	// Fields
	@BindArgument(ARG_ADD_TO_STACK)
	boolean addToStack;
	/**
	 * True from onStartTrackingTouch until onStopTrackingTouch; while set, onProgressUpdated
	 * leaves the seek bar and time labels alone so the thumb stays under the user's finger.
	 */
	private boolean dragging = false;
	/**
	 * Set by onPlaybackStateChanged, true only for PLAYING or PAUSED; while false, user moves on
	 * the seek bar are snapped back to originalProgress.
	 */
	private boolean prepared = false;
	/**
	 * Seek-bar progress captured when a drag starts, used to undo moves while unprepared; reset to
	 * -1 when the drag ends.
	 */
	private int originalProgress;
	/**
	 * Last progress accepted from the user during a drag; onStopTrackingTouch hands it to
	 * invokeSeekEnded.
	 */
	private int seekPosition;
	private Unbinder unbinder;
	private RequestManager glideRequestManager;
	/**
	 * Catalog record found for the current playlist item in updateDisplay; null when there is no
	 * item or no match, in which case share, download and info are hidden.
	 */
	@Nullable
	private ItemQuery currentItemQuery;
	/**
	 * Latest non-empty live audio info from the bus, or null; supplies the title, subtitle and
	 * purchase URL for the buy dialog.
	 */
	@Nullable
	private LiveAudioInfoEvent currentLiveAudioInfoEvent;

	// Views
	@BindView(R.id.background_image)
	ImageView backgroundImageView;

	@BindView(R.id.audio_player_buy_button)
	View buyButton;

	@BindView(R.id.audio_player_loading_spinner)
	ProgressBar loadingSpinner;

	@BindView(R.id.audio_player_track_title)
	TextView trackTitle;

	@BindView(R.id.audio_player_track_subtitle)
	TextView trackSubtitle;

	@BindView(R.id.seek_bar)
	LdsSeekBar seekBar;

	@BindView(R.id.current_time)
	TextView currentTime;

	@BindView(R.id.end_time)
	TextView endTime;

	@BindView(R.id.audio_player_previous_button)
	ImageButton previousButton;

	@BindView(R.id.audio_player_play_pause_button)
	ImageButton playPauseButton;

	@BindView(R.id.audio_player_next_button)
	ImageButton nextButton;

	@BindView(R.id.audio_player_download_button)
	ImageButton downloadButton;

	@BindView(R.id.audio_player_share_button)
	ImageButton shareButton;

	@BindView(R.id.audio_player_back_button)
	ImageButton backButton;

	@BindView(R.id.track_description)
	TextView trackDescription;

	@BindView(R.id.audio_player_info_button)
	View infoButton;

	@BindView(R.id.audio_player_description_container)
	View descriptionContainer;

	// Injected
	@Inject
	LocationStackManager stackManager;
	@Inject
	MediaPlaylistManager mediaPlaylistManager;
	@Inject
	AsyncUtil<Void> voidAsyncUtil;
	@Inject
	TimeUtil timeUtil;
	@Inject
	Bus bus;
	@Inject
	Prefs prefs;
	@Inject
	ExternalIntents externalIntents;
	@Inject
	ItemQueryManager itemQueryManager;
	@Inject
	TypeUtil typeUtil;
	@Inject
	ImageUtil imageUtil;

	// Factory
	public static Fragment newInstance(boolean addToStack) {
		// Arguments survive fragment re-creation, and the generated adapter throws when this key
		// is absent, so every instance should come from here.
		Fragment f = new AudioPlayerFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARG_ADD_TO_STACK, addToStack);
		f.setArguments(args);
		return f;
	}

	// Fragment Lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments and dependencies are bound before any view work; the Glide manager is tied to
		// this fragment so its image loads follow the fragment's lifecycle.
		PocketKnife.bindArguments(this);
		Injector.get().inject(this);
		glideRequestManager = Glide.with(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_audio_player, container, false);
		// Keeps the unbinder so onDestroyView can release these view references.
		unbinder = ButterKnife.bind(this, view);

		backButton.setImageDrawable(LdsDrawableUtil.tintDrawable(getContext(), R.drawable.ic_action_back, R.color.default_text));
		// Resets every control to its empty state before the manager's current state is applied on
		// top.
		initControls();

		if (mediaPlaylistManager.isPlaying() || mediaPlaylistManager.getCurrentPlaybackState() == PlaylistServiceCore.PlaybackState.PAUSED) {
			// While nothing plays or is paused, the spinner stands in for the controls until a PLAYING
			// or PAUSED callback calls updatePlayPauseButton.
			updatePlayPauseButton(mediaPlaylistManager.isPlaying());
		}
		else {
			showLoading(true);
		}
		// Seeds the screen from the manager directly because listener callbacks only start once
		// onResume registers them.
		updateDisplay(mediaPlaylistManager.getCurrentItem());
		updateNextButton(mediaPlaylistManager.isNextAvailable());
		updatePreviousButton(mediaPlaylistManager.isPreviousAvailable());

		return view;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Phones stay in portrait, other devices follow the sensor
		if (getResources().getBoolean(R.bool.phone)) {
			// USER_PORTRAIT exists from API 18 on, so older versions fall back to SENSOR_PORTRAIT;
			// the SuppressLint annotation covers this newer constant.
			getActivity().setRequestedOrientation(Build.VERSION.SDK_INT >= 18
					? ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		else {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause, so bus events and playback callbacks reach the fragment only while it
		// is resumed.
		bus.register(this);
		mediaPlaylistManager.registerPlaylistListener(this);
		mediaPlaylistManager.registerProgressListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
		mediaPlaylistManager.unRegisterPlaylistListener(this);
		mediaPlaylistManager.unRegisterProgressListener(this);
		super.onPause();

	}

	@Override
	public void onDestroyView() {
		// Releases the view bindings made in onCreateView.
		unbinder.unbind();
		super.onDestroyView();
	}

	// ProgressListener / PlaylistListener
	@Override
	public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
		// While dragging, the seek bar and labels are left alone. Otherwise, for example a 245000
		// ms duration at position 61000 ms sets max 245000 and progress 61000 and formats both
		// values for the labels.
		if (!dragging) {
			int length = (int) mediaProgress.getDuration();
			seekBar.setProgress((int) mediaProgress.getPosition());
			seekBar.setMax(length);
			seekBar.setSecondaryProgress(mediaProgress.getBufferPercent());
			endTime.setText(timeUtil.stringFromMS(length));
			currentTime.setText(timeUtil.stringFromMS((int) mediaProgress.getPosition()));
		}
		return false;
	}
	@Override
	public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
		// ERROR clears the screen and closes the activity, STOPPED clears it but stays, RETRIEVING
		// and PREPARING show the spinner, and PLAYING or PAUSED hide it and set the matching icon.
		switch (playbackState) {
			case ERROR:
				showError();
				break;
			case STOPPED:
				showStop();
				break;
			case RETRIEVING:
			case PREPARING:
				showLoading(true);
				break;
			case PLAYING:
				updatePlayPauseButton(true);
				break;
			case PAUSED:
				updatePlayPauseButton(false);
				break;
			default:
				break;
		}

		// Derived from the new state alone, after the switch; every other state, ERROR included,
		// blocks seeking.
		prepared = playbackState == PlaylistServiceCore.PlaybackState.PLAYING
				|| playbackState == PlaylistServiceCore.PlaybackState.PAUSED;
		return false;
	}

	@Override
	public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
		// Refreshes text, image and button state first, then decides whether to record the item in
		// the location stack.
		updateDisplay(currentItem);
		updateNextButton(hasNext);
		updatePreviousButton(hasPrevious);

		// Pushes onto the location stack at most once per fragment: the flag is cleared on the
		// first non-null item with a media type other than NONE.
		if (currentItem != null && currentItem.getMediaType() != MediaPlaylistManager.NONE && addToStack) {
			addToStack = false;
			stackManager.pushItem(currentItem.getId(), ItemType.AUDIO);
		}
		return false;
	}

	// OnClick
	@OnClick(R.id.audio_player_play_pause_button)
	public void onPlayPauseClick() {
		mediaPlaylistManager.invokePausePlay();
	}

	@OnClick(R.id.audio_player_next_button)
	public void onNextClick() {
		mediaPlaylistManager.invokeNext();
	}

	@OnClick(R.id.audio_player_previous_button)
	public void onPreviousClick() {
		mediaPlaylistManager.invokePrevious();
	}

	@OnClick(R.id.audio_player_share_button)
	public void onShareClick() {
		externalIntents.shareItem(getActivity(), currentItemQuery);
	}

	@OnClick(R.id.audio_player_download_button)
	public void onDownloadClick() {
		// Nothing happens without a catalog record; after posting, the button is hidden and only
		// reappears when updateDisplay recomputes it for an item.
		if (null != currentItemQuery) {
			bus.post(new DownloadItemEvent(currentItemQuery.getLanguageId(), currentItemQuery.getId()));
			downloadButton.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick(R.id.audio_player_buy_button)
	public void onBuyClick() {
		// Opens only when live info with a non-blank purchase URL is held; the dialog title joins
		// title and subtitle, e.g. "Morning Hymns - Choir".
		if (isPurchasable() && currentLiveAudioInfoEvent != null){
			String purchaseTitle = currentLiveAudioInfoEvent.getTitle()
					+ " - " + currentLiveAudioInfoEvent.getSubtitle();
			PurchaseDialogFragment dialogFragment = PurchaseDialogFragment.newInstance(-1L,
					purchaseTitle, currentLiveAudioInfoEvent.getPurchaseUrl(), "RADIO");
			dialogFragment.show(getFragmentManager(), "Purchase Dialog");
		}
	}

	@OnClick(R.id.audio_player_info_button)
	public void onInfoClick() {
		// Toggles on the container's current visibility: a visible description slides away, a
		// hidden one slides in.
		if (descriptionContainer.getVisibility() == View.VISIBLE) {
			TopViewHideAnimation topViewHideAnimation = new TopViewHideAnimation(descriptionContainer);
			descriptionContainer.startAnimation(topViewHideAnimation);
		}
		else {
			TopViewShowAnimation topViewShowAnimation = new TopViewShowAnimation(descriptionContainer);
			descriptionContainer.startAnimation(topViewShowAnimation);
		}
	}

	@OnClick(R.id.audio_player_back_button)
	public void onBackClick() {
		// Leaves the actual navigation to whatever receives BackEvent on the bus.
		bus.post(new BackEvent());
	}

	// Subscribe
	@Subscribe(ThreadMode.MAIN)
	public void handle(final LiveAudioInfoEvent liveAudioInfoEvent) {
		// An empty event clears the stored info but leaves the shown title, image and buy button
		// as they were.
		currentLiveAudioInfoEvent = liveAudioInfoEvent.isEmpty() ? null : liveAudioInfoEvent;
		if (currentLiveAudioInfoEvent != null) {
			updateDisplay(liveAudioInfoEvent.getTitle(), liveAudioInfoEvent.getArtist());
			int errorDrawable = imageUtil.getErrorDrawableId(ItemType.AUDIO_LIVE_STREAM);
			// Guards against the view bindings already released in onDestroyView.
			if (backgroundImageView != null) {
				glideRequestManager
						.load(liveAudioInfoEvent.getImageUrl())
						.placeholder(R.drawable.placeholder)
						.error(errorDrawable)
						.fallback(errorDrawable)
						.fitCenter()
						.into(backgroundImageView);
			}
			buyButton.setVisibility(isMotab() && isPurchasable() ? View.VISIBLE : View.GONE);
		}
	}

	// Private methods
	private void initControls() {
		// Download and share start hidden; updateDisplay shows them only when a catalog record
		// allows it.
		playPauseButton.requestFocus();
		downloadButton.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);

		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);

		endTime.setText(timeUtil.stringFromMS(-1));
		currentTime.setText(timeUtil.stringFromMS(-1));
	}

	private void finish() {
		// Closes the hosting activity and then pops the location stack entry.
		getActivity().finish();
		stackManager.pop();
	}

	private void updatePlayPauseButton(boolean isPlaying) {
		// Any definite play or pause state ends loading, bringing back the controls that
		// showLoading hid.
		showLoading(false);
		playPauseButton.setImageResource(isPlaying ? R.drawable.ic_audio_pause
				: R.drawable.ic_audio_play);
	}

	private void updateNextButton(boolean nextAvailable) {
		nextButton.setEnabled(nextAvailable);
	}

	private void updatePreviousButton(boolean previousAvailable) {
		previousButton.setEnabled(previousAvailable);
	}

	private void showLoading(boolean isLoading) {
		loadingSpinner.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		// INVISIBLE instead of GONE keeps the controls' space, so the layout does not shift while
		// the spinner shows.
		playPauseButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
		nextButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
		previousButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);

		if (isLoading) {
			seekBar.setProgress(0);
			seekBar.setSecondaryProgress(0);
			currentTime.setText(timeUtil.stringFromMS(-1));
			endTime.setText(timeUtil.stringFromMS(-1));
		}
	}

	private void showStop() {
		// Unlike showLoading(true), this also hides the spinner and blanks the text and
		// background, leaving no playback controls on screen.
		loadingSpinner.setVisibility(View.GONE);
		playPauseButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		previousButton.setVisibility(View.INVISIBLE);

		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
		currentTime.setText(timeUtil.stringFromMS(-1));
		endTime.setText(timeUtil.stringFromMS(-1));

		backgroundImageView.setImageResource(R.drawable.placeholder);
		trackTitle.setText("");
		trackSubtitle.setText("");
		trackDescription.setText("");
	}

	private void showError() {
		// Clears the screen first, then closes the activity and pops the stack.
		showStop();
		finish();
	}

	private void updateDisplay(String title, String subTitle) {
		// Null checks allow calls from the bus handler as well as from updateDisplay.
		if (trackTitle != null) {
			trackTitle.setText(title);
		}

		if (trackSubtitle != null) {
			trackSubtitle.setText(subTitle);
		}
	}

	private void updateDisplay(MediaPlaylistItem currentItem) {
		// The catalog lookup by language and id drives download, share and description, while the
		// playlist item itself supplies the title, the album as subtitle, and the image.
		currentItemQuery = null != currentItem
				? itemQueryManager.findById(currentItem.getLanguageId(), currentItem.getId())
				: null;

		if (currentItem != null) {
			updateDisplay(currentItem.getTitle(), currentItem.getAlbum());
			imageUtil.loadImage(glideRequestManager, currentItem.getItemType(), currentItem.getImageRenditions(), backgroundImageView, false);
			updateDisplayForLiveStream(currentItem.isAudioLiveStream());
		}

		if (currentItemQuery != null) {
			// Download shows only when the catalog allows it and the manager reports no local copy
			// of the item.
			downloadButton.setVisibility(currentItemQuery.isDownloadable()
					&& !mediaPlaylistManager.isDownloaded(currentItem)
					? View.VISIBLE : View.INVISIBLE);
			shareButton.setVisibility(
					!StringUtil.isBlank(currentItemQuery.getShareUrl())
							? View.VISIBLE : View.INVISIBLE);
			trackDescription.setText(currentItemQuery.getDescription());
			infoButton.setVisibility(StringUtil.isBlank(currentItemQuery.getDescription())
					? View.GONE : View.VISIBLE);
		}
		else {
			shareButton.setVisibility(View.INVISIBLE);
			downloadButton.setVisibility(View.INVISIBLE);
			infoButton.setVisibility(View.GONE);
		}
		// Reset for each item; only the live-info handler sets it again.
		buyButton.setVisibility(View.GONE);
	}

	private void updateDisplayForLiveStream(boolean isLiveStream) {
		// For live streams dragging is disabled and the seek bar and both time labels are hidden;
		// other items restore them.
		seekBar.setDraggingEnabled(!isLiveStream);
		int visibility = isLiveStream ? View.INVISIBLE : View.VISIBLE;
		seekBar.setVisibility(visibility);
		currentTime.setVisibility(visibility);
		endTime.setVisibility(visibility);
	}

	//SeekBar Listener
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user moves count, because the setProgress calls from onProgressUpdated arrive with
		// fromUser false. Before preparation a drag from 30000 to 90000 snaps back to 30000.
		if (fromUser) {
			if (!prepared) {
				seekBar.setProgress(originalProgress);
			}
			else {
				seekPosition = progress;
				if (currentTime != null) {
					currentTime.setText(timeUtil.stringFromMS(progress));
				}
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		dragging = true;
		// Captured when the drag starts, so moves made while unprepared can be reverted to it.
		originalProgress = seekBar.getProgress();
		mediaPlaylistManager.invokeSeekStarted();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		dragging = false;
		originalProgress = -1;
		// The manager seeks once, on release, to the last accepted position, not on every move.
		mediaPlaylistManager.invokeSeekEnded(seekPosition);
	}

	private boolean isMotab() {
		return "mochan".equals("motab");
	}

	private boolean isPurchasable() {
		// Requires held live info with a non-blank purchase URL.
		return currentLiveAudioInfoEvent != null && !StringUtil.isBlank(currentLiveAudioInfoEvent.getPurchaseUrl());
	}
}
