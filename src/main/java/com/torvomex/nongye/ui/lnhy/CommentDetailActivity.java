/*
 * Shows one transport evaluation. onCreate finds the views by id and routes the back button
 * through onViewClicked. initData fills the header from intent extras and sets up the star-rating
 * list and a three-column image grid, then getData fetches the record from comment_detail and
 * fills time, content, suggestion, ratings and images. imgList backs both the image adapter and
 * the full-screen browser opened from a tapped thumbnail, so the two are always filled together.
 * Each response replaces what the lists held before.
 */
package com.torvomex.nongye.ui.lnhy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.lnhy.CommentDetailModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.viewholders.home.ImageUrlViewHolder;
import com.torvomex.nongye.viewholders.lnhy.CommentRatingbarHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 评价详情：extras id、no（plate、name 可选）
 */
public class CommentDetailActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvNo;
    TextView tvPlate;
    TextView tvName;
    TextView tvTime;
    TextView tvContent;
    TextView tvSuggestion;
    EasyRecyclerView easyrecyclerviewStar;
    EasyRecyclerView easyrecyclerview;

    /**
     * Rating rows from the record's start list, one CommentRatingbarHolder each.
     */
    private RecyclerArrayAdapter<CommentDetailModel.StartListBean> starAdapter;
    private RecyclerArrayAdapter<String> imgAdapter;
    /**
     * Image URLs in grid order; the browser receives this list, and the tapped position indexes
     * into it.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvSuggestion = (TextView) findViewById(R.id.tv_suggestion);
        easyrecyclerviewStar = (EasyRecyclerView) findViewById(R.id.easyrecyclerview_star);
        easyrecyclerview = (EasyRecyclerView) findViewById(R.id.easyrecyclerview);
        // A single listener serves the back button; onViewClicked does not look at which view was
        // tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.top_back).setOnClickListener(listener);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("评价详情");
        // plate and name are optional; a missing extra gives null, which leaves the TextView
        // empty.
        tvNo.setText(getIntent().getStringExtra("no"));
        tvPlate.setText(getIntent().getStringExtra("plate"));
        tvName.setText(getIntent().getStringExtra("name"));
        easyrecyclerviewStar.setLayoutManager(new LinearLayoutManager(this));
        easyrecyclerviewStar.setAdapter(starAdapter = new RecyclerArrayAdapter<CommentDetailModel.StartListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommentRatingbarHolder(parent);
            }
        });
        // Thumbnails are laid out three per row, so seven images take three rows.
        easyrecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        easyrecyclerview.setAdapter(imgAdapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImageUrlViewHolder(parent, getContext());
            }
        });
        imgAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is valid for imgList because both are filled from the same
                // split, in the same order.
                MNImageBrowser.showImageBrowser(CommentDetailActivity.this, easyrecyclerview, position, imgList);
            }
        });
        getData();
    }

    private void getData() {
        // The request carries the token, and the caller's id extra is sent as transport_id to
        // select the record.
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("transport_id", getIntent().getStringExtra("id"));
        HttpUtil.getInstance().toSubscribe(Api.getDefault().comment_detail(map), new ProgressSubscriber<List<CommentDetailModel>>(this) {
            @Override
            protected void _onNext(List<CommentDetailModel> ls) {
                // An empty answer returns before any view changes, keeping the header from the
                // extras and empty lists.
                if (ls.isEmpty()) {
                    return;
                }
                // When several records come back, only the first is shown.
                CommentDetailModel model = ls.get(0);
                tvTime.setText(model.getCreate_time());
                tvContent.setText(model.getContent());
                tvSuggestion.setText(model.getSuggestion());
                // Clearing before adding makes a repeated response replace the ratings instead of
                // appending to them.
                starAdapter.clear();
                if (model.getStart_list() != null) {
                    starAdapter.addAll(model.getStart_list());
                }
                // image_path 以逗号分隔
                imgList.clear();
                // Both lists are cleared together so that positions in the grid and in imgList
                // keep matching.
                imgAdapter.clear();
                if (!isEmpty(model.getImage_path())) {
                    imgList.addAll(Arrays.asList(model.getImage_path().split(",")));
                    imgAdapter.addAll(imgList);
                }
            }
        }, "comment_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Every view routed here closes the screen, whatever its id.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
