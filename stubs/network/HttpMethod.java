// Stand-in for the HTTP client library's request-method enum (NoHttp-like RequestMethod, renamed).
package network;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE;

    public boolean allowBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }
}
