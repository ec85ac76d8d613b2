// Stand-in for Mosby 3's MvpDelegateCallback under its obfuscated name (Mosby is not served here):
// what the delegate asks of the fragment it serves.
package q7;

public interface c_2<V extends p7.b_2, P extends p7.a_2<V>> {
    P createPresenter();

    P getPresenter();

    V getMvpView();
}
