// Stand-in for AndroidX Lifecycle's ViewModel (an AAR not served here).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
