/*
 * Abstract CookieStore base whose type parameter is the concrete subclass itself.
 */
package app.cookie;

import java.net.CookieStore;

public abstract class BaseCookieStore<T extends BaseCookieStore<T>> implements CookieStore {


}
