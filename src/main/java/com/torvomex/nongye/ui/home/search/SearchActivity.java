/*
 * Hosts a search box over one of five category search fragments and sends every edit and search
 * action to the fragment that the position field names. initData reads the "type" intent extra and
 * creates all five fragments. In type 1 it adds four of them and shows the category selector; in
 * each other listed type it adds a single fragment and hides the selector. setFragment changes the
 * active category by hiding the fragments, showing one and updating position and the selector
 * label. afterTextChange and onEditorAction reach the fragments only through search, addHis and
 * setLn, which dispatch on position, so position must match the shown fragment.
 */
package com.torvomex.nongye.ui.home.search;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.jaeger.library.StatusBarUtil;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.widget.CustomBubblePopup;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et_search;
    @BindView(R.id.search_left)
    LinearLayout ln_left;
    @BindView(R.id.search_left_t)
    TextView tv_left;
    /**
     * Last text read from the box; after a search action on an empty box it is null rather than an
     * empty string.
     */
    private String params_search;
    private SearchSupplyFragment searchSupplyFragment;
    private SearchPurchaseFragment searchPurchaseFragment;
    private SearchGoodsFragment searchGoodsFragment;
    private SearchCarFragment searchCarFragment;
    private SearchInformationFragment searchInformationFragment;
    private FragmentTransaction transaction;
    private FragmentManager manager;
    private InputMethodManager imm;
    /**
     * Holds a value from 1 to 5 that picks the fragment for search, addHis and setLn; any other
     * value makes those three do nothing.
     */
    private int position = 1;
    /**
     * Launch mode from the intent, used only by initData's switch.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_primary),0);
        initData();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 1, the mode with the selector and four categories.
        type = getIntent().getIntExtra("type",1);
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // All five fragments are created whatever the type, so after initData every null check in
        // hideFragment passes even for fragments this mode never adds.
        searchSupplyFragment = new SearchSupplyFragment(this);
        searchPurchaseFragment = new SearchPurchaseFragment(this);
        searchGoodsFragment = new SearchGoodsFragment(this);
        searchCarFragment = new SearchCarFragment(this);
        searchInformationFragment = new SearchInformationFragment(this);
        manager = getFragmentManager();
        // Kept in a field that setFragment later overwrites, because each transaction is committed
        // once and a new one is needed per change.
        transaction = manager.beginTransaction();
        switch (type){
            case 1:
                // The selector appears only in this mode; tags "1" to "4" match the position
                // numbers that setFragment uses.
                ln_left.setVisibility(View.VISIBLE);
                transaction.add(R.id.fragment_container, searchSupplyFragment,"1");
                transaction.add(R.id.fragment_container, searchPurchaseFragment,"2");
                transaction.add(R.id.fragment_container, searchGoodsFragment,"3");
                transaction.add(R.id.fragment_container, searchCarFragment,"4");
                transaction.show(searchSupplyFragment);
                position = 1;
                break;
            case 2:
                // In single-category modes position is type minus one; for example type 3 gives
                // position 2, so typed text goes to the purchase fragment.
                ln_left.setVisibility(View.GONE);
                transaction.add(R.id.fragment_container, searchSupplyFragment,"1");
                transaction.show(searchSupplyFragment);
                position = 1;
                break;
            case 3:
                ln_left.setVisibility(View.GONE);
                transaction.add(R.id.fragment_container, searchPurchaseFragment,"2");
                transaction.show(searchSupplyFragment);
                position = 2;
                break;
            case 4:
                ln_left.setVisibility(View.GONE);
                transaction.add(R.id.fragment_container, searchGoodsFragment,"3");
                transaction.show(searchSupplyFragment);
                position = 3;
                break;
            case 5:
                ln_left.setVisibility(View.GONE);
                transaction.add(R.id.fragment_container, searchCarFragment,"4");
                transaction.show(searchSupplyFragment);
                position = 4;
                break;
            case 6:
                ln_left.setVisibility(View.GONE);
                transaction.add(R.id.fragment_container, searchInformationFragment,"5");
                transaction.show(searchSupplyFragment);
                position = 5;
            default:
                break;

        }
        // One commit applies every add and show queued by the switch.
        transaction.commit();

    }

    /**
     * Back closes the activity; the selector opens a bubble popup below its label with animations
     * and background dimming turned off.
     */
    @OnClick({R.id.back, R.id.search_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_left:
                new CustomBubblePopup(SearchActivity.this)
                        .gravity(Gravity.BOTTOM)
                        .anchorView(tv_left)
                        .triangleWidth(20f)
                        .triangleHeight(10f)
                        .showAnim(null)
                        .dismissAnim(null)
                        .dimEnabled(false)
                        .show();
        }
    }

    /**
     * Builds a fresh transaction, hides every fragment, then shows the chosen one. For example,
     * setFragment(3) shows the goods fragment, sets position to 3 and the label to "货源". An index
     * outside 1 to 5 commits with everything hidden and leaves position and the label unchanged.
     * This method needs initData to have run first, since manager is assigned there.
     */
    public void setFragment(int index) {
        transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 1:
                transaction.show(searchSupplyFragment);
                position = 1;
                tv_left.setText("供应");
                break;
            case 2:
                transaction.show(searchPurchaseFragment);
                position = 2;
                tv_left.setText("求购");
                break;
            case 3:
                transaction.show(searchGoodsFragment);
                position = 3;
                tv_left.setText("货源");
                break;
            case 4:
                transaction.show(searchCarFragment);
                position = 4;
                tv_left.setText("车源");
                break;
            case 5:
                transaction.show(searchInformationFragment);
                position = 5;
                tv_left.setText("资讯");
                break;
            default:
                break;
        }
        transaction.commit();

    }

    /**
     * Only queues hides on the caller's transaction; the caller must still commit it.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (searchSupplyFragment != null)
            transaction.hide(searchSupplyFragment);
        if (searchPurchaseFragment != null)
            transaction.hide(searchPurchaseFragment);
        if (searchGoodsFragment != null)
            transaction.hide(searchGoodsFragment);
        if (searchCarFragment != null)
            transaction.hide(searchCarFragment);
        if (searchInformationFragment != null)
            transaction.hide(searchInformationFragment);
    }

    /**
     * Runs after each edit, including edits made by setEt. Empty text gives setLn(1); otherwise
     * setLn(2) runs, followed by a live search for the current text.
     */
    @OnTextChanged(value = R.id.et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange() {
        params_search = et_search.getText().toString();
        if (params_search == null || params_search.equals("")){
            setLn(1);
        }else {
            setLn(2);
            search(params_search);
        }
    }

    /**
     * Only the keyboard's search action is handled. It hides the keyboard, then searches and
     * records history with the text, or with null when the box is empty.
     */
    @OnEditorAction(R.id.et)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 2);
           if (!TextUtils.isEmpty(et_search.getText().toString()))
               params_search = et_search.getText().toString();
           else
               params_search = null;
            search(params_search);
            addHis(params_search);
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false;
    }

    /**
     * Sends the query to the active fragment; positions outside 1 to 5 match no case and are
     * ignored.
     */
    private void search(String txt){
        switch (position){
            case 1:
                searchSupplyFragment.search(txt);
                break;
            case 2:
                searchPurchaseFragment.search(txt);
                break;
            case 3:
                searchGoodsFragment.search(txt);
                break;
            case 4:
                searchCarFragment.search(txt);
                break;
            case 5:
                searchInformationFragment.search(txt);
                break;
        }
    }

    /**
     * Records the text in the active fragment's history, dispatched on position in the same way as
     * search.
     */
    private void addHis(String txt){
        switch (position){
            case 1:
                searchSupplyFragment.addHis(txt);
                break;
            case 2:
                searchPurchaseFragment.addHis(txt);
                break;
            case 3:
                searchGoodsFragment.addHis(txt);
                break;
            case 4:
                searchCarFragment.addHis(txt);
                break;
            case 5:
                searchInformationFragment.addHis(txt);
                break;
        }
    }

    /**
     * Forwards the flag to the active fragment's showLn: 1 when the box is empty, 2 when it has
     * text.
     */
    private void setLn(int text){
        switch (position){
            case 1:
                searchSupplyFragment.showLn(text);
                break;
            case 2:
                searchPurchaseFragment.showLn(text);
                break;
            case 3:
                searchGoodsFragment.showLn(text);
                break;
            case 4:
                searchCarFragment.showLn(text);
                break;
            case 5:
                searchInformationFragment.showLn(text);
                break;
        }
    }

    /**
     * Setting the text fires afterTextChange, so a non-empty value also runs a live search in the
     * active fragment.
     */
    public void setEt(String s){
        et_search.setText(s);
    }
}
