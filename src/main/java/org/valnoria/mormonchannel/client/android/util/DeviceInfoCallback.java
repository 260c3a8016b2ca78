/*
 * Set on an IDeviceInfo through setCallback so the caller is told when its information is
 * complete.
 */
package org.valnoria.mormonchannel.client.android.util;

public interface DeviceInfoCallback {
	
	public String onComplete(IDeviceInfo deviceInfo);

}
