package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's location fix; {@link LocationClient} fills it from its
 * settings file.
 */
public class BDLocation {

	/** locType of a GPS fix. */
	public static final int TypeGpsLocation = 61;
	/** locType of a network fix. */
	public static final int TypeNetWorkLocation = 161;

	String time;
	int locType;
	double latitude;
	double longitude;
	float radius;
	float speed;
	int satelliteNumber;
	String province;
	String city;
	String district;
	String addrStr;

	BDLocation() {
	}

	/** "yyyy-MM-dd HH:mm:ss" of the fix. */
	public String getTime() {
		return time;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy radius in metres. */
	public float getRadius() {
		return radius;
	}

	/**
	 * Always 0 here; the SDK gives a speed with GPS fixes.
	 */
	public float getSpeed() {
		return speed;
	}

	public int getSatelliteNumber() {
		return satelliteNumber;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
