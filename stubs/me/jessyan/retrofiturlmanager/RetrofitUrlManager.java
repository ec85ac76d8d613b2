// Stand-in for RetrofitUrlManager (not served here): an interceptor that sends a request to the
// base URL named by its "Domain-Name" header, or else to the global domain when one is set.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();
    private HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(rewrite(chain.request())));
    }

    private synchronized Request rewrite(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl domain = name != null ? domains.get(name) : globalDomain;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (domain != null) {
            // Only the scheme, host and port are swapped; the library's URL parser also puts in
            // the path of the new base URL.
            builder.url(request.url().newBuilder().scheme(domain.scheme()).host(domain.host())
                    .port(domain.port()).build());
        }
        return builder.build();
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public synchronized void removeDomain(String domainName) {
        domains.remove(domainName);
    }

    public synchronized void clearAllDomain() {
        domains.clear();
    }

    public synchronized void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }
}
