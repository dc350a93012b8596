/*
 * Shows one complaint's details. It reads the "id" and "key" extras, sets the name label from key,
 * then requests the detail by report_id and fills in name, time and text. It shows any image URLs
 * in a 3-column grid whose taps open a full-screen image browser, and colors a three-step progress
 * strip by status. imgList is shared by the grid and the browser so a tapped position matches the
 * browsed image.
 */
package com.torvomex.nongye.ui.newlogistics;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.logistics.ReportDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 投诉详情
 */

public class ReportDetailActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_be_report)
    TextView tvBeReport;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.easyrecyclerview)
    EasyRecyclerView easyrecyclerview;

    /**
     * Taken from the "id" extra and sent as report_id.
     */
    private String id;
    /**
     * Taken from the "key" extra; it only chooses the name label.
     */
    private String key;

    private ReportDetailModel model;

    /**
     * The same list feeds the adapter and the image browser, so an adapter position is also an
     * index into it.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("投诉详情");
        id = getIntent().getStringExtra("id");
        key = getIntent().getStringExtra("key");

        // Only the exact string "1" picks the 被投诉人 label; any other value picks 投诉人.
        if (key.equals("1")){
            tvNameTip.setText("被投诉人");
        }else {
            tvNameTip.setText("投诉人");
        }

        // Three images per row; for example, five images fill one row of three and a second of
        // two.
        easyrecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        easyrecyclerview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent,getContext());
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is passed straight to the browser as the index of the first
                // image to show.
                MNImageBrowser.showImageBrowser(ReportDetailActivity.this, easyrecyclerview, position, imgList);
            }
        });
        getData();

    }

    /**
     * Requests the detail list for report_id; the callback uses its first element.
     */
    private void getData() {
        Map<String,String> map = MapUtils.createMapWithToken();
        map.put("report_id",id);
        Observable<HttpResult<List<ReportDetailModel>>> ob = Api.getDefault().report_detail(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ReportDetailModel>>(this) {
            @Override
            protected void _onNext(List<ReportDetailModel> tOneInfo) {

                // Only the first element of the returned list is used.
                model = tOneInfo.get(0);
                tvReport.setText(model.getDriver_real_name());
                tvTime.setText(model.getCreate_time());
                tvContent.setText(model.getContent());
                // image_path is comma-separated; "a.jpg,b.jpg," splits into two entries because
                // Java's split drops trailing empty strings.
                if (!isEmpty(model.getImage_path())){
                    // The adapter is emptied before the list is added, so the grid holds only
                    // imgList.
                    adapter.clear();
                    String[] split = model.getImage_path().split(",");
                    for (int i = 0; i < split.length; i++) {
                        imgList.add(split[i]);
                    }
                    adapter.addAll(imgList);
                }

                // Status "2" colors both connector lines and sets the center and right icons; "3"
                // colors only the first line and sets the center icon; any other value keeps the
                // layout's defaults.
                switch (model.getReport_status()){
                    case "2":
                        viewLine1.setBackgroundColor(getResources().getColor(R.color.red_f24230));
                        ivCenter.setImageResource(R.mipmap.in_processing);
                        viewLine2.setBackgroundColor(getResources().getColor(R.color.red_f24230));
                        ivRight.setImageResource(R.mipmap.progress_completed_red);
                        break;
                    case "3":
                        viewLine1.setBackgroundColor(getResources().getColor(R.color.red_f24230));
                        ivCenter.setImageResource(R.mipmap.in_processing);
                        break;
                }

            }
        },"report_detail",ActivityLifeCycleEvent.DESTROY,lifecycleSubject,false,false,false);
    }

    /**
     * The back button is the only view with a click handler here.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
