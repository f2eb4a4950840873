/* Stands in for the Baidu map SDK's LocationData: the fix the "me" overlay shows. */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
