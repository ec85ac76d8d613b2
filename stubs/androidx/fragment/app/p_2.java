// Stand-in for AndroidX's FragmentActivity under its obfuscated name p_2 (AndroidX is not served
// here): MediaQuery only holds one, so a plain platform Activity does the work.
package androidx.fragment.app;

import android.app.Activity;

public class p_2 extends Activity {
}
