// Stand-in for AndroidX's Fragment under its obfuscated name o_2: the same class as the named
// androidx.fragment.app.Fragment stand-in, which carries the obfuscated members.
package androidx.fragment.app;

public class o_2 extends Fragment {
}
