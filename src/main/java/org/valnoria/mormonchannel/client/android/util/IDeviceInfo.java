package org.valnoria.mormonchannel.client.android.util;

import android.location.Location;
import android.os.Bundle;

/**
 * Device and location descriptors as implemented by DeviceInfo_1_5; the location methods mirror
 * LocationListener so an implementation can register itself for updates.
 */
public abstract interface IDeviceInfo {

	public abstract void locationCheck();

	public abstract void osInfo();

	public abstract void telephoneInfo();

	public abstract void onLocationChanged(Location location);

	public abstract void onProviderDisabled(String provider);

	public abstract void onProviderEnabled(String provider);

	public abstract void onStatusChanged(String provider, int status,
			Bundle extras);

	/**
	 * Combines product name and version with the OS release and device model into one line.
	 */
	public abstract String getUserAgent(String product, String productVersion);

	/**
	 * An MD5 hex hash of the subscriber id, or null when MD5 is unavailable.
	 */
	public abstract String getUserHash();

	public abstract String getTimeZone();

	/**
	 * The callback receives this object once a location fix has been recorded.
	 */
	public abstract DeviceInfoCallback getCallback();

	public abstract void setCallback(DeviceInfoCallback callback);

	/**
	 * @return the latitude
	 */
	public abstract double getLatitude();

	/**
	 * @return the longitude
	 */
	public abstract double getLongitude();

	/**
	 * @return the deviceId
	 */
	public abstract String getDeviceId();

	/**
	 * @return the deviceSoftVer
	 */
	public abstract String getDeviceSoftVer();

	/**
	 * @return the networkCountryIso
	 */
	public abstract String getNetworkCountryIso();

	/**
	 * @return the networkOperator
	 */
	public abstract String getNetworkOperator();

	/**
	 * @return the networkOperatorName
	 */
	public abstract String getNetworkOperatorName();

	/**
	 * @return the networkType
	 */
	public abstract int getNetworkType();

	/**
	 * @return the phoneType
	 */
	public abstract int getPhoneType();

	/**
	 * @return the simCountryIso
	 */
	public abstract String getSimCountryIso();

	/**
	 * @return the simOperator
	 */
	public abstract String getSimOperator();

	/**
	 * @return the simOperatorName
	 */
	public abstract String getSimOperatorName();

	/**
	 * @return the simSerialNumber
	 */
	public abstract String getSimSerialNumber();

	/**
	 * @return the subscriberId
	 */
	public abstract String getSubscriberId();

	/**
	 * @return the complete
	 */
	public abstract boolean isComplete();

	/**
	 * @return the board
	 */
	public abstract String getBoard();

	/**
	 * @return the brand
	 */
	public abstract String getBrand();

	/**
	 * @return the cpuAbi
	 */
	public abstract String getCpuAbi();

	/**
	 * @return the device
	 */
	public abstract String getDevice();

	/**
	 * @return the display
	 */
	public abstract String getDisplay();

	/**
	 * @return the fingerprint
	 */
	public abstract String getFingerprint();

	/**
	 * @return the host
	 */
	public abstract String getHost();

	/**
	 * @return the id
	 */
	public abstract String getId();

	/**
	 * @return the manufacturer
	 */
	public abstract String getManufacturer();

	/**
	 * @return the model
	 */
	public abstract String getModel();

	/**
	 * @return the product
	 */
	public abstract String getProduct();

	/**
	 * @return the tags
	 */
	public abstract String getTags();

	/**
	 * @return the time
	 */
	public abstract long getTime();

	/**
	 * @return the type
	 */
	public abstract String getType();

	/**
	 * @return the user
	 */
	public abstract String getUser();

	/**
	 * @return the versionCodename
	 */
	public abstract String getVersionCodename();

	/**
	 * @return the versionIncremental
	 */
	public abstract String getVersionIncremental();

	/**
	 * @return the versionRelease
	 */
	public abstract String getVersionRelease();

	/**
	 * @return the versionSDK
	 */
	public abstract String getVersionSDK();

}
