// Stand-in for Conceal's AndroidConceal: the shared holder of the crypto library.
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.util.SystemNativeCryptoLibrary;

public class AndroidConceal {
    public static AndroidConceal sInstance;
    public final SystemNativeCryptoLibrary nativeLibrary = new SystemNativeCryptoLibrary();
}
