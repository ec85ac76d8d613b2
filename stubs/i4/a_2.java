// Stand-in for Conceal's CryptoInitializationException (obfuscated i4.a_2).
package i4;

public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause);
    }
}
