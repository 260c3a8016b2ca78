/*
 * Runs at launch. After injection it either hands off to the TV start screen and finishes, or
 * shows the start-up layout and starts StartupTask with itself as the listener. The task reports
 * back through onStartupFinished. That method opens the next screen and finishes this one, or, for
 * any other result, leaves this screen up with an error message shown in place of the progress
 * view.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import javax.annotation.Nonnull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.StartupTask;
import org.valnoria.media.ui.tv.activity.TvStartupActivity;
import org.valnoria.media.ui.util.DeviceUtil;
import org.valnoria.media.util.FileUtil;
import org.valnoria.mobile.media.cast.LdsCast;

/**
 * The phone launcher: shows the splash while the start-up task puts the catalog in place, then
 * opens the main screen (or, offline with downloads, the downloads screen). A Fire TV goes to the
 * TV start screen instead.
 */
public class StartupActivity extends AppCompatActivity implements StartupTask.Listener {

    @Inject Prefs prefs;
    @Inject FileUtil fileUtil;
    @Inject StartupTask startupTask;
    @Inject DeviceUtil deviceUtil;
    @Inject LdsCast ldsCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);

        // Checked before setContentView, so the TV path never inflates the phone layout. The
        // return keeps the start-up task from being started.
        if (deviceUtil.isFireTv()) {
            startActivity(new Intent(this, TvStartupActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_startup);
        startupTask.start(this);
    }

    @Override
    public void onStartupFinished(@Nonnull StartupTask.Result result) {
        // The result can arrive after this activity has begun finishing, for example when the user
        // has already left. In that case no screen is opened.
        if (isFinishing()) {
            return;
        }
        switch (result) {
            case READY:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case OFFLINE:
                // Opens the downloads screen by passing the downloads type as an extra to
                // UtilActivity.
                Intent intent = new Intent(this, UtilActivity.class);
                intent.putExtra(UtilActivity.EXTRA_UTIL_TYPE, UtilActivity.TYPE_DOWNLOADS);
                startActivity(intent);
                finish();
                break;
            // Any result other than READY or OFFLINE is handled as a failure. The activity stays
            // open and shows the message, with the progress indicator hidden.
            default:
                findViewById(R.id.startup_progress).setVisibility(View.GONE);
                TextView messageView = findViewById(R.id.startup_message);
                messageView.setText(R.string.startup_failed);
                messageView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
