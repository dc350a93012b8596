/*
 * Shows one server-hosted text page in a WebView, chosen by the type extra the caller sends.
 * initData reads the title and type extras, sets the heading and starts at most one of two
 * requests. Each request goes through HttpUtil with a ProgressSubscriber bound to lifecycleSubject
 * until DESTROY. It returns a list whose first item supplies the URL to load. A main-frame load
 * error then swaps the WebView for the failure text.
 */
package com.torvomex.nongye.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.models.AboutUsModel;
import com.torvomex.nongye.models.ProtocolModel;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.view_topline)
    View viewTopline;
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    /**
     * Both come from the launching intent and are null if the extra was not set; type also decides
     * which value getDataProtocol sends.
     */
    private String title, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        tvTitle.setText(title);
        // Each test checks for null first, so a missing or unknown type starts no request and only
        // the title is shown. The three protocol keys share one method, which reads type again to
        // pick the request value.
        if (type != null && type.equals("about"))
            getDataAboutUs();
        if (type !=null && type.equals("protocol"))
            getDataProtocol();
        if (type !=null&& type.equals("user"))
            getDataProtocol();
        if (type !=null&& type.equals("pub"))
            getDataProtocol();
    }

    //关于我们
    private void getDataAboutUs() {
        Map<String, String> map = MapUtils.createMap();
        // The about page is always requested with type value "3", whatever the caller passed.
        map.put("type", "3");
        Observable<HttpResult<List<AboutUsModel>>> ob = Api.getDefault().aboutUs(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<AboutUsModel>>(this) {
            @Override
            protected void _onNext(List<AboutUsModel> ls) {
                // Only the first item's URL is used; any further items in the list are ignored.
                AboutUsModel model = ls.get(0);
                webView.loadUrl(model.getWeb_url());//显示网页

                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        // When the page itself fails to load, the web view is hidden and the
                        // failure text shown instead; nothing switches them back.
                        if (!request.isForMainFrame()) return;
                        webView.setVisibility(View.GONE);
                        tvFail.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, "aboutUs", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    //协议内容
    private void getDataProtocol() {
        Map<String, String> map = MapUtils.createMap();
        // Maps the caller's key to the request's type value: "user" sends "1", "protocol" sends
        // "2" and "pub" sends "4". Any other type adds no type entry to the map.
        if (type != null && type.equals("user")) {
            map.put("type", "1");
        }else if(type != null && type.equals("protocol")){
            map.put("type", "2");
        }else if(type != null && type.equals("pub")){
            map.put("type", "4");
        }
        Observable<HttpResult<List<ProtocolModel>>> ob = Api.getDefault().protocol(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<ProtocolModel>>(this) {
            @Override
            protected void _onNext(List<ProtocolModel> ls) {
                ProtocolModel model = ls.get(0);
                webView.loadUrl(model.getWeb_url());//显示网页
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        // Errors from sub-resources such as images or scripts return early, so a
                        // page that loads with some broken parts stays visible.
                        if (!request.isForMainFrame()) return;
                        webView.setVisibility(View.GONE);
                        tvFail.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, "protocol", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }


    /**
     * Only the back button has a click handler; the web view and failure text take no taps here.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }
}
