/*
 * Posts and cancels the single ongoing status-bar notification for the calling service. Tapping it
 * opens Radio for either of two fixed stream URLs and Player for any other URL, passing the bundle
 * back. Both methods use the same id, so each post replaces the previous one.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.valnoria.mormonchannel.client.android.Player;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.Radio;

public class Notifier {
  /**
   * Shared id for notify and cancel.
   */
  public static final int NOTIFY_ID = 1;
  
  protected Service callingService;
  protected Notification notification;
  

  public Notifier(Service callingService) {
    this.callingService = callingService;
  }
  
  public void createOngoingNotification(Bundle b) {
    // With a null bundle nothing is posted, and any earlier notification stays.
    if(b != null) {
      String tickerText = b.getString("title");
      
      String ns = Context.NOTIFICATION_SERVICE;
      NotificationManager mNotificationManager = (NotificationManager) callingService.getSystemService(ns);
  
      int icon = R.drawable.icon;
      long when = System.currentTimeMillis();
      
      notification = new Notification(icon, tickerText, when);
      // Ongoing plus no-clear keeps it from being swiped away or removed by clear-all; only
      // removeOngoingNotification takes it down.
      notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
  
      Context context = callingService.getApplicationContext();
      
      // Defaulting to Player in the case of some unknown URL
      Class<?> intentCls = Player.class;
      // Compared case-insensitively; both stream URLs map to Radio.
      String mediaUrl = b.getString("mediaUrl");
      if (mediaUrl.equalsIgnoreCase("http://radio-stream.example/talk")) {
        intentCls = Radio.class;
      } else if (mediaUrl.equalsIgnoreCase("http://radio-stream.example/music")) {
        intentCls = Radio.class;
      }
      
      Intent notificationIntent = new Intent(callingService, intentCls);
      // Reorder-to-front brings an existing instance of the activity forward instead of stacking a
      // new one.
      notificationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      notificationIntent.putExtra("bundle", b);
      notificationIntent.putExtra("changeSource", false);
      // With request code 0 and update-current, a later post replaces the extras of the existing
      // PendingIntent, so a tap always carries the latest bundle.
      PendingIntent contentIntent = PendingIntent.getActivity(callingService, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
  
      notification.setLatestEventInfo(context, callingService.getString(R.string.app_name), tickerText, contentIntent);
  
      mNotificationManager.notify(NOTIFY_ID, notification);
    }
  }
  
  public void removeOngoingNotification() {
  	String ns = Context.NOTIFICATION_SERVICE;
  	NotificationManager mNotificationManager = (NotificationManager) callingService.getSystemService(ns);
  	mNotificationManager.cancel(NOTIFY_ID);
  }
}
