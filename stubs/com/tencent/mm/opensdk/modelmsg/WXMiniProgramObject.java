// Stand-in for the WeChat OpenSDK's WXMiniProgramObject (not served here): the mini-program a
// shared message opens.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;
}
