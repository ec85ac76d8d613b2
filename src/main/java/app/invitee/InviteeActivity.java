/*
 * The invitee list page, opened by route /android/invite/invite. It supplies CommonListActivity
 * with an InviteeListFragment, a visible back button and its title.
 */
package app.invitee;

import androidx.fragment.app.Fragment;

import app.ui.CommonListActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Description 我的邀请
 */
@Route(path = "/android/invite/invite")
public class InviteeActivity extends CommonListActivity {

    @Override
    public Fragment createFragment() {
        return new InviteeListFragment();
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "我的邀请";
    }
}
