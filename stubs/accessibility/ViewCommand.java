// Stand-in for AndroidX Core's AccessibilityViewCommand (with its CommandArguments), under the
// name the code uses.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view, Arguments arguments);

    class Arguments {
    }
}
