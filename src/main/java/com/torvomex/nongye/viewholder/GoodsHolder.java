/*
 * Binds a GoodsModel cargo listing to an item_goods row. setData writes the route, with an inline
 * icon when the listing is marked as deputed. It also writes the owner name (masked unless the
 * user's status is above 0), the quantity and category, the vehicle length and type, and a time or
 * view-count line chosen by the host activity.
 */
package com.torvomex.nongye.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.retrofit.enity.GoodsModel;
import com.torvomex.nongye.ui.person.myrelaese.MyReleaseActivity;
import com.torvomex.nongye.utils.UserInfoUtils;

public class GoodsHolder extends BaseViewHolder<GoodsModel> {


    private TextView tv_address;
    private TextView tv_t2;
    private TextView tv_t4;
    private TextView tv_driver;
    private TextView tv_time;
    int id;

    public GoodsHolder(ViewGroup parent) {
        super(parent, R.layout.item_goods);
        tv_address = $(R.id.item_address);
        tv_t2 = $(R.id.item_t2);
        tv_t4 = $(R.id.item_t4);
        tv_driver = $(R.id.item_driver);
        tv_time = $(R.id.item_time);

    }

    @Override
    public void setData(GoodsModel data) {
        // Hyphens are removed from both places before they are joined, so "山东-济南" becomes "山东济南".
        // replace is called on the values directly, so neither may be null.
        tv_address.setText(data.getFahuodi().replace("-", "") + " → " + data.getMudidi().replace("-", "") + " ");
        // When depute is "1", an image is appended after the route. The four placeholder
        // characters "icon" are covered by an ImageSpan holding the farming_source bitmap, so the
        // picture is drawn in their place.
        if (data.getDepute().equals("1")) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.mipmap.farming_source);
            ImageSpan imgSpan = new ImageSpan(getContext(), bitmap);
            SpannableString spanString = new SpannableString("icon");
            // The span range 0 to 4 covers all of "icon", and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge out of the span.
            spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_address.append(spanString);
        }
        // Users whose status is above 0 see the full owner name; others see the first character
        // plus "**". An empty name shows as empty.
        if (UserInfoUtils.getInstance().getStatus()>0) {
            tv_driver.setText("货主：" + (data.getRealname() == null ? "" : data.getRealname()));
        } else {
            tv_driver.setText("货主：" + (data.getRealname() == null || data.getRealname().isEmpty() ? "" : data.getRealname().substring(0, 1) + "**"));
        }
        // A null number or category becomes empty text. Example: number 10 and category 玉米 give
        // "10 玉米".
        tv_t2.setText((data.getNumber() == null ? "" : data.getNumber()) + " " + (data.getCategory_name() == null ? "" : data.getCategory_name()));
        //所属车长类型 = 车型的时候,只显示车型

        if (data.getCar_length_value() == null || !data.getCar_length_value().equals(data.getCar_type_name())) {
            tv_t4.setText((data.getCar_length_value() == null ? "" : data.getCar_length_value()) + " " + (data.getCar_type_name() == null ? "" : data.getCar_type_name()));
        } else {
            tv_t4.setText(data.getCar_length_value() == null ? "" : data.getCar_length_value());
        }
        // MyReleaseActivity with type 2 shows the view count. Every other case shows
        // getCreated_time(), not the getCreate_time() used by the other holders.
        if(getContext() instanceof MyReleaseActivity){
            if(((MyReleaseActivity)getContext()).getType()!=2){
                tv_time.setText(data.getCreated_time());
            }else {
                tv_time.setText("浏览"+data.getCount()+"次");
            }
        }else {
            tv_time.setText(data.getCreated_time());
        }
    }
}
