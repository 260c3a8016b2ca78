// Stand-in for the Localytics SDK (a service that is not rebuilt here): the messaging callback
// type; the stand-in never shows messages, so it is never called.
package com.localytics.android;

public interface MessagingListener {
}
