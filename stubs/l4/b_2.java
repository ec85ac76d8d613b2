// Stand-in for Conceal's native crypto library loader (obfuscated l4.b_2): a() is true when the
// platform's AES-GCM cipher (what the native library provides) can be had; c keeps the failure.
package l4;

import javax.crypto.Cipher;

public class b_2 {
    public Throwable c;

    public synchronized boolean a() {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
            return true;
        } catch (Exception e) {
            c = e;
            return false;
        }
    }
}
