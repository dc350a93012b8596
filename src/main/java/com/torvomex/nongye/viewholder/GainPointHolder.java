/*
 * Renders one points-earning task from a GetScoreModel: its name, the points it awards, and a
 * FancyButton that either starts the task or shows it as done. When is_done is "0", the button is
 * enabled and its click handler switches on ir_mark, a string code, to open the matching activity.
 * Most branches first require UserInfoUtils.isLogin and then a status above 0, and show a
 * real-name verification toast otherwise. Some branches also check car or logistics certification
 * counts to choose between a result screen and a form.
 */
package com.torvomex.nongye.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.user.GetScoreModel;
import com.torvomex.nongye.ui.person.BuyVipActivity;
import com.torvomex.nongye.ui.person.ShareActivity;
import com.torvomex.nongye.ui.person.auth.AuthResultCarActivity;
import com.torvomex.nongye.ui.person.auth.AuthResultLogisticsActivity;
import com.torvomex.nongye.ui.person.auth.CarActivity;
import com.torvomex.nongye.ui.person.auth.LogisticsActivity;
import com.torvomex.nongye.ui.person.auth.RealnameActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseBuyActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseCarActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseGoodsActivity;
import com.torvomex.nongye.ui.person.myrelaese.ReleaseSupplyActivity;
import com.torvomex.nongye.utils.ToastUtils;
import com.torvomex.nongye.utils.UserInfoUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class GainPointHolder extends BaseViewHolder<GetScoreModel> {


    private TextView tv_name;
    private TextView tv_point;
    private FancyButton bt;

    public GainPointHolder(ViewGroup parent) {
        super(parent, R.layout.item_getscore);
        tv_name = $(R.id.item_name);
        tv_point = $(R.id.item_point);
        bt = $(R.id.item_bt);
    }

    @Override
    public void setData(GetScoreModel data) {
        tv_name.setText(data.getIr_name());
        // Example: ir_score 20 gives "+20积分".
        tv_point.setText("+" + data.getIr_score() + "积分");
        // equals is called on getIs_done(), so the model must carry a non-null value. Any value
        // other than "0" counts as done.
        if (data.getIs_done().equals("0")) {
            bt.setEnabled(true);
            bt.setText("现在就去");
            // A new listener is attached on every bind and replaces the one set for the previous
            // item when the row is recycled. It captures data, so a click acts on this row's
            // ir_mark.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A switch on a String matches with equals, so codes must match exactly. A
                    // null ir_mark throws NullPointerException, and a code outside "1" to "12"
                    // does nothing.
                    switch (data.getIr_mark()) {
                        // Codes 1 to 3 follow one pattern: a logged-in user with status above 0
                        // opens the buy, supply or goods release screen respectively. Otherwise
                        // the user gets the real-name toast.
                        case "1":
                            // When isLogin returns false, this handler does nothing more.
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                // A status of 0 or below leads to the toast asking for real-name
                                // verification, so status above 0 is the gate for every release
                                // action.
                                if (UserInfoUtils.getInstance().getStatus()>0) {
                                    Intent intent_buy = new Intent(getContext(), ReleaseBuyActivity.class);
                                    getContext().startActivity(intent_buy);
                                } else {
                                    ToastUtils.getInstance().toastShow("请先进行实名认证");
                                }
                            }
                            break;
                        case "2":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                if (UserInfoUtils.getInstance().getStatus()>0) {
                                    Intent intent_supply = new Intent(getContext(), ReleaseSupplyActivity.class);
                                    getContext().startActivity(intent_supply);
                                } else {
                                    ToastUtils.getInstance().toastShow("请先进行实名认证");
                                }
                            }
                            break;
                        case "3":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                if (UserInfoUtils.getInstance().getStatus()>0) {
                                    Intent intent_car = new Intent(getContext(), ReleaseGoodsActivity.class);
                                    getContext().startActivity(intent_car);
                                } else {
                                    ToastUtils.getInstance().toastShow("请先进行实名认证");
                                }
                            }
                            break;
                        // Code 4 adds a third gate: getCanReleaseCar() must be above 0 before
                        // ReleaseCarActivity opens. Otherwise the user is asked to certify a
                        // vehicle or logistics office first.
                        case "4":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                if (UserInfoUtils.getInstance().getStatus()>0) {
                                    if (UserInfoUtils.getInstance().getCanReleaseCar() > 0) {
                                        Intent intent_goods = new Intent(getContext(), ReleaseCarActivity.class);
                                        getContext().startActivity(intent_goods);
                                    } else {
                                        ToastUtils.getInstance().toastShow("请先认证车辆或物流信息部");
                                    }
                                } else {
                                    ToastUtils.getInstance().toastShow("请先进行实名认证");
                                }
                            }
                            break;
                        // Codes 5 and 6 both open RealnameActivity for any logged-in user, with no
                        // status check.
                        case "5":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                Intent intent = new Intent(getContext(), RealnameActivity.class);
                                getContext().startActivity(intent);
                            }
                            break;
                        case "6":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                Intent intent = new Intent(getContext(), RealnameActivity.class);
                                getContext().startActivity(intent);
                            }
                            break;
                        // Code 7 sends a verified user with getAuthCar() above 0 to the car
                        // certification result screen, and otherwise to the car certification
                        // form.
                        case "7":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                if (UserInfoUtils.getInstance().getStatus()>0) {
                                    if (UserInfoUtils.getInstance().getAuthCar() > 0) {
                                        Intent intent_car = new Intent(getContext(), AuthResultCarActivity.class);
                                        getContext().startActivity(intent_car);
                                    } else {
                                        Intent intent_carauth = new Intent(getContext(), CarActivity.class);
                                        getContext().startActivity(intent_carauth);
                                    }
                                } else {
                                    ToastUtils.getInstance().toastShow("请先进行实名认证");
                                }
                            }
                            break;
                        // Code 8 mirrors code 7, using getAuthInfo() to choose between the
                        // logistics result screen and the logistics form.
                        case "8":
                            if (UserInfoUtils.getInstance().isLogin(getContext())) {
                                if (UserInfoUtils.getInstance().getStatus()>0) {
                                    if (UserInfoUtils.getInstance().getAuthInfo() > 0) {
                                        Intent intent_logis = new Intent(getContext(), AuthResultLogisticsActivity.class);
                                        getContext().startActivity(intent_logis);
                                    } else {
                                        Intent intent_logistics = new Intent(getContext(), LogisticsActivity.class);
                                        getContext().startActivity(intent_logistics);
                                    }
                                } else {
                                    ToastUtils.getInstance().toastShow("请先进行实名认证");
                                }
                            }
                            break;
                        // Codes 9 and 10 open their screens without any login or status check.
                        case "9":
                            Intent intent_share = new Intent(getContext(), ShareActivity.class);
                            getContext().startActivity(intent_share);
                            break;
                        case "10":
                            Intent intent_vip = new Intent(getContext(), BuyVipActivity.class);
                            getContext().startActivity(intent_vip);
                            break;
                        case "11":
                            break;
                        case "12":
                            // Code 12 only shows a toast saying the feature is not yet available.
                            ToastUtils.getInstance().toastShow("暂未开放，敬请期待");
                            break;
                    }
                }
            });
        } else {
            // A finished task gets a disabled button labelled 已完成 (done).
            bt.setEnabled(false);
            bt.setText("已完成");
        }
    }
}
