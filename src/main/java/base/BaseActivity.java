package base;

import e.g_2;

/**
 * The app's base screen: an AppCompat activity, so a Context and a LifecycleOwner.
 */
public class BaseActivity extends g_2 {
}
