// Stand-in for Conceal's SharedPrefsBackedKeyChain (obfuscated g4.d_2): the key lives in preferences.
package g4;

import android.content.Context;
import android.content.SharedPreferences;

public class d_2 {
    public final SharedPreferences prefs;
    public final h4.a_2 config;

    public d_2(Context context, h4.a_2 config) {
        this.prefs = context.getSharedPreferences("crypto." + config.name(), Context.MODE_PRIVATE);
        this.config = config;
    }
}
