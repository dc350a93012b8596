/*
 * Switches between two verification pages, personal and company, inside one container, and
 * forwards camera results to whichever page took the photo. initData adds both fragments and hides
 * the company one; each tab tap then calls select to flip visibility and the tabs' selected state.
 * Photo results are not handed back directly but posted on the default EventBus as a
 * Realnamef1Event or a Realnamef2Event, chosen by the static tag.
 */
package com.torvomex.nongye.ui.person.auth;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.Realnamef1Event;
import com.torvomex.nongye.event.Realnamef2Event;

import de.greenrobot.event.EventBus;

/**
 * 认证 - 个人实名认证 / 企业认证 两页
 */
public class RealnameActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout lnPerson;
    LinearLayout lnCompany;

    /**
     * 拍照的是哪一张：1-3 个人认证（RealnameFragment1），4-6 企业认证（RealnameFragment2）
     */
    public static int tag = 0;

    private RealnameFragment1 leftFragment;
    private RealnameFragment2 rightFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);
        lnPerson = (LinearLayout) findViewById(R.id.ln_person);
        lnCompany = (LinearLayout) findViewById(R.id.ln_company);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.ln_person).setOnClickListener(this);
        findViewById(R.id.ln_company).setOnClickListener(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);
        initData();
    }

    @Override
    protected void initData() {
        leftFragment = new RealnameFragment1(this);
        rightFragment = new RealnameFragment2(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fragment, leftFragment);
        // Both fragments are added to the same container and afterwards only hidden or shown, so
        // each keeps its entered fields when the user switches tabs.
        transaction.add(R.id.fragment, rightFragment);
        transaction.hide(rightFragment);
        transaction.commit();
        // Marks the personal tab as selected to match the fragment left visible.
        lnPerson.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ln_person:
                select(true);
                break;
            case R.id.ln_company:
                select(false);
                break;
        }
    }

    /**
     * select(true) shows leftFragment, hides rightFragment and selects lnPerson; select(false)
     * does the reverse. Fragments are only shown or hidden here, never recreated.
     */
    private void select(boolean person) {
        lnPerson.setSelected(person);
        lnCompany.setSelected(!person);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.show(person ? leftFragment : rightFragment);
        transaction.hide(person ? rightFragment : leftFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照结果按 tag 交给对应的页面
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            // A tag of 3 or less goes to the personal page and anything larger to the company
            // page. For example, tag 5 posts a Realnamef2Event, and the default 0 posts a
            // Realnamef1Event.
            if (tag <= 3) {
                EventBus.getDefault().post(new Realnamef1Event(RxGalleryFinalApi.fileImagePath.getPath()));
            } else {
                EventBus.getDefault().post(new Realnamef2Event(RxGalleryFinalApi.fileImagePath.getPath()));
            }
        }
    }
}
