// Stand-in for Conceal's CryptoConfig (obfuscated h4.a_2): the key size.
package h4;

public enum a_2 {
    KEY_128(16), KEY_256(32);

    public final int keyLength;

    a_2(int keyLength) {
        this.keyLength = keyLength;
    }
}
