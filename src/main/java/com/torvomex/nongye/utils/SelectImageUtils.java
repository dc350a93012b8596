/*
 * Lets the user take or pick a picture, compresses it and posts the resulting file on EventBus,
 * tagged with a type string from the caller. Callers call init first, with the activity, context,
 * view and type, and then checkPermissions. checkPermissions either asks for camera and storage
 * access and shows the action sheet once both are granted, or shows the sheet at once. Picking
 * from the gallery takes the first chosen image's original path and hands it to showIcon; the
 * camera entry only opens the camera here. Everything lives on one lazily created shared instance,
 * so each init replaces the previous caller's context, dialog and type.
 */
package com.torvomex.nongye.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.nongye.R;
import com.torvomex.nongye.eventbus.FileEvent;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SelectImageUtils {
    private static SelectImageUtils instance;
    private ImageView imageView;//图标
    private Context context;
    private Activity activity;
    private File file;
    private ActionSheetDialog dialog;
    /**
     * The item order sets the positions handled in showHeadDialog: 0 opens the camera and 1 opens
     * the gallery.
     */
    String[] stringItems = {"拍照","我的相册"};
    private String stringPath;
    String type;
    private SelectImageUtils(){}

    public static SelectImageUtils getInstance() {
        if (instance == null) {
            instance = new SelectImageUtils();
        }
        return instance;
    }


    /**
     * Must run before checkPermissions, because the dialog used by showHeadDialog is only created
     * here. Each call builds a new dialog for the new context.
     */
    public void init(Activity activity, Context context,ImageView imageView,String type){
        this.context = context;
        this.imageView=imageView;
        this.type = type;
        this.activity = activity;
        this.dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.red_f24230));
        dialog.cancelText(context.getResources().getColor(R.color.red_f24230));
    }


    /**
     * The check covers both external storage writing and camera, so the sheet is only shown
     * directly when both are already granted.
     */
    public void checkPermissions() {
        //检测权限
        if (!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // The request code 100 is passed back to the listeners below, which do not look at it.
            AndPermission.with(context)
                    .requestCode(100)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showHeadDialog();
        }
    }


    /**
     * Called when the system wants a reason shown first. Agreeing resumes the pending request and
     * refusing cancels it; the dialog is closed in both cases.
     */
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(context)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用拍照和存储权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();//请求权限
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();//取消请求权限
                        }
                    }).show();
        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode,@NonNull List<String> grantPermissions) {//成功回调
            // Once the permissions are granted, the flow goes on to the same action sheet as the
            // already-granted branch.
            showHeadDialog();
        }

        @Override
        public void onFailed(int requestCode,@NonNull List<String> deniedPermissions) {//失败回调

        }
    };

    private void showHeadDialog() {
        // A new listener is set on each show and replaces the one from any earlier show.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        RxGalleryFinalApi.openZKCamera(activity);
                        break;
                    case 1:
                        RxGalleryFinal.with(context)
                                .image()
                                .crop(false)
                                .imageLoader(ImageLoaderType.PICASSO)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent baseResultEvent) throws Exception {
                                        // Only the first selected image is used. An empty result
                                        // list would throw IndexOutOfBoundsException inside
                                        // onEvent.
                                        stringPath = baseResultEvent.getResult().get(0).getOriginalPath();
                                        showIcon(stringPath);
                                    }
                                })
                                .openGallery();
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Runs for every position, including those with no case, so any tap closes the
                // sheet.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void showIcon(String path){
        try {
            // Compresses with Compressor's default settings into a new file. On IOException the
            // stack trace is printed and no FileEvent is posted.
            file = new Compressor(context).compressToFile(new File(path));
            EventBus.getDefault().post(new FileEvent(file,type));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
