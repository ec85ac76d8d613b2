// Stand-in for AppCompat's AppCompatActivity (an AAR not served here): the FragmentActivity
// stand-in does its work.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
