// Stand-in for Conceal's SharedPrefsBackedKeyChain: the key lives in preferences.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.crypto.CryptoConfig;

/**
 * Holds these only; Conceal's also generates and stores keys.
 */
public class SharedPrefsBackedKeyChain {
    public final SharedPreferences mSharedPreferences;
    public final CryptoConfig mCryptoConfig;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.mSharedPreferences = context.getSharedPreferences("crypto." + config.name(), Context.MODE_PRIVATE);
        this.mCryptoConfig = config;
    }
}
