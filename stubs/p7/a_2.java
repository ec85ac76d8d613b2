// Stand-in for Mosby 3's MvpPresenter under its obfuscated name (Mosby is not served here):
// a() detaches the view, b(V) attaches it, destroy() ends the presenter.
package p7;

public interface a_2<V extends b_2> {
    void a();

    void b(V view);

    void destroy();
}
