/*
 * Returns DeviceInfo_1_5 when the SDK level parsed from Build.VERSION.SDK is 3 or lower, and
 * DeviceInfo otherwise.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfoFactory {
	
	public static IDeviceInfo get(Context c) {
		
		if (Integer.parseInt(Build.VERSION.SDK) <= 3)
		{
			return new DeviceInfo_1_5(c);
		}
		else
		{
			return new DeviceInfo(c);
		}
	}
}
