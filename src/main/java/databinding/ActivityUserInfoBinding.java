/*
 * Inflates activity_user_info with no parent and finds the user-info screen's views once, so
 * callers reach them through final fields instead of repeating findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmeto.classify.R;

/**
 * Views of activity_user_info.
 */
public class ActivityUserInfoBinding {
    public final View root;
    public final ImageView avatar;
    public final View nicknameLayout;
    public final TextView nicknameText;
    public final RadioGroup genderGroup;
    public final View birthdayLayout;
    public final TextView birthdayText;
    public final View logoutButton;

    public ActivityUserInfoBinding(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves root detached, so nothing shows until the
        // caller attaches it, for example with setContentView. Each lookup below yields null if
        // the layout lacks that id.
        root = inflater.inflate(R.layout.activity_user_info, null, false);
        avatar = root.findViewById(R.id.iv_avatar);
        nicknameLayout = root.findViewById(R.id.layout_nickname);
        nicknameText = root.findViewById(R.id.tv_nickname_value);
        genderGroup = root.findViewById(R.id.radioGroup_gender);
        birthdayLayout = root.findViewById(R.id.layout_birthday);
        birthdayText = root.findViewById(R.id.tv_birthday);
        logoutButton = root.findViewById(R.id.btn_logout);
    }
}
