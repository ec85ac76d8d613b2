// Stand-in for AndroidX Data Binding's generated DataBindingComponent (the data-binding runtime is
// an AAR not served here): the app declares no binding adapters needing a component, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
