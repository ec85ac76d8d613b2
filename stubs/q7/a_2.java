// Stand-in for Mosby 3's FragmentMvpDelegate under its obfuscated name (Mosby is not served here):
// the type MvpFragment keeps its delegate under; q7.b_2 is the implementation.
package q7;

public interface a_2<V extends p7.b_2, P extends p7.a_2<V>> {
}
