// Stand-in for Conceal's CryptoConfig: the key size.
package com.facebook.crypto;

public enum CryptoConfig {
    KEY_128(16), KEY_256(32);

    public final int keyLength;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}
