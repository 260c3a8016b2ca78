/*
 * Shows a non-cancelable progress dialog while an injected DirectoryMigrationTask moves files from
 * a source directory to a destination directory. newInstance puts the title, message and both
 * directories into the arguments. onCreateDialog reads them, builds the content view, injects the
 * task and starts it once per retained instance. The task reports back through onMoveProgress,
 * which updates the bar and the "moved/total" text, and through onMoveCompleted, which dismisses
 * the dialog. The dismissal is then passed on to the optional listener.
 */
package org.valnoria.mobile.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import javax.inject.Inject;

import org.valnoria.mobile.R;
import org.valnoria.mobile.inject.internal.LDSMobileCommonsInjector;
import org.valnoria.mobile.task.DirectoryMigrationTask;
import org.valnoria.mobile.util.LdsTagUtil;

public class DirectoryMigrationDialog extends AppCompatDialogFragment implements DirectoryMigrationTask.FileMoveListener {

    private static final String ARG_TITLE_ID = "ARG_TITLE_ID";
    private static final String ARG_MESSAGE_ID = "ARG_MESSAGE_ID";
    private static final String ARG_SOURCE_DIR = "ARG_SOURCE_DIR";
    private static final String ARG_DEST_DIR = "ARG_DEST_DIR";

    /**
     * Used as the fragment tag by show(FragmentManager).
     */
    public static final String TAG = LdsTagUtil.createTag("ldsc.", DirectoryMigrationDialog.class);

    @Inject
    DirectoryMigrationTask migrationTask;

    @StringRes
    private int messageId;
    /**
     * Reassigned by getContentView each time the dialog is created, so progress callbacks always
     * update the current view.
     */
    private ProgressBar progressBar;
    private TextView fileCountView;
    @Nullable
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Guards against a second task start. Because the instance is retained, this flag survives the
     * dialog being recreated.
     */
    private boolean migrationStarted;

    public static DirectoryMigrationDialog newInstance(@StringRes int title, @StringRes int message, File sourceDir, File destDir) {
        DirectoryMigrationDialog dialog = new DirectoryMigrationDialog();
        // Back presses and outside touches do not close the dialog; only onMoveCompleted dismisses
        // it.
        dialog.setCancelable(false);
        // Keeps this instance, and so the running task's listener, across dialog recreation.
        dialog.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_ID, title);
        args.putInt(ARG_MESSAGE_ID, message);
        args.putSerializable(ARG_SOURCE_DIR, sourceDir);
        args.putSerializable(ARG_DEST_DIR, destDir);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // messageId must be set before getContentView runs, because getContentView puts this
        // message into the inflated layout.
        messageId = args.getInt(ARG_MESSAGE_ID);

        int titleId = args.getInt(ARG_TITLE_ID);

        File sourceDir = (File)args.getSerializable(ARG_SOURCE_DIR);
        File destDir = (File)args.getSerializable(ARG_DEST_DIR);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getContentView(getActivity().getLayoutInflater()));

        builder.setTitle(titleId);

        // Injection has to happen before migrationTask is used below. Otherwise the field would
        // still be null when execute is called.
        LDSMobileCommonsInjector.init(getActivity().getApplication());
        LDSMobileCommonsInjector.get().inject(this);

        // onCreateDialog runs again whenever the dialog is recreated, but the task is started
        // only once per retained instance.
        if (!migrationStarted) {
            migrationStarted = true;
            migrationTask.init(sourceDir, destDir, this).execute();
        }

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onMoveProgress(long totalMoved, long totalFileSize, int movedFiles, int totalFiles) {
        // The bar counts bytes. For example, 300 moved out of 1200 total fills a quarter of the
        // bar.
        progressBar.setMax((int)totalFileSize);
        progressBar.setProgress((int)totalMoved);
        fileCountView.setText(formatFileCount(movedFiles, totalFiles));
    }

    @Override
    public void onMoveCompleted() {
        // dismiss leads to onDismiss, which passes the event to dismissListener.
        dismiss();
    }

    /**
     * The listener is stored on the retained instance and is not stored in the arguments.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show(@NonNull FragmentManager fm) {
        show(fm, TAG);
    }

    @SuppressLint("InflateParams")
    private View getContentView(@NonNull LayoutInflater inflater) {
        // A null parent is used because AlertDialog provides the container. The lint warning about
        // this is suppressed.
        View view = inflater.inflate(R.layout.lds_commons_directory_migration_progress_dialog, null);

        TextView messageView = (TextView)view.findViewById(R.id.lds_commons_directory_migration_dialog_message);
        progressBar = (ProgressBar)view.findViewById(R.id.lds_commons_directory_migration_dialog_progress);
        fileCountView = (TextView)view.findViewById(R.id.lds_commons_directory_migration_dialog_count);

        messageView.setText(messageId);

        return view;
    }

    /**
     * For example, 3 moved out of 10 produces "3/10". The int counts are widened to long here.
     */
    private String formatFileCount(long movedFiles, long totalFiles) {
        return String.format("%1$d/%2$d", movedFiles, totalFiles);
    }
}
