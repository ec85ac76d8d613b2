/*
 * Supplies the list screen routed at /android/convenientRecycle/convenientRecycle:
 * CommonListActivity's three hooks are answered with a RecyclingLocationFragment, a visible back
 * button and the title 回收网点.
 */
package app.recycling2;

import androidx.fragment.app.Fragment;

import app.ui.CommonListActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Description 回收网点
 */
@Route(path = "/android/convenientRecycle/convenientRecycle")
public class RecyclingLocationActivity extends CommonListActivity {

    @Override
    public Fragment createFragment() {
        // A new fragment instance is built on each call.
        return new RecyclingLocationFragment();
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "回收网点";
    }
}
