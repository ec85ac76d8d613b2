// Stand-in for the HTTP client library's UrlError (NoHttp-like error class, renamed package).
package neterror;

public class UrlError extends Exception {
    public UrlError(String message) {
        super(message);
    }
}
