// Stand-in for Mosby 3's MvpView under its obfuscated name (Mosby is not served here): the marker
// interface every view of a presenter implements.
package p7;

public interface b_2 {
}
