// Stand-in for the WeChat OpenSDK's SendMessageToWX (not served here): the share request the app
// builds and hands to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = 0;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
