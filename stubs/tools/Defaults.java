// Stand-in for NoHttp constants the app reads (default charset, log tag); no one NoHttp member
// evidently holds them, so the name stays made up.
package tools;

public final class Defaults {
    public static final String CHARSET = "utf-8";
    public static final String TAG = "NoHttp";
}
