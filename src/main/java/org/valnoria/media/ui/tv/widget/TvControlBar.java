/*
 * Five-button media control bar driven by a remote. It inflates its layout, binds the buttons in
 * the order of the *_BUTTON index constants, and reports clicks, fast-forward and rewind ticks and
 * raw key events to a single listener. Left and right focus moves skip buttons that are disabled
 * or not visible. A ripple selector view slides under whichever button gains focus and shows as
 * pressed while the center key is held. Without a listener set, clicks and ticks are dropped.
 */
package org.valnoria.media.ui.tv.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import org.valnoria.media.App;
import org.valnoria.media.R;

public class TvControlBar extends FrameLayout {
    private static final String TAG = App.createTag(TvControlBar.class);

    private static final long ANIMATION_DURATION = 250;

    private static final float DISABLED_ALPHA = .5f;
    private static final float ENABLED_ALPHA = 1f;

    /**
     * Steps passed to findNextButton: moving left walks down the array, and moving right walks up
     * it.
     */
    private static final int INDEX_LEFT = -1;
    private static final int INDEX_RIGHT = 1;

    public static final int PREV_BUTTON = 0;
    public static final int REW_BUTTON = 1;
    public static final int PLAY_PAUSE_BUTTON = 2;
    public static final int FF_BUTTON = 3;
    public static final int NEXT_BUTTON = 4;

    /**
     * The array order must match PREV_BUTTON through NEXT_BUTTON, because every index-based method
     * reads this array.
     */
    @BindViews({R.id.prev_button, R.id.rew_button, R.id.play_pause_button, R.id.ff_button, R.id.next_button}) ImageView[] buttons;
    @BindView(R.id.ripple_selector) ImageView rippleSelector;

    private TvControlBarListener tvControlBarListener;

    public interface TvControlBarListener {
        void onClick(View view, int index);

        void onRewTick();
        void onFFTick();

        boolean onKeyEvent(View view, int index, int keyCode, KeyEvent event);
    }

    public TvControlBar(Context context) {
        super(context);
        init();
    }

