// Stand-in for AndroidX Lifecycle's Observer (an AAR not served here).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
