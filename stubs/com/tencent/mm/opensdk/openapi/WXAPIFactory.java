// Stand-in for the WeChat OpenSDK's WXAPIFactory (not served here; WeChat is a device service):
// its API reports WeChat installed while wxAppInstalled is true and records each request it is
// sent in sentRequests, in place of handing it to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static boolean wxAppInstalled = true;
    public static final List<SendMessageToWX.Req> sentRequests = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return wxAppInstalled;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!wxAppInstalled) return false;
                sentRequests.add(req);
                return true;
            }
        };
    }
}
