/*
 * Implements the landscape audio controls binding by wiring the previous, play/pause and next
 * buttons to the playback manager. The constructor maps the view tree into 21 slots, creates three
 * click callbacks numbered 1 to 3 and calls invalidateAll, whose flag 0x2 makes the first
 * executeBindings attach those callbacks. A click returns through _internalCallbackOnClick with
 * the callback's number, reads mPlaybackManager at that moment and invokes the matching action.
 * Setting the manager only marks flag 0x1, which executeBindings does not act on, since the
 * handlers read the field at click time.
 */
package org.valnoria.mochan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AudioPlayerControlsBindingLandImpl extends AudioPlayerControlsBinding implements org.valnoria.mochan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes is null; the ids here fill slots 4 to 20,
        // while slots 0 to 3 (the root and the three buttons) are found by their binding tags,
        // which the constructor then clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.mochan.R.id.guidelineVerticalStart, 4);
        sViewsWithIds.put(org.valnoria.mochan.R.id.guidelineVerticalEnd, 5);
        sViewsWithIds.put(org.valnoria.mochan.R.id.audioArt, 6);
        sViewsWithIds.put(org.valnoria.mochan.R.id.audioTrackPositionConstraintLayout, 7);
        sViewsWithIds.put(org.valnoria.mochan.R.id.currentTimeTextView, 8);
        sViewsWithIds.put(org.valnoria.mochan.R.id.audioSeekBar, 9);
        sViewsWithIds.put(org.valnoria.mochan.R.id.timeRemainingTextView, 10);
        sViewsWithIds.put(org.valnoria.mochan.R.id.detailsSection, 11);
        sViewsWithIds.put(org.valnoria.mochan.R.id.mediaDetailsConstraintLayout, 12);
        sViewsWithIds.put(org.valnoria.mochan.R.id.subTitleTextView, 13);
        sViewsWithIds.put(org.valnoria.mochan.R.id.titleTextView, 14);
        sViewsWithIds.put(org.valnoria.mochan.R.id.tertiaryInfoConstraintLayout, 15);
        sViewsWithIds.put(org.valnoria.mochan.R.id.episodeCountTextView, 16);
        sViewsWithIds.put(org.valnoria.mochan.R.id.dividerDot, 17);
        sViewsWithIds.put(org.valnoria.mochan.R.id.durationTextView, 18);
        sViewsWithIds.put(org.valnoria.mochan.R.id.playerControlsConstraintLayout, 19);
        sViewsWithIds.put(org.valnoria.mochan.R.id.loadingProgressBar, 20);
    }
    /**
     * Each field caches one listener created once in the constructor, so every rebind reattaches
     * the same objects instead of allocating new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * 
     * @param bindingComponent The binding component (if applicable)
     */
    public AudioPlayerControlsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AudioPlayerControlsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.audioPlayerControlsConstraintLayout.setTag(null);
        this.nextTrackButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousTrackButton.setTag(null);
        setRootTag(root);
        // The number given to each callback is the sourceId later passed to
        // _internalCallbackOnClick: 1 is previous, 2 is play/pause and 3 is next, matching the
        // setOnClickListener calls in executeBindings.
        mCallback4 = new org.valnoria.mochan.generated.callback.OnClickListener(this, 2);
        mCallback5 = new org.valnoria.mochan.generated.callback.OnClickListener(this, 3);
        mCallback3 = new org.valnoria.mochan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a pending 0x1 from setPlaybackManager is dropped;
                // executeBindings only tests 0x2, so losing it changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the binding id of the playbackManager variable
        if (30 == variableId) {
            setPlaybackManager((org.valnoria.mochan.media.manager.AudioPlaybackControlsManager<org.valnoria.mochan.media.data.MediaPlaylistItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackManager(@Nullable org.valnoria.mochan.media.manager.AudioPlaybackControlsManager<org.valnoria.mochan.media.data.MediaPlaylistItem> PlaybackManager) {
        this.mPlaybackManager = PlaybackManager;
        synchronized(this) {
            // notifyPropertyChanged(30) tells observers that playbackManager changed; the rebind
            // it requests finds only 0x1 set and so touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, then works on the local copy outside it, so a
        // setter that runs meanwhile sets fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only construction or invalidateAll sets 0x2, so the listeners are attached at those
        // times and not on every playback manager change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextTrackButton.setOnClickListener(mCallback5);
            this.playPauseButton.setOnClickListener(mCallback4);
            this.previousTrackButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mPlaybackManager to a local before the null check, so a concurrent
        // setPlaybackManager cannot swap it between the check and the call; a click while the
        // manager is null does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // playbackManager
                org.valnoria.mochan.media.manager.AudioPlaybackControlsManager<org.valnoria.mochan.media.data.MediaPlaylistItem> playbackManager = mPlaybackManager;
                // playbackManager != null
                boolean playbackManagerJavaLangObjectNull = false;



                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {


                    playbackManager.invokePlayPause();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playbackManager != null
                boolean playbackManagerJavaLangObjectNull = false;
                // playbackManager
                org.valnoria.mochan.media.manager.AudioPlaybackControlsManager<org.valnoria.mochan.media.data.MediaPlaylistItem> playbackManager = mPlaybackManager;



                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {


                    playbackManager.invokeNextTrack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // playbackManager != null
                boolean playbackManagerJavaLangObjectNull = false;
                // playbackManager
                org.valnoria.mochan.media.manager.AudioPlaybackControlsManager<org.valnoria.mochan.media.data.MediaPlaylistItem> playbackManager = mPlaybackManager;



                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {


                    playbackManager.invokePreviousTrack();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackManager
        flag 1 (0x2L): null
    flag mapping end*/
}
