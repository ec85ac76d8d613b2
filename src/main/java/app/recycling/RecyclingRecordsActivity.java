/*
 * Supplies the list screen routed at /android/recycle/recycle: CommonListActivity's three hooks
 * are answered with a RecyclingListPage fragment, a visible back button and the title 回收记录.
 */
package app.recycling;

import androidx.fragment.app.Fragment;

import app.ui.CommonListActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Description 回收记录
 */
@Route(path = "/android/recycle/recycle")
public class RecyclingRecordsActivity extends CommonListActivity {

    @Override
    public Fragment createFragment() {
        // A new fragment instance is built on each call.
        return new RecyclingListPage();
    }

    @Override
    public boolean isBackVisible() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "回收记录";
    }
}
