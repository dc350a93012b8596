/*
 * Launches an installed third-party map app to navigate to a point. checkNum validates the
 * coordinates and finds which of the three package constants are installed. It then passes their
 * labels to initGenderChoose, which shows an action sheet. Tapping an item builds that app's
 * URI-scheme Intent from lon and lau and starts it. sheetDialog is shared state, replaced on each
 * call and dismissed by the click handler.
 */
package com.torvomex.nongye.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.torvomex.nongye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航工具类
 */
public class NavigateUtils {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance across
     * threads.
     */
    private volatile static NavigateUtils instance = null;
    public static NavigateUtils getInstance(){
        if (instance == null) {
            synchronized (NavigateUtils.class) {
                if (instance == null) {
                    instance = new NavigateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the latest dialog so the item click handler can dismiss it. A later checkNum call
     * overwrites it.
     */
    private ActionSheetDialog sheetDialog;

    public void checkNum(Context context, String targetaddress, String lon, String lau){//检测手机是否安装 百度 高德 腾讯 导航
        // Either coordinate empty or null stops here with a toast, before any package lookup. The
        // strings are later put into the URIs unchanged.
        if (TextUtils.isEmpty(lon)||TextUtils.isEmpty(lau)){
            ToastUtils.getInstance().toastShow("位置信息不完整");
            return;
        }
        List<String> nameList = new ArrayList<>();
        nameList.clear();

        // The order of these checks fixes the order of the sheet items. If only the second and
        // third apps are installed, the array is {"高德导航","腾讯导航"}.
        if (checkAppInstalled(context, package_baidu)) {
            nameList.add("百度导航");
        }
        if (checkAppInstalled(context, package_gaode)) {
            nameList.add("高德导航");
        }
        if (checkAppInstalled(context, package_tencent)) {
            nameList.add("腾讯导航");
        }
        // An empty list means no supported app is found, so the toast is shown instead of an empty
        // sheet.
        if (nameList.size() > 0) {
            String[] nameArr = new String[nameList.size()];
            for (int i = 0; i < nameList.size(); i++) {
                nameArr[i]=nameList.get(i);
            }
            initGenderChoose(context, nameArr,targetaddress,lon,lau);
        } else {
            ToastUtils.getInstance().toastShow("手机未安装第三方导航app");
        }

    }
    //导航选择
    private void initGenderChoose(Context context, String[] genderItems,String targetaddress, String lon, String lau) {
        // The same label array backs both the sheet and the click handler. The handler maps a
        // tapped position back to its label.
        sheetDialog = new ActionSheetDialog(context, genderItems, null);
        sheetDialog.layoutAnimation(null);//不使用布局动画
        sheetDialog.isTitleShow(false);
        sheetDialog.itemTextColor(context.getResources().getColor(R.color.red_f24230));
        sheetDialog.cancelText(context.getResources().getColor(R.color.red_f24230));
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent naviIntent;
                // The switch goes by label rather than by position, because positions shift with
                // which apps are installed. Labels here must match the strings added in checkNum
                // exactly; an unmatched label starts nothing but still dismisses the sheet.
                switch (genderItems[position]) {
                    case "百度导航"://注意转换坐标系，否则不准
                        // The geocoder URI takes the pair as "lau,lon", in that order.
                        naviIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + lau + "," + lon));
                        context.startActivity(naviIntent);
                        break;
                    case "高德导航"://高德路线规划
                        // The start latitude and longitude are left empty and the start is named
                        // 我的位置. The destination takes dlat from lau, dlon from lon and dname from
                        // targetaddress.
                        naviIntent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("androidamap://route?sourceApplication=appName" +
                                        "&slat=&slon=" +
                                        "&sname=我的位置" +
                                        "&dlat=" + lau +
                                        "&dlon=" + lon +
                                        "&dname=" + targetaddress +
                                        "&dev=0&t=2"));
                        context.startActivity(naviIntent);
                        break;
                    case "腾讯导航"://注意转换坐标系
                        // Drive route planning with an empty origin; the destination coordinate is
                        // given as "lau,lon".
                        naviIntent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("qqmap://map/routeplan?type=drive" +
                                        "&from=" +
                                        "&fromcoord=" +
                                        "&to=" +
                                        "目的地" +
                                        "&tocoord=" + lau + "," + lon +
                                        "&policy=0&referer=appName"));
                        context.startActivity(naviIntent);
                        break;
                }
                // Runs after every item, so the sheet closes once a choice is made.
                sheetDialog.dismiss();
            }
        });
        sheetDialog.show();
    }

    //检测手机是否安装百度地图 高德地图 腾讯地图
    public static final String package_baidu = "com.baidu.BaiduMap";
    public static final String package_gaode = "com.autonavi.minimap";
    public static final String package_tencent = "com.tencent.map";
    /**
     * Returns true only when getPackageInfo finds the package. A NameNotFoundException is printed
     * and gives false.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        // A null or empty package name returns false without querying the PackageManager.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
