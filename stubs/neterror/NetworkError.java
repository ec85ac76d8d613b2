// Stand-in for the HTTP client library's NetworkError (NoHttp-like error class, renamed package).
package neterror;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}
