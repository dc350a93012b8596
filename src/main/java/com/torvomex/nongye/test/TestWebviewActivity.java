/*
 * A test screen that loads an asset page into a WebView with JavaScript enabled and calls across
 * in both directions. One button runs the page's message2 with the text field's content and the
 * other runs message(); both log whatever value the page returns. The activity also registers
 * itself as the script object android, so page scripts can call its two setMessage methods to show
 * a toast.
 */
package com.torvomex.nongye.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.nongye.R;
import com.torvomex.nongye.utils.ToastUtils;

import org.json.JSONObject;

public class TestWebviewActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.click)
    TextView click;
    @BindView(R.id.clickno)
    TextView clickno;
    @BindView(R.id.et_content)
    EditText etContent;
    private WebSettings settings;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        ButterKnife.bind(this);
        settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/test");
        // Page scripts see this activity as the global android object; on current Android versions
        // only methods marked @JavascriptInterface can be called through it.
        webview.addJavascriptInterface(this, "android");
        name = "666";

    }


    @OnClick({R.id.clickno, R.id.click})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.click:
                name = etContent.getText().toString();
                // 输入内容作为转义后的JS字符串字面量传入
                webview.evaluateJavascript("javascript:message2(" + JSONObject.quote(name) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("flag", "onReceiveValue: " + value);
                        //这里的value就是你的到的返回值
                    }
                });
                break;
            case R.id.clickno:
                webview.evaluateJavascript("javascript:message()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("flag", "onReceiveValuenono: " + value);
                        //这里的value就是你的到的返回值
                    }
                });
                break;
        }

    }

    /**
     * js调用安卓的方法
     */
    @JavascriptInterface
    public void setMessage() {
        // WebView runs calls from page scripts on its own background thread, not the main thread.
        // This overload takes no argument and shows a fixed text.
        ToastUtils.getInstance().toastShow("ttttttttttttt");
    }
    /**
     * js调用安卓的方法
     */
    @JavascriptInterface
    public void setMessage(String name) {
       // Shows whatever string the script passes, e.g. android.setMessage('hi') in the page
       // displays hi.
       ToastUtils.getInstance().toastShow(name);
    }
}
