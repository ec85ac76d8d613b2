/*
 * Runs the residence certification form. The user picks a community in ChooseCommunityActivity,
 * then a building, unit, floor and house from dialog lists that narrow level by level, types a
 * real name and submits. Each choice is written into submitBean as it is made. reset clears a
 * level and every level below it, on screen and in the bean, so a change higher up never leaves an
 * old lower choice behind. Every community change goes through chooseCommunity, which reloads the
 * buildings. submit checks the house and name, sends the bean, and on success refreshes the main
 * screens and closes.
 */
package com.valmeto.classify.certification.view.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.braverex.common.livedata.StateData;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.Building;
import com.valmeto.classify.bean.CertificationInfoBean;
import com.valmeto.classify.bean.CommunityBean;
import com.valmeto.classify.bean.CommunitySubmitBean;
import com.valmeto.classify.bean.Floor;
import com.valmeto.classify.bean.Unit;
import com.valmeto.classify.certification.vm.CertificationVm;

import java.util.ArrayList;
import java.util.List;

import app.config.MainNavigator;
import app.util2.UserSession;

/**
 * 居住地认证：选择小区、楼栋、单元、楼层、房号，填写真实姓名后提交审核
 */
@Route(path = "/android/residenceCertification/residenceCertification")
public class ResidenceCertificationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onActivityResult matches this code to recognise the community picker's answer.
     */
    public static final int REQUEST_COMMUNITY = 1;

    public CertificationVm viewModel;
    public TextView communityView;
    public TextView buildingView;
    public TextView unitView;
    public TextView floorView;
    public TextView houseView;
    public EditText realNameView;
    /**
     * Starts empty, so the building dialog has no entries until a building list loads.
     */
    public List<Building> buildings = new ArrayList<>();
    /**
     * The chosen building, unit and floor feed the next level's dialog. While one is null, a click
     * on the level below it does nothing.
     */
    public Building building;
    public Unit unit;
    public Floor floor;
    /**
     * A single bean is filled in place over the screen's life and is sent as it stands on submit.
     */
    public final CommunitySubmitBean submitBean = new CommunitySubmitBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_residence_certification);
        communityView = (TextView) findViewById(R.id.tv_community);
        buildingView = (TextView) findViewById(R.id.tv_building);
        unitView = (TextView) findViewById(R.id.tv_unit);
        floorView = (TextView) findViewById(R.id.tv_floor);
        houseView = (TextView) findViewById(R.id.tv_house);
        realNameView = (EditText) findViewById(R.id.et_real_name);
        // The five pickers and the submit button all dispatch through onClick by view id.
        for (View view : new View[]{communityView, buildingView, unitView, floorView, houseView,
                findViewById(R.id.btn_submit)}) {
            view.setOnClickListener(this);
        }
        viewModel = new CertificationVm();
        // 已提交过的认证信息：带出小区和姓名
        viewModel.certificationInfo(token()).observe(this, new Observer<StateData<CertificationInfoBean>>() {
            @Override
            public void onChanged(StateData<CertificationInfoBean> state) {
                CertificationInfoBean info = state.getData();
                // Only a successful answer with a non-empty community code prefills the form. An
                // error or an empty code leaves the form blank.
                if (state.getStatus() == StateData.DataStatus.SUCCESS && info != null
                        && !TextUtils.isEmpty(info.getCommunityCode())) {
                    // Prefilling through chooseCommunity also loads that community's buildings.
                    chooseCommunity(info.getCommunityCode(), info.getCommunityName());
                    realNameView.setText(info.getRealName());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.clearCompositeDisposable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_community:
                startActivityForResult(new Intent(this, ChooseCommunityActivity.class), REQUEST_COMMUNITY);
                break;
            case R.id.tv_building:
                // Dialog entries keep the order of buildings, so which indexes straight back into
                // that list.
                List<String> buildingNames = new ArrayList<>();
                for (Building b : buildings) {
                    buildingNames.add(b.getBuildingName());
                }
                pick(buildingNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // reset(0) runs before the new building is assigned, clearing building,
                        // unit, floor and house so no unit from the old building survives.
                        reset(0);
                        building = buildings.get(which);
                        buildingView.setText(building.getBuildingName());
                        submitBean.setBuilding(building.getBuildingName());
                    }
                });
                break;
            case R.id.tv_unit:
                // Without a chosen building, or with a building that has no unit list, the click
                // is ignored.
                if (building == null || building.getUnitList() == null) {
                    break;
                }
                List<String> unitNames = new ArrayList<>();
                for (Unit u : building.getUnitList()) {
                    unitNames.add(u.getUnitName());
                }
                pick(unitNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking a unit first clears unit, floor and house; the building stays.
                        reset(1);
                        unit = building.getUnitList().get(which);
                        unitView.setText(unit.getUnitName());
                        submitBean.setUnit(unit.getUnitName());
                    }
                });
                break;
            case R.id.tv_floor:
                // Without a chosen unit, or with a unit that has no floor list, the click is
                // ignored.
                if (unit == null || unit.getFloorList() == null) {
                    break;
                }
                List<String> floorNames = new ArrayList<>();
                for (Floor f : unit.getFloorList()) {
                    floorNames.add(f.getFloor());
                }
                pick(floorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking a floor clears only floor and house.
                        reset(2);
                        floor = unit.getFloorList().get(which);
                        floorView.setText(floor.getFloor());
                        submitBean.setFloor(floor.getFloor());
                    }
                });
                break;
            case R.id.tv_house:
                if (floor == null || floor.getHouseList() == null) {
                    break;
                }
                // House entries are the floor's own strings, so the dialog index picks that same
                // string.
                final List<String> houses = floor.getHouseList();
                pick(houses, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // House is the last level, so picking one clears nothing else.
                        houseView.setText(houses.get(which));
                        submitBean.setHouseNo(houses.get(which));
                    }
                });
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current community unchanged.
        if (requestCode == REQUEST_COMMUNITY && resultCode == Activity.RESULT_OK && data != null) {
            // The picker has to put a CommunityBean under "community" in its result intent.
            CommunityBean community = (CommunityBean) data.getSerializableExtra("community");
            chooseCommunity(community.getCommunityCode(), community.getCommunityName());
        }
    }

    /**
     * 选定小区后重新加载它的楼栋
     */
    public void chooseCommunity(String communityCode, String communityName) {
        submitBean.setCommunityCode(communityCode);
        communityView.setText(communityName);
        // A fresh empty list, so the building dialog shows nothing from the old community while
        // the new load runs.
        buildings = new ArrayList<>();
        reset(0);
        viewModel.buildingInfos(token(), communityCode).observe(this, new Observer<StateData<List<Building>>>() {
            @Override
            public void onChanged(StateData<List<Building>> state) {
                // A success without data keeps the empty list.
                if (state.getStatus() == StateData.DataStatus.SUCCESS && state.getData() != null) {
                    buildings = state.getData();
                } else if (state.getStatus() == StateData.DataStatus.ERROR) {
                    // An error shows its message as a toast and keeps the empty list.
                    ToastUtils.showShort(state.getError().getMessage());
                }
            }
        });
    }

    /**
     * 清空第 level 级（0 楼栋、1 单元、2 楼层、3 房号）及其后的选择
     */
    public void reset(int level) {
        // Index i of views matches level i, so the loop blanks the given level and every deeper
        // one. E.g. reset(1) blanks unit, floor and house but keeps the building text.
        TextView[] views = {buildingView, unitView, floorView, houseView};
        for (int i = level; i < views.length; i++) {
            views[i].setText("");
        }
        // Each test uses <=, so a smaller level clears more fields. reset(0) passes all three
        // tests, while reset(3) passes none.
        if (level <= 0) {
            building = null;
            submitBean.setBuilding(null);
        }
        if (level <= 1) {
            unit = null;
            submitBean.setUnit(null);
        }
        if (level <= 2) {
            floor = null;
            submitBean.setFloor("");
        }
        // The house number is cleared at every level, including 3.
        submitBean.setHouseNo(null);
    }

    public void pick(List<String> items, DialogInterface.OnClickListener listener) {
        // Entries appear in list order, and the listener's which is the index of the tapped entry.
        // An empty list gives a dialog with no entries.
        new AlertDialog.Builder(this).setItems(items.toArray(new String[0]), listener).show();
    }

    public void submit() {
        // The name is trimmed, so a name of only spaces counts as empty below.
        submitBean.setRealName(realNameView.getText().toString().trim());
        // The house is checked first. A house can only be chosen after a building, unit and floor,
        // and reset clears it whenever one of those changes, so a house number here means the
        // whole address is picked.
        if (TextUtils.isEmpty(submitBean.getHouseNo())) {
            ToastUtils.showShort(getString(R.string.certification_pick_house));
            return;
        }
        if (TextUtils.isEmpty(submitBean.getRealName())) {
            ToastUtils.showShort(getString(R.string.certification_real_name_hint));
            return;
        }
        // Each tap that passes both checks sends a new request with its own observer.
        viewModel.submitCertification(token(), submitBean).observe(this, new Observer<StateData<Object>>() {
            @Override
            public void onChanged(StateData<Object> state) {
                if (state.getStatus() == StateData.DataStatus.SUCCESS) {
                    ToastUtils.showShort(getString(R.string.certification_submitted));
                    // 重新取用户信息：首页和我的页显示审核中
                    MainNavigator.refresh(ResidenceCertificationActivity.this);
                    // The screen closes only on success; an error shows its message and keeps the
                    // form open for another try.
                    finish();
                } else if (state.getStatus() == StateData.DataStatus.ERROR) {
                    ToastUtils.showShort(state.getError().getMessage());
                }
            }
        });
    }

    public String token() {
        // The token is read from UserSession on every call instead of being kept on this screen.
        return UserSession.getInstance().getToken();
    }
}
