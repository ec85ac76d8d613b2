// Stand-in for the phone-number auth SDK's TokenResultListener: results (TokenRet JSON) of the
// auth page.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
