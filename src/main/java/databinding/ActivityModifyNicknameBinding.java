/*
 * Inflates activity_modify_nickname with no parent and looks up the three views the nickname
 * screen uses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.valmeto.classify.R;

/**
 * Views of activity_modify_nickname; the confirm button is a RoundTextView.
 */
public class ActivityModifyNicknameBinding {
    public final View root;
    public final EditText nicknameInput;
    public final View clearView;
    /**
     * Typed as a plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    public final View confirmButton;

    public ActivityModifyNicknameBinding(LayoutInflater inflater) {
        root = inflater.inflate(R.layout.activity_modify_nickname, null, false);
        // The ids et_nickname, iv_clear and btn_confirm must exist in the layout, or these fields
        // are null.
        nicknameInput = root.findViewById(R.id.et_nickname);
        clearView = root.findViewById(R.id.iv_clear);
        confirmButton = root.findViewById(R.id.btn_confirm);
    }
}