    public TvControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TvControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_tv_media_control_bar, this);

        // In a layout editor, binding is skipped, so buttons and rippleSelector stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            for (View button : buttons) {
                button.setOnKeyListener(buttonKeyListener);
            }
        }
    }

    public void setListener(TvControlBarListener listener) {
        tvControlBarListener = listener;
    }

    /**
     * Valid indexes are 0 to 4; any other index throws ArrayIndexOutOfBoundsException.
     */
    public ImageView getButton(int buttonIndex) {
        return buttons[buttonIndex];
    }

    public void disableAllButtons() {
        for (int i = 0; i < buttons.length; i++) {
            setButtonEnabled(i, false);
        }
    }

    public void setButtonEnabled(int buttonIndex, boolean enabled) {
        getButton(buttonIndex).setEnabled(enabled);
        // A disabled button is dimmed to half opacity and also counts as inactive for focus moves.
        getButton(buttonIndex).setAlpha(enabled ? ENABLED_ALPHA : DISABLED_ALPHA);
    }

    public void showButton(int buttonIndex, boolean show) {
        // INVISIBLE keeps the button's space in the layout, so the other buttons do not shift.
        // Hidden buttons are skipped by focus moves.
        getButton(buttonIndex).setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setPlayIcon(@DrawableRes int playButtonImage) {
        buttons[PLAY_PAUSE_BUTTON].setImageResource(playButtonImage);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        Log.d(TAG, "focusSearch: " + direction);
        // Only left and right moves from one of the bar's own buttons are handled here; other
        // directions, or other views, go to the default search. For left and right the result is
        // null when no active button lies that way, and the default search is not tried.
        int index = findPositionForButton(focused);

        if (index >= 0) {
            if (direction == View.FOCUS_RIGHT) {
                return findNextButton(index, INDEX_RIGHT);

            } else if (direction == View.FOCUS_LEFT) {
                return findNextButton(index, INDEX_LEFT);

            }
        }

        return super.focusSearch(focused, direction);
    }

    /**
     * Compares by identity and returns -1 for a view that is not one of the five buttons.
     */
    public int findPositionForButton(View button) {
        for (int i = 0; i < buttons.length; i++) {
            if (button == buttons[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Steps from index in the given direction until it finds an active button or leaves the array.
     * Example: from PLAY_PAUSE_BUTTON (2) moving right, with FF disabled and NEXT visible and
     * enabled, it checks 3 and then returns button 4. The loop count limits the walk to the array
     * length.
     */
    private View findNextButton(int index, int indexInterval) {
        ImageView nextButton = null;

        for (int i = 0; i < buttons.length; i++) {
            index += indexInterval;

            if (index < 0 || index >= buttons.length) {
                break;
            }

            if (isButtonActive(index)) {
                nextButton = buttons[index];
                break;
            }
        }

        return nextButton;
    }

    public boolean isButtonActive(int index) {
        return buttons[index].isEnabled() && buttons[index].getVisibility() == View.VISIBLE;
    }

    /**
     * The listener sees every key first and can claim it by returning true. Otherwise only the
     * center key is handled here. Other keys return false, so default handling such as focus
     * movement continues.
     */
    private View.OnKeyListener buttonKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            int index = findPositionForButton(view);
            Log.d(TAG, "onKey: " + findPositionForButton(view) + ", " + keyCode);

            boolean handled = false;

            if (tvControlBarListener != null && tvControlBarListener.onKeyEvent(view, index, keyCode, keyEvent)) {
                handled = true;
            } else {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        handled = handleDpadCenter(view, index, keyEvent);
                        break;
                }
            }

            return handled;
        }
    };

    @OnFocusChange({R.id.ff_button, R.id.next_button, R.id.prev_button, R.id.play_pause_button, R.id.rew_button})
    void onButtonFocusChange(ImageView button, boolean focused) {
        // A zero width means the bar has not been laid out yet, so there is no position to move
        // the selector to.
        if (button.getWidth() == 0) {
            Log.e(TAG, "onFocus button didn't have a size");
        } else if (focused) {
            // Only gaining focus moves the selector; losing focus leaves it in place until the
            // next button is focused.
            rippleSelector.animate().x(button.getLeft()).setDuration(ANIMATION_DURATION).start();
        }
    }

    @OnClick({R.id.ff_button, R.id.next_button, R.id.prev_button, R.id.play_pause_button, R.id.rew_button})
    void onButtonClick(ImageView button) {
        Log.d(TAG, "onButtonClick: " + findPositionForButton(button));

        int index = findPositionForButton(button);

        if (tvControlBarListener != null) {
            tvControlBarListener.onClick(button, index);
        }
    }

    /**
     * Ignores inactive buttons, so this method never moves focus to a disabled or hidden button.
     */
    public void focusButton(int buttonIndex) {
        if (isButtonActive(buttonIndex)) {
            buttons[buttonIndex].requestFocus();
        }
    }

    private boolean handleDpadCenter(View view, int index, KeyEvent keyEvent) {
        // Holding the center key sends repeated ACTION_DOWN events, so fast-forward and rewind
        // tick repeatedly. The click fires only on release, through performClick. Both actions,
        // and any other action, are reported as handled.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            rippleSelector.setPressed(true);
            handleDpadCenterDown(index);
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            rippleSelector.setPressed(false);
            view.performClick();
        }

        return true;
    }

    /**
     * Only FF_BUTTON and REW_BUTTON produce ticks. The other buttons act only when the key is
     * released.
     */
    private void handleDpadCenterDown(int index) {

        if (tvControlBarListener != null) {
            switch (index) {
                case FF_BUTTON:
                    tvControlBarListener.onFFTick();
                    break;
                case REW_BUTTON:
                    tvControlBarListener.onRewTick();
                    break;
            }
        }
    }
}
