// Stand-in for Conceal's Crypto (obfuscated, repackaged as androidx.fragment.app.j0_2): key chain,
// native library (b) and config.
package androidx.fragment.app;

public class j0_2 {
    public final g4.d_2 a;
    public final Object b;
    public final h4.a_2 c;

    public j0_2(g4.d_2 keyChain, l4.b_2 nativeLibrary, h4.a_2 config) {
        this.a = keyChain;
        this.b = nativeLibrary;
        this.c = config;
    }
}
