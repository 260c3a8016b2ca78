/*
 * Collects an email address and subscribes it to a mailing campaign by posting it to a fixed web
 * endpoint. The positive button first checks the address format. It then runs subscribe off the UI
 * thread through the injected AsyncUtil, passing the typed email as the task argument, and closes
 * the dialog without waiting. The outcome arrives later as a SubscribeResultEvent on the bus.
 * subscribe also records the outcome in Prefs and reports successes to Analytics.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.kevinsawicki.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.SubscribeResultEvent;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public class NewsletterSubscribeDialogFragment extends AppCompatDialogFragment {
	public static final String TAG = App.createTag(NewsletterSubscribeDialogFragment.class);

	private static final String SUBSCRIBE_URL = "https://newsletter-signup.example";
	private static final String EMAIL_KEY = "email";
	private static final String CAMPAIGN_ID_KEY = "campaign_id";
	private static final String CAMPAIGN_ID = "19";

	public static NewsletterSubscribeDialogFragment newInstance() {
		return new NewsletterSubscribeDialogFragment();
	}

	@BindView(R.id.newsletter_subscribe_email) EditText emailInput;

	@Inject
	Bus bus;

	@Inject
	Prefs prefs;

	@Inject
	Analytics analytics;

	@Inject
	AsyncUtil<String> stringAsyncUtil;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Injection must come before the click handlers, which use bus, prefs, analytics and
		// stringAsyncUtil.
		Injector.get().inject(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(getContentView());
		builder.setTitle(R.string.newsletter_subscribe_dialog_title);
		builder.setPositiveButton(R.string.subscribe, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// An address that fails the format check only shows a toast, and no request is
				// started.
				if (!StringUtil.isEmailValid(emailInput.getText().toString())) {
					Toast.makeText(getActivity(), getString(R.string.error_invalid_email_address), Toast.LENGTH_LONG)
							.show();
				} else {
					stringAsyncUtil.executeAsync(new AsyncTask<String, Boolean, Boolean>() {
						@Override
						protected Boolean doInBackground(String... emails) {
							// The email is the single argument handed over with the task, so it
							// sits at emails[0].
							return subscribe(emails[0]);
						}

						@Override
						protected void onPostExecute(Boolean subscribed) {
							// onPostExecute runs on the main thread, so the bus receives the
							// result there even though the dialog has already been dismissed.
							bus.post(new SubscribeResultEvent(subscribed));
						}
					}, emailInput.getText().toString());

					dismiss();
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dismiss();
			}
		});
		return builder.create();
	}

	private View getContentView() {
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_newsletter_subscribe, null);
		ButterKnife.bind(this, view);
		return view;
	}

	private boolean subscribe(String email) {
		Map<String, String> data = new HashMap<>();
		data.put(CAMPAIGN_ID_KEY, CAMPAIGN_ID);
		data.put(EMAIL_KEY, email);
		boolean isOk;
		try {
			// Sends the campaign id and the email as encoded parameters. ok() is true only for a
			// 200 response. A failure wrapped as HttpRequestException counts as not subscribed.
			HttpRequest request = HttpRequest.post(SUBSCRIBE_URL, data, true);
			isOk = request.ok();
		} catch (HttpRequest.HttpRequestException e) {
			isOk = false;
		}
		// The stored flag is overwritten on every attempt, so a failed attempt writes false.
		prefs.setHideNewsletterSubscribe(isOk);
		if (isOk) {
			analytics.postNewsletterSubscription();
		}
		return isOk;
	}
}
