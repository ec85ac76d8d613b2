// Stand-in for the HTTP client library's constants (default charset, log tag).
package tools;

public final class Defaults {
    public static final String CHARSET = "utf-8";
    public static final String TAG = "NoHttp";
}
