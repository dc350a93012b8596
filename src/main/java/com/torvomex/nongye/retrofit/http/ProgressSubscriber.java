/*
 * Base subscriber that owns the progress dialog for one request. onNext hands each value to
 * _onNext, onCompleted and onError both close the dialog, and onError also shows a toast.
 * Cancelling the dialog unsubscribes, which stops further delivery. A dialog is shown only when
 * the context is an Activity that is not finishing.
 */
package com.torvomex.nongye.retrofit.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.torvomex.nongye.utils.NetworkUtils;

import rx.Subscriber;

/**
 * 请求回调：_onNext 收到 data 列表；出错时默认关掉进度框并提示；进度框取消时取消请求。
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private Context context;
    private ProgressDialog progressDialog;
    /** 调用方在 onError 里置 1，标记这次请求失败过 */
    public int tag;

    public ProgressSubscriber(Context context) {
        this.context = context;
    }

    protected abstract void _onNext(T t);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        String tip;
        // Connectivity is checked first, so with no network the toast asks the user to check it
        // even when the error is an ApiException.
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            tip = "请检查网络";
        } else if (e instanceof ApiException) {
            // An ApiException shows the server's msg; every other error falls to the generic text
            // below.
            tip = e.getMessage();
        } else {
            tip = "请求失败，请稍后再试...";
        }
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * HttpUtil.toSubscribe 的 showProgress 为 true 时调用
     */
    public void showProgressDialog() {
        // A non-Activity context or a finishing Activity gets no dialog; dismissProgressDialog
        // then finds null and does nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Reuses a dialog still held from an earlier show; only dismissProgressDialog clears it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCancelProgress();
                }
            });
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showProgressDialog builds a
        // fresh one.
        progressDialog = null;
    }

    @Override
    public void onCancelProgress() {
        // Guarded so a cancel arriving after the request has ended or was already cancelled does
        // not unsubscribe again.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
