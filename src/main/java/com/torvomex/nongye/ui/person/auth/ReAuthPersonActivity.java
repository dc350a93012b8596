/*
 * Hosts one RealnameFragment1 for redoing personal verification and relays two kinds of outside
 * signals to it. The activity registers with the default EventBus in onCreate and unregisters in
 * onDestroy. While it is registered, a ReAuthPerEvent makes the fragment reload through getData,
 * and a successful camera result is re-posted as a Realnamef1Event carrying the captured image
 * path.
 */
package com.torvomex.nongye.ui.person.auth;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.event.ReAuthPerEvent;
import com.torvomex.nongye.event.Realnamef1Event;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ReAuthPersonActivity extends BaseActivity {
    RealnameFragment1 rightFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reauth_person);

        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 0);

        // Paired with the unregister in onDestroy so that the bus stops delivering to this
        // activity once it is gone.
        EventBus.getDefault().register(this);

        initData();
    }
    @Override
    protected void initData() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Kept in rightFragment so that onDataSynEvent can reach the same instance later.
        rightFragment = new RealnameFragment1(this,1);
        transaction.add(R.id.fragment, rightFragment);
        transaction.commit();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(ReAuthPerEvent e) {
        rightFragment.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19001 with RESULT_OK counts as a captured photo. The path comes from
        // RxGalleryFinalApi.fileImagePath rather than from data, which is only passed to super.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            //拍照成功  返回图片信息到Fragment1
            EventBus.getDefault().post(new Realnamef1Event(RxGalleryFinalApi.fileImagePath.getPath()));
            Log.e("拍照成功___",String.format("拍照成功,图片存储路径:%s", RxGalleryFinalApi.fileImagePath.getPath()));
        } else {
            Logger.i("失敗");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
