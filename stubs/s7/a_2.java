// Stand-in for Mosby 3's ActivityScopedCache under its obfuscated name (Mosby is not served here):
// the presenters kept for one activity, by view id.
package s7;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, a_3> a = new HashMap<>();

    public static class a_3 {
        public p7.a_2 a;
    }
}
