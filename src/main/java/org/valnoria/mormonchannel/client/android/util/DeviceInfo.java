/*
 * Device-information variant for SDK levels above 3: it fills the base osInfo fields, then adds
 * the CPU ABI, manufacturer and version codename from Build.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.location.LocationListener;
import android.os.Build;

class DeviceInfo extends DeviceInfo_1_5 implements LocationListener, IDeviceInfo
{
	DeviceInfo(Context ctx) {
		super(ctx);
	}
    
	@Override
	public void osInfo() {
		super.osInfo();
		cpuAbi = Build.CPU_ABI;
		manufacturer = Build.MANUFACTURER;
		versionCodename = Build.VERSION.CODENAME;
	}
	
}
