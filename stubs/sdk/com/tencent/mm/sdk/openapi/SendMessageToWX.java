/* Stands in for the WeChat SDK's SendMessageToWX: the request that shares a message (scene 0 a chat, 1 the timeline). */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
