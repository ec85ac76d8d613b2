// Stand-in for the HTTP client library's UnknownHostError (NoHttp-like error class, renamed package).
package neterror;

public class UnknownHostError extends Exception {
    public UnknownHostError(String message) {
        super(message);
    }
}
