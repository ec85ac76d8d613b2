// Stand-in for AppCompat's AppCompatActivity under its obfuscated name e.g_2 (an AAR not served
// here): the FragmentActivity stand-in does its work.
package e;

import androidx.fragment.app.FragmentActivity;

public class g_2 extends FragmentActivity {
}
