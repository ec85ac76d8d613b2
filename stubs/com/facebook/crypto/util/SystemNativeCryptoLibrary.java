// Stand-in for Conceal's SystemNativeCryptoLibrary (the native crypto library loader): loadLibraries()
// is true when the platform's AES-GCM cipher (what the native library provides) can be had;
// mLinkError keeps the failure.
package com.facebook.crypto.util;

import javax.crypto.Cipher;

public class SystemNativeCryptoLibrary {
    public Throwable mLinkError;

    public synchronized boolean loadLibraries() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (Exception e) {
            mLinkError = e;
            return false;
        }
    }
}
