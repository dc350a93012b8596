/*
 * Renders one day of a weekly sign-in strip: a date label and a "+score" badge. Their colours and
 * backgrounds depend on the is_today and is_sign flags, each compared with the string "1".
 */
package com.torvomex.nongye.viewholders.home;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.SignModel;

public class SignViewHodel extends BaseViewHolder<SignModel.WeekListBean> {
    TextView number = $(R.id.tv_number);
    TextView date = $(R.id.tv_date);
    public SignViewHodel(ViewGroup parent) {
        super(parent, R.layout.sign_item);
    }

    @Override
    public void setData(SignModel.WeekListBean data) {
        super.setData(data);
        // Both flags must be non-null, since equals is called on them. Today shows the fixed label
        // in red; any other day shows its date in black.
        if(data.getIs_today().equals("1")){
            date.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
            date.setText("今日");
        }else{
            date.setTextColor(getContext().getResources().getColor(R.color.text_black));
            date.setText(data.getDate());
        }
        // A score of 5 is shown as "+5".
        number.setText("+"+data.getScore());
        // There are three cases. Signed today gets the has_sign background, signed on another day
        // gets right, and both use black text. An unsigned day gets sign_blank with gray text.
        if(data.getIs_sign().equals("1")){
            number.setTextColor(getContext().getResources().getColor(R.color.text_black));
            if(data.getIs_today().equals("1")){
                number.setBackground(getContext().getResources().getDrawable(R.mipmap.has_sign));
            }else{
                number.setBackground(getContext().getResources().getDrawable(R.mipmap.right));
            }
        }else{
            number.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
            number.setBackground(getContext().getResources().getDrawable(R.mipmap.sign_blank));
        }
    }



}
