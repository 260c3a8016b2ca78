/*
 * Turns each outcome of a Facebook login dialog into a SessionEvents notification and logs it with
 * this class's simple name as the tag.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.BaseDialogListener;
import com.facebook.android.DialogError;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;

public class LoginDialogListener extends BaseDialogListener {
    @Override
    public void onComplete(Bundle values) {
    	Log.d(getClass().getSimpleName(),"FBLoginSuccess");
        SessionEvents.onLoginSuccess();
    }

    @Override
     public void onFacebookError(FacebookError error) {
    	Log.d(getClass().getSimpleName(),"FBLoginError");
        SessionEvents.onLoginError(error.getMessage());
    }
    
    @Override
    public void onError(DialogError error) {
    	Log.d(getClass().getSimpleName(),"FBDialogError");
        SessionEvents.onLoginError(error.getMessage());
    }

    @Override
    public void onCancel() {
    	Log.d(getClass().getSimpleName(),"FBDialogCancelled");
        // A cancelled dialog is reported as a login error with a fixed message, so listeners
        // handle it the same way as a failure.
        SessionEvents.onLoginError("Action Cancelled");
    }
}
