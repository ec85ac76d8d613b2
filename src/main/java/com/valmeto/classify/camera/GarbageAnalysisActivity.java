/*
 * Shows one garbage-recognition result: the photo from the imgPath file, plus a name and a summary
 * built from the JSON in the result extra. The result lines are filled into layoutResult. onCreate
 * does all of this binding once. showResults rebuilds the lines from the list that the ListBinder
 * exposes. The arrow toggles the bottom sheet between collapsed and expanded, and the back button
 * closes the screen.
 */
package com.valmeto.classify.camera;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valmeto.classify.bean.GarbageAnalysisBean;

import base.BaseActivity;

import java.util.List;

import app.binding.GarbageAnalysisBinding;
import app.camera.flow.ListBinder;
import app.camera.flow.SheetStateCallback;
import com.blankj.utilcode.util.BarUtils;
import utils.JsonUtils;

/*
 * 垃圾分析结果（extras: result 分析结果 JSON, imgPath 照片路径）
 * */
@Route(path = "/android/bucketAnalyse/bucketAnalyse")
public class GarbageAnalysisActivity extends BaseActivity implements View.OnClickListener {

    public GarbageAnalysisBinding binding;
    public BottomSheetBehavior<LinearLayout> sheetBehavior;
    public ListBinder listBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A colour of 0 is fully transparent, so the photo shows behind the status bar area.
        BarUtils.setStatusBarColor(this, 0);
        binding = GarbageAnalysisBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // decodeFile returns null for a missing or unreadable file, which leaves the image view
        // empty.
        binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath")));
        binding.btnBack.setOnClickListener(this);
        binding.arrowImage.setOnClickListener(this);

        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        sheetBehavior.addBottomSheetCallback(new SheetStateCallback(this));

        // Everything below uses bean without a null check, so the result extra must parse into a
        // GarbageAnalysisBean.
        GarbageAnalysisBean bean = (GarbageAnalysisBean) JsonUtils.fromJson(getIntent().getStringExtra("result"), GarbageAnalysisBean.class);
        // A null name keeps whatever text the layout already gives tvName.
        if (bean.getName() != null) {
            binding.tvName.setText(bean.getName());
        }
        GarbageAnalysisBean.GarbageInnerVO inner = bean.getGarbageInnerVO();
        StringBuilder summary = new StringBuilder();
        // The summary stays empty unless garbageNum is present, and proportions are only added
        // after the count. E.g. garbageNum 3 with types A 0.5 and B 0.5 gives 识别垃圾3件, then the
        // lines "A 0.5" and "B 0.5".
        if (inner != null && inner.getGarbageNum() != null) {
            summary.append("识别垃圾").append(inner.getGarbageNum()).append("件");
            if (inner.getGarbageTypeProportion() != null) {
                for (GarbageAnalysisBean.GarbageInnerVO.GarbageTypeProportion p : inner.getGarbageTypeProportion()) {
                    summary.append("\n").append(p.getGarbageTypeName()).append(" ").append(p.getProportion());
                }
            }
        }
        binding.tvSummary.setText(summary);
        // showResults draws from listBinder.items, which is the list ListBinder exposes once it is
        // built from resultList.
        listBinder = new ListBinder(this, bean.getResultList());
        showResults(listBinder.items);
    }

    /**
     * One line per recognised object: its name and confidence.
     */
    public final void showResults(List<GarbageAnalysisBean.ResultList> items) {
        // Clearing first makes a repeat call replace the lines rather than append to them.
        binding.layoutResult.removeAllViews();
        // A null list leaves the result area empty.
        if (items == null) return;
        for (GarbageAnalysisBean.ResultList item : items) {
            TextView line = new TextView(this);
            // Two spaces separate the name from the confidence. A null name or confidence is
            // printed as the text null.
            line.setText(item.getName() + "  " + item.getAcc());
            binding.layoutResult.addView(line);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnBack) {
            finish();
        } else if (view == binding.arrowImage) {
            // Any state other than collapsed, such as expanded or mid-drag, goes to collapsed.
            sheetBehavior.setState(sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                    ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
