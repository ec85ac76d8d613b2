/*
 * Registered under the path given in @Route. It hosts ActivityListFragment inside the shared list
 * activity, with a back button and a fixed title.
 */
package home.more;

import androidx.fragment.app.Fragment;

import app.ui.CommonListActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Description 更多活动
 */
@Route(path = "/android/convenience/convenience")
public class MoreActivitiesActivity extends CommonListActivity {

    @Override
    public Fragment createFragment() {
        return new ActivityListFragment();
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "更多活动";
    }
}
