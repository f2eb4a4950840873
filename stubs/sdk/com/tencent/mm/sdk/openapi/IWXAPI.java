/*
 * Stands in for the WeChat SDK's API object: accepts each request it is sent and keeps the last one.
 * It reports WeChat installed unless a test sets installed to false.
 */
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
	public static boolean installed = true;
	public SendMessageToWX.Req lastRequest;

	public boolean isWXAppInstalled() {
		return installed;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		lastRequest = req;
		return true;
	}
}
