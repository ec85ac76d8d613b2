// Stand-in for Conceal's Crypto: key chain, native library and config.
package com.facebook.crypto;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

/**
 * Stores parts only; Conceal's Crypto also encrypts and decrypts.
 */
public class Crypto {
    public final SharedPrefsBackedKeyChain mKeyChain;
    public final Object mNativeCryptoLibrary;
    public final CryptoConfig mConfig;

    public Crypto(SharedPrefsBackedKeyChain keyChain, SystemNativeCryptoLibrary nativeCryptoLibrary, CryptoConfig config) {
        this.mKeyChain = keyChain;
        this.mNativeCryptoLibrary = nativeCryptoLibrary;
        this.mConfig = config;
    }
}
