package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.classify.R;

/**
 * Views of activity_login.
 */
public class ActivityLoginBinding {
    public final View root;
    public final EditText phoneInput;
    public final ImageView clearPhone;
    public final TextView sendCodeButton;
    public final View phoneDivider;
    public final EditText codeInput;
    public final TextView loginButton;
    public final TextView oneKeyLogin;
    public final TextView agreementText;

    public ActivityLoginBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the activity passes root to setContentView
        // afterwards.
        root = inflater.inflate(R.layout.activity_login, null, false);
        // Each field maps to a layout id, and some names differ: send_code fills sendCodeButton,
        // so renaming a layout id means updating this constructor.
        phoneInput = root.findViewById(R.id.phone_input);
        clearPhone = root.findViewById(R.id.clear_phone);
        sendCodeButton = root.findViewById(R.id.send_code);
        phoneDivider = root.findViewById(R.id.phone_divider);
        codeInput = root.findViewById(R.id.code_input);
        loginButton = root.findViewById(R.id.login_button);
        oneKeyLogin = root.findViewById(R.id.one_key_login);
        agreementText = root.findViewById(R.id.agreement_text);
    }
}
