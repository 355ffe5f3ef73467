package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request options; the stand-in client takes every fix from
 * its settings file, so the options have no effect.
 */
public class LocationClientOption {

	/** Positioning mode. */
	public enum LocationMode {
		Hight_Accuracy
	}

	public void setOpenGps(boolean open) {
	}

	public void setCoorType(String coorType) {
	}

	public void setAddrType(String addrType) {
	}

	public void setScanSpan(int millis) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setIsNeedAddress(boolean need) {
	}
}
