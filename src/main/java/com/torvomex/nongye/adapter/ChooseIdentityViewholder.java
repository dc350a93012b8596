/*
 * Shows one identity string with a checkbox and keeps the checked identities as a list stored in
 * Hawk under "check_identity". setData restores the checkbox from that stored list. Tapping the
 * row flips the checkbox and writes the updated list back, so the choice is persisted right away
 * and shared by every row.
 */
package com.torvomex.nongye.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ChooseIdentityViewholder extends BaseViewHolder<String> {

    TextView tag;
    CheckBox checkBox;
    RelativeLayout rl_container;
    /**
     * This list is replaced by the stored one on every click, so its initial empty value only
     * matters before the first tap.
     */
    private List<String> check_list = new ArrayList<>();

    public ChooseIdentityViewholder(ViewGroup parent) {
        super(parent, R.layout.select_identity_layout);
        tag = $(R.id.tv_tag);
        checkBox = $(R.id.ck_box);
        rl_container = $(R.id.rl_container);

    }

    @Override
    public void setData(String data) {
        super.setData(data);
        tag.setText(data);
        List<String> saved = Hawk.get("check_identity");
        // A missing stored list counts as nothing checked.
        checkBox.setChecked(saved != null && saved.contains(data));


        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is re-read on every tap so that changes made through other rows are not
                // overwritten.
                check_list = Hawk.get("check_identity");
                if (null == check_list) check_list = new ArrayList<>();

                if (checkBox.isChecked()) {
                    // remove deletes the first equal entry, if any.
                    check_list.remove("" + data);
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                    // This contains check keeps repeated taps from storing the same identity
                    // twice.
                    if (!check_list.contains(data)) {
                        check_list.add(data);
                    }
                }
                // The whole list is written back after each tap.
                Hawk.put("check_identity", check_list);


            }
        });


    }
}
