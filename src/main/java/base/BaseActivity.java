package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: an AppCompat activity, so a Context and a LifecycleOwner.
 */
public class BaseActivity extends AppCompatActivity {
}
