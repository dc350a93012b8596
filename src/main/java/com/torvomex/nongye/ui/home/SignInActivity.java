/*
 * Shows a daily-task screen: a seven-column grid of week entries, a score spread over four digit
 * views, a day total, and a task list whose taps open other screens by task mark. initData sets up
 * both adapters and then starts three requests: getScore fills the task list, getData fills the
 * score, total and week grid, and requestSign calls signGainIntegral. When signGainIntegral
 * succeeds, a dialog is shown, the result is set to RESULT_OK, "is_sign" is stored as "1" and
 * getData runs again to refresh the screen. The task adapter and taskModelList are always cleared
 * and refilled together, so a tapped position finds the same task in both.
 */
package com.torvomex.nongye.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.models.ScoreTaskModel;
import com.torvomex.nongye.models.home.SignModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;
import com.torvomex.nongye.ui.information.AskActivity;
import com.torvomex.nongye.ui.information.InformationActivity;
import com.torvomex.nongye.ui.lnhy.LnhyActivity;
import com.torvomex.nongye.ui.supply.PublishSupplyActivity;
import com.torvomex.nongye.ui.videolist.DefaultSvideoParam;
import com.torvomex.nongye.utils.ArithUtils;
import com.torvomex.nongye.utils.CommonUtils;
import com.torvomex.nongye.utils.SPUtils;
import com.torvomex.nongye.viewholders.home.ScoreTaskHodel;
import com.torvomex.nongye.viewholders.home.SignViewHodel;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.tv_integral1)
    TextView tvIntegral1;
    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;
    @BindView(R.id.tv_integral3)
    TextView tvIntegral3;
    @BindView(R.id.tv_integral4)
    TextView tvIntegral4;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_pub_video)
    LinearLayout llPubVideo;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.ll_pub_reply)
    LinearLayout llPubReply;
    @BindView(R.id.iv_supply)
    ImageView ivSupply;
    @BindView(R.id.ll_pub_supply)
    LinearLayout llPubSupply;
    @BindView(R.id.iv_logisitics)
    ImageView ivLogisitics;
    @BindView(R.id.ll_pub_logisitics)
    LinearLayout llPubLogisitics;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_pub_share)
    LinearLayout llPubShare;
    @BindView(R.id.easyrecyclerview_week)
    EasyRecyclerView easyrecyclerviewWeek;
    @BindView(R.id.easyrecyclerview_task)
    EasyRecyclerView easyrecyclerviewTask;
    /**
     * Reassigned on every showDalog call, so it holds only the most recently created dialog, which
     * the button listeners dismiss.
     */
    private AlertDialog dialog;
    /**
     * Week grid adapter; getData replaces its whole contents with the first SignModel's week list
     * on each response.
     */
    RecyclerArrayAdapter<SignModel.WeekListBean> adapter;
    RecyclerArrayAdapter<ScoreTaskModel> adapterScore;
    /**
     * Mirrors adapterScore's items so the click listener can read a task's ir_mark by position; it
     * must be updated in step with the adapter.
     */
    private List<ScoreTaskModel> taskModelList=new ArrayList<>();
    /**
     * Passed to AlivcSvideoRecordActivity.startRecord as the entrance argument when the video task
     * is tapped.
     */
    private static final String INTENT_PARAM_ENTRANCE_VALUE = "community";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up every
        // annotated id in it; initData then runs after binding because it uses the bound views.
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        tvTitle.setText("每日任务");
        // Seven columns, so the week list returned by getData is laid out seven entries to a row.
        easyrecyclerviewWeek.setLayoutManager(new GridLayoutManager(this, 7));
        easyrecyclerviewWeek.setAdapter(adapter = new RecyclerArrayAdapter<SignModel.WeekListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SignViewHodel(parent);
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        easyrecyclerviewTask.setLayoutManager(linearLayoutManager);
        easyrecyclerviewTask.setAdapter(adapterScore = new RecyclerArrayAdapter<ScoreTaskModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ScoreTaskHodel(parent);
            }
        });

        // Dispatches on the tapped task's ir_mark; a mark that matches none of the cases does
        // nothing.
        adapterScore.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Read from taskModelList rather than the adapter; this is correct only while
                // getScore keeps the two lists in the same order.
                String ir_mark = taskModelList.get(position).getIr_mark();
                switch (ir_mark) {
                    //视频
                    case "13":
                        // Recording starts only when CommonUtils.isContainer returns false for
                        // this activity and the given path.
                        if (!CommonUtils.getInstance().isContainer(SignInActivity.this,"tradecircle/publish_shake_goods")){
                            // The maximum of 15 * 1000 gives 15000, in the same unit as the 2000
                            // minimum, so a clip may run up to 7.5 times the minimum length.
                            AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                                    .setRecordMode(2)
                                    .setCameraType(DefaultSvideoParam.Recorder.CAMERA_TYPE)
                                    //设置闪关灯模式
                                    .setFlashType(DefaultSvideoParam.Recorder.FLASH_TYPE)
                                    //设置最大录制时长
                                    .setMaxDuration(15 * 1000)
                                    //设置最小录制时长
                                    .setMinDuration(2000)

                                    //设置视频质量
                                    .setVideoQuality(DefaultSvideoParam.Recorder.VIDEO_QUALITY)
                                    //设置gop
                                    .setGop(5)
                                    //设置视频码率
                                    .setVideoBitrate(2000)
                                    //设置视频编码方式
                                    .setVideoCodec(DefaultSvideoParam.Recorder.VIDEO_CODEC)
                                    //设置视频帧率
                                    .setFrameRate(25)
                                    .build();
                            AlivcSvideoRecordActivity.startRecord(SignInActivity.this,
                                    recordParam,INTENT_PARAM_ENTRANCE_VALUE, MyApplication.getInstances().getToken());
                            // Registers the editor activity's class name with the SDK config
                            // singleton right after starting the recorder.
                            AliyunSvideoActionConfig.getInstance().registerRecordFinishActivity("com.aliyun.svideo.editor.editor.EditorActivity");
                        }
                        break;
                        //提问
                    case"14":
                        openActivity(AskActivity.class);
                        break;
                        //供应
                    case"15":
                        if (MyApplication.getInstances().getUserType().equals("0")){
                            // Users whose type is "0" get the tip and return before
                            // PublishSupplyActivity is opened.
                            CommonUtils.getInstance().showNoAuthTip(SignInActivity.this);
                            return;
                        }
                        openActivity(PublishSupplyActivity.class);
                        break;
                    case"16":
                        openActivity(LnhyActivity.class);
                        break;
                        //资讯
                    case"17":
                        Intent intent=new Intent(SignInActivity.this, InformationActivity.class);
                        // Opens InformationActivity with the int extra "page" set to 1.
                        intent.putExtra("page",1);
                        startActivity(intent);
                        break;
                }
            }
        });

        // The three requests are started one after another without waiting, so their responses may
        // arrive in any order; each writes only its own views.
        getScore();
        getData();
        requestSign();
    }

    /**
     * Requests the task list with type "2" on top of the token map, then replaces both the adapter
     * and taskModelList with the response.
     */
    private void getScore() {
        Map<String, String> map = MapUtils.createMapWithToken();
        map.put("type","2");
        Observable<HttpResult<List<ScoreTaskModel>>> ob = Api.getDefault().getScore(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ScoreTaskModel>>(this) {
            @Override
            protected void _onNext(List<ScoreTaskModel> ls) {
                // Both lists are cleared before adding, so repeated responses replace the tasks
                // instead of appending duplicates.
                adapterScore.clear();
                taskModelList.clear();
                adapterScore.addAll(ls);
                taskModelList.addAll(ls);
            }
        }, "getScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Requests sign data with only the token map; only the first SignModel in the response is
     * used.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<SignModel>>> ob = Api.getDefault().sign(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<SignModel>>(this) {
            @Override
            protected void _onNext(List<SignModel> ls) {
                // Assumes the response list holds at least one SignModel.
                SignModel signModel = ls.get(0);
                String score = signModel.getScore();
                // The score string with "." passed to ArithUtils.removeCharacters; each remaining
                // character then goes into one digit view.
                String characters = ArithUtils.removeCharacters(score, ".");
                // Digits are right-aligned: the last character always goes to tvIntegral4. For
                // example, "125" (length 3) puts "1" in tvIntegral2, "2" in tvIntegral3 and "5" in
                // tvIntegral4, and leaves tvIntegral1 as it was. A length of 0 or more than 4 sets
                // no digit view.
                if (characters.length() == 1) {

                    tvIntegral4.setText(characters);
                } else if (characters.length() == 2) {

                    tvIntegral4.setText(characters.substring(1));
                    tvIntegral3.setText(characters.substring(0, 1));
                } else if (characters.length() == 3) {
                    tvIntegral4.setText(characters.substring(2));
                    tvIntegral3.setText(characters.substring(1, 2));
                    tvIntegral2.setText(characters.substring(0, 1));
                } else if (characters.length() == 4) {
                    tvIntegral4.setText(characters.substring(3));
                    tvIntegral3.setText(characters.substring(2, 3));
                    tvIntegral2.setText(characters.substring(1, 2));
                    tvIntegral1.setText(characters.substring(0, 1));
                }
                // getTotal_day is passed straight to setText.
                tvIntegralNumber.setText(signModel.getTotal_day());
                // Cleared first so a repeat call to getData, such as the one after a successful
                // sign-in, replaces the week entries rather than adding to them.
                adapter.clear();
                adapter.addAll(signModel.getWeek_list());


            }
        }, "sign", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * Builds and shows a new dialog from dialog_intrgral on every call and stores it in the dialog
     * field.
     */
    private void showDalog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_intrgral, null);
        ImageView ivGain = view.findViewById(R.id.iv_gain);
        ImageView ivSignSucess = view.findViewById(R.id.iv_sign_success);
        builder.setView(view);
        dialog = builder.create();
        Window window = dialog.getWindow();
        // The transparent background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ivGain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts another signGainIntegral request; if it succeeds, its _onNext calls
                // showDalog again, so another dialog appears.
                requestSign();
                dialog.dismiss();
            }
        });
        ivSignSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the token map to signGainIntegral; the response body is ignored, and only success or
     * failure matters.
     */
    private void requestSign() {
        Map<String, String> map = MapUtils.createMapWithToken();

        Observable<HttpResult<List<Object>>> ob = Api.getDefault().signGainIntegral(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(this) {

            @Override
            protected void _onNext(List<Object> objects) {
                showDalog();
                // Lets the activity that started this one see RESULT_OK once the screen finishes,
                // even if the user presses back straight away.
                setResult(RESULT_OK);
                // Reloads the score and week grid so they reflect the new sign-in.
                getData();
                SPUtils.put(SignInActivity.this, "is_sign", "1");
            }

            // Overriding onError with an empty body, and not calling super, means a failed request
            // changes nothing on screen.
            @Override
            public void onError(Throwable e) {

            }
        }, "signGainIntegral", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);

    }

    /**
     * All six bound ids are routed here, but only top_back matches a case.
     */
    @OnClick({R.id.top_back, R.id.ll_pub_video, R.id.ll_pub_reply, R.id.ll_pub_supply, R.id.ll_pub_logisitics, R.id.ll_pub_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                // Closes the screen, returning whatever result requestSign has set, or the default
                // if it never succeeded.
                finish();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. With RESULT_OK and non-null data, it reads "crop_path"
        // and "duration" (0 when absent) and shows them in a toast. RESULT_CANCELED shows a cancel
        // toast, and any other result shows nothing.
        if (requestCode == 100) {
            //裁剪结果，data里包含裁剪视频的路径和时长
            if (resultCode == RESULT_OK && data != null) {
                String path = data.getStringExtra("crop_path");
                long duration = data.getLongExtra("duration", 0);
                Toast.makeText(SignInActivity.this, "文件路径为 " + path + " 时长为 " + duration, Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(SignInActivity.this, "用户取消裁剪", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
