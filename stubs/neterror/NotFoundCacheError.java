// Stand-in for the HTTP client library's NotFoundCacheError (NoHttp-like error class, renamed package).
package neterror;

public class NotFoundCacheError extends Exception {
    public NotFoundCacheError(String message) {
        super(message);
    }
}
