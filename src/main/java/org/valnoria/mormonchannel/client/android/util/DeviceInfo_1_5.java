/*
 * Gathers a snapshot of device build values, telephony values and a coarse location, and exposes
 * them through the IDeviceInfo getters. The constructor fetches the telephony and location
 * services, then runs locationCheck, osInfo and telephoneInfo in that order. Build and telephony
 * fields are fixed after construction, while latitude, longitude and complete may change later
 * when the LocationManager calls onLocationChanged or onProviderDisabled. A registered
 * DeviceInfoCallback is told when a fix is stored, and getUserAgent, getUserHash and getTimeZone
 * build strings from the stored values.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.TimeZone;

@SuppressWarnings("deprecation")
class DeviceInfo_1_5 implements LocationListener, IDeviceInfo  {
	
	/**
	 * Both managers are fetched in the constructor before any info method runs; locationCheck and
	 * telephoneInfo dereference them without null checks.
	 */
	protected LocationManager locationMgr;
	protected TelephonyManager telephoneMgr;
	/**
	 * These stay 0.0 until locationCheck or onLocationChanged stores a fix. complete can also
	 * become true when requesting updates fails, which leaves these at their earlier values, 0.0
	 * if there were none.
	 */
	protected double latitude;
	protected double longitude;
	protected boolean complete;
	/**
	 * Null until setCallback is called, and null while the constructor runs, so a cached fix found
	 * during construction is stored but not reported; a caller can read isComplete instead.
	 */
	protected DeviceInfoCallback callback;
	
	protected String deviceId;
	protected String deviceSoftVer;
	protected String networkCountryIso;
	protected String networkOperator;
	protected String networkOperatorName;
	protected String subscriberId;
	protected int networkType;
	protected int phoneType;
	
	protected String simCountryIso;
	protected String simOperator;
	protected String simOperatorName;
	protected String simSerialNumber;
	
	//Build class stuff
	protected String board;
	protected String brand;
	protected String cpuAbi;
	protected String device;
	protected String display;
	protected String fingerprint;
	protected String host;
	protected String id;
	protected String manufacturer;
	protected String model;
	protected String product;
	protected String tags;
	protected long time;
	protected String type;
	protected String user;
	
	//Version class stuff
	protected String versionCodename;
	protected String versionIncremental;
	protected String versionRelease;
	protected String versionSDK;
	
	protected DeviceInfo_1_5(Context ctx) {
		telephoneMgr = (TelephonyManager) ctx.getSystemService("phone");
		locationMgr = (LocationManager) ctx.getSystemService("location");

		
		//Update the instance variables from the classes
		locationCheck();
		osInfo();
		telephoneInfo();
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#locationCheck()
	 */
	@Override
	public void locationCheck() {
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		// Coarse accuracy with enabledOnly set to true limits the choice to enabled providers. If
		// none is enabled, nothing is requested and complete stays false.
		String provider = locationMgr.getBestProvider(criteria, true);
		if (provider != null) {
			// A cached fix is used at once; otherwise updates are requested and the result arrives
			// later through onLocationChanged.
			Location location = locationMgr.getLastKnownLocation(provider);
			if (location == null) {
				try {
					// The 1 ms and 1 m thresholds take the first update that arrives, and
					// onLocationChanged unregisters right after it.
					locationMgr.requestLocationUpdates(provider, 1, 1, this);
				} catch (RuntimeException ex) {
					Log.w(DeviceInfo.class.toString(), "Request for location updates failed (happens in emulator).  Provider: " + provider, ex);
					// Marks the lookup finished even without coordinates, so anyone polling
					// isComplete stops waiting.
					complete = true;
				} 
			} else {
				longitude = location.getLongitude();
				latitude = location.getLatitude();
				complete = true;
				if (callback != null) {
					//call the callback with the new location fix
					callback.onComplete(this);
				}
			}
		} 
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#osInfo()
	 */
	@Override
	public void osInfo() {
		this.board = Build.BOARD;
		this.brand = Build.BRAND;
		this.device = Build.DEVICE;
		this.display = Build.DISPLAY;
		this.fingerprint = Build.FINGERPRINT;
		this.host = Build.HOST;
		this.id = Build.ID;
		this.model = Build.MODEL;
		this.product = Build.PRODUCT;
		this.tags = Build.TAGS;
		this.time = Build.TIME;
		this.type = Build.TYPE;
		this.user = Build.USER;
		this.versionIncremental = Build.VERSION.INCREMENTAL;
		this.versionRelease = Build.VERSION.RELEASE;
		this.versionSDK = Build.VERSION.SDK;
		// These three are not read from Build here and are always "unknown", so getUserAgent shows
		// "unknown" in the manufacturer slot.
		this.cpuAbi = "unknown";
		this.manufacturer = "unknown";
		this.versionCodename = "unknown";
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#telephoneInfo()
	 */
	@Override
	public void telephoneInfo() {
		this.deviceId = telephoneMgr.getDeviceId();
		this.deviceSoftVer = telephoneMgr.getDeviceSoftwareVersion();
		this.networkCountryIso = telephoneMgr.getNetworkCountryIso();
		this.networkOperator = telephoneMgr.getNetworkOperator();
		this.networkOperatorName = telephoneMgr.getNetworkOperatorName();
		this.networkType = telephoneMgr.getNetworkType();
		this.phoneType = telephoneMgr.getPhoneType();
		this.simCountryIso = telephoneMgr.getSimCountryIso();
		this.simOperator = telephoneMgr.getSimOperator();
		this.simOperatorName = telephoneMgr.getSimOperatorName();
		this.simSerialNumber = telephoneMgr.getSimSerialNumber();
		this.subscriberId = telephoneMgr.getSubscriberId();
	}

	
	
	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#onLocationChanged(android.location.Location)
	 */
	@Override
	public void onLocationChanged(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		complete = true;
		// Unregistering makes this a single-shot listener: only the first fix after a request is
		// kept, and its callback fires once.
		this.locationMgr.removeUpdates(this);
		if (callback != null) {
			//call the callback with the new location fix
			callback.onComplete(this);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#onProviderDisabled(java.lang.String)
	 */
	@Override
	public void onProviderDisabled(String provider) {
		// Drops the registration on the lost provider, then reruns provider selection so that
		// another enabled provider, or its cached fix, can finish the lookup.
		this.locationMgr.removeUpdates(this);
		this.locationCheck();
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#onProviderEnabled(java.lang.String)
	 */
	@Override
	public void onProviderEnabled(String provider) {
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#onStatusChanged(java.lang.String, int, android.os.Bundle)
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	/**
	 * Creates user agent from device descriptors
	 * @param product
	 * @param productVersion
	 * @return String - user agent
	 */
	@Override
	public String getUserAgent(String product, String productVersion) {
		// For example, getUserAgent("App", "1.0") yields "App 1.0 / Android " plus the release and
		// incremental build, then " / unknown " and the model.
		return product + " " + productVersion + " / Android " + getVersionRelease() + " " + getVersionIncremental() + " / " + getManufacturer() +" " + getModel(); 
	}
	
	@Override
	public String getUserHash() {
		// Hashes the subscriber id; a null subscriber id is hashed as the empty string.
		String subscriber = getSubscriberId();
		return getMd5Hash(subscriber != null ? subscriber : "");
	}
	
	@Override
	public String getTimeZone() {
		TimeZone tz = TimeZone.getDefault();
		// The daylight flag is true only when the zone uses DST and the current moment falls
		// inside it, so the short name matches the present season.
		return tz.getDisplayName(tz.useDaylightTime() ? tz.inDaylightTime(new Date()) : false, TimeZone.SHORT);
	}

	private static String getMd5Hash(String input) {
		String md5;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the same non-ASCII text could hash
			// differently under another default.
			byte[] messageDigest = md.digest(input.getBytes());
			// Signum 1 keeps the number positive, but toString(16) drops leading zeros: a digest
			// whose first byte is 0x0a gives 31 digits, and the loop pads it back to 32.
			md5 = new BigInteger(1, messageDigest).toString(16);
			//pad with leading zeros to a full 32 hex digits
			while (md5.length() < 32) {
				md5 = "0" + md5;
			}
		} catch (NoSuchAlgorithmException e) {
			Log.e("MD5", e.getMessage());
			// Callers get null rather than an exception when MD5 is unavailable.
			md5 = null;
		}
		return md5;
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#getCallback()
	 */
	@Override
	public DeviceInfoCallback getCallback() {
		return callback;
	}

	/* (non-Javadoc)
	 * @see org.valnoria.mormonchannel.client.android.util.IDeviceInfo#setCallback(org.valnoria.mormonchannel.client.android.util.DeviceInfoCallback)
	 */
	@Override
	public void setCallback(DeviceInfoCallback callback) {
		this.callback = callback;
	}
	/**
	 * @return the latitude
	 */
	@Override
	public double getLatitude() {
		return latitude;
	}

	/**
	 * @return the longitude
	 */
	@Override
	public double getLongitude() {
		return longitude;
	}

	/**
	 * @return the deviceId
	 */
	@Override
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @return the deviceSoftVer
	 */
	@Override
	public String getDeviceSoftVer() {
		return deviceSoftVer;
	}

	/**
	 * @return the networkCountryIso
	 */
	@Override
	public String getNetworkCountryIso() {
		return networkCountryIso;
	}

	/**
	 * @return the networkOperator
	 */
	@Override
	public String getNetworkOperator() {
		return networkOperator;
	}

	/**
	 * @return the networkOperatorName
	 */
	@Override
	public String getNetworkOperatorName() {
		return networkOperatorName;
	}

	/**
	 * @return the networkType
	 */
	@Override
	public int getNetworkType() {
		return networkType;
	}

	/**
	 * @return the phoneType
	 */
	@Override
	public int getPhoneType() {
		return phoneType;
	}

	/**
	 * @return the simCountryIso
	 */
	@Override
	public String getSimCountryIso() {
		return simCountryIso;
	}

	/**
	 * @return the simOperator
	 */
	@Override
	public String getSimOperator() {
		return simOperator;
	}

	/**
	 * @return the simOperatorName
	 */
	@Override
	public String getSimOperatorName() {
		return simOperatorName;
	}

	/**
	 * @return the simSerialNumber
	 */
	@Override
	public String getSimSerialNumber() {
		return simSerialNumber;
	}

	/**
	 * @return the subscriberId
	 */
	@Override
	public String getSubscriberId() {
		return subscriberId;
	}

	/**
	 * @return the complete
	 */
	@Override
	public boolean isComplete() {
		return complete;
	}

	/**
	 * @return the board
	 */
	@Override
	public String getBoard() {
		return board;
	}

	/**
	 * @return the brand
	 */
	@Override
	public String getBrand() {
		return brand;
	}

	/**
	 * @return the cpuAbi
	 */
	@Override
	public String getCpuAbi() {
		return cpuAbi;
	}

	/**
	 * @return the device
	 */
	@Override
	public String getDevice() {
		return device;
	}

	/**
	 * @return the display
	 */
	@Override
	public String getDisplay() {
		return display;
	}

	/**
	 * @return the fingerprint
	 */
	@Override
	public String getFingerprint() {
		return fingerprint;
	}

	/**
	 * @return the host
	 */
	@Override
	public String getHost() {
		return host;
	}

	/**
	 * @return the id
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * @return the manufacturer
	 */
	@Override
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return the model
	 */
	@Override
	public String getModel() {
		return model;
	}

	/**
	 * @return the product
	 */
	@Override
	public String getProduct() {
		return product;
	}

	/**
	 * @return the tags
	 */
	@Override
	public String getTags() {
		return tags;
	}

	/**
	 * @return the time
	 */
	@Override
	public long getTime() {
		return time;
	}

	/**
	 * @return the type
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * @return the user
	 */
	@Override
	public String getUser() {
		return user;
	}

	/**
	 * @return the versionCodename
	 */
	@Override
	public String getVersionCodename() {
		return versionCodename;
	}

	/**
	 * @return the versionIncremental
	 */
	@Override
	public String getVersionIncremental() {
		return versionIncremental;
	}

	/**
	 * @return the versionRelease
	 */
	@Override
	public String getVersionRelease() {
		return versionRelease;
	}

	/**
	 * @return the versionSDK
	 */
	@Override
	public String getVersionSDK() {
		return versionSDK;
	}

	
	
}
