package org.valnoria.media.ui.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.StartupTask;
import org.valnoria.media.util.FileUtil;

/**
 * The TV launcher: runs the start-up (catalog, language, refresh) behind a progress screen, then
 * opens the browse screen. Without room for the catalog, or without a usable catalog, it stays
 * and says why.
 */
public class TvStartupActivity extends FragmentActivity implements StartupTask.Listener {

    @Inject Prefs prefs;
    @Inject FileUtil fileUtil;
    @Inject StartupTask startupTask;

    private View progressView;
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_startup);
        // Injection must come before the fields are read, because prefs, fileUtil and startupTask
        // stay null until this line.
        Injector.get().inject(this);

        progressView = findViewById(R.id.tv_startup_progress);
        messageView = findViewById(R.id.tv_startup_message);

        // When free space is below the minimum, the task never starts and the screen keeps this
        // message.
        if (fileUtil.getAvailableFreeSpace() < prefs.getMinFreeSpace()) {
            showMessage(R.string.tv_startup_no_space);
        } else {
            startupTask.start(this);
        }
    }

    @Override
    public void onStartupFinished(@NonNull StartupTask.Result result) {
        // The task can finish after this screen has started closing; opening browse then would
        // bring the TV screens back.
        if (isFinishing()) {
            return;
        }
        // The TV screens have no downloads screen, so offline starts browse what is stored.
        if (result == StartupTask.Result.FAILED) {
            showMessage(R.string.tv_startup_failed);
        } else {
            // Every result but FAILED opens browse, and finish() keeps Back from returning to this
            // screen.
            startActivity(new Intent(this, FragmentBrowseActivity.class));
            finish();
        }
    }

    private void showMessage(int messageId) {
        progressView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(messageId);
    }
}
