// Stand-in for the HTTP client library's TimeoutError (NoHttp-like error class, renamed package).
package neterror;

public class TimeoutError extends Exception {
    public TimeoutError(String message) {
        super(message);
    }
}
