/*
 * Shared helpers for screens. They cover a login gate based on the stored token, lookups of
 * blocking rules cached in Hawk that show a warning dialog, alert dialogs, pickers, keyboard
 * hiding, number and phone parsing, APK download, and navigation. Navigation can be driven by
 * server data: jumpMarkActivity maps a mark to a short class name and passes it to
 * jumpCustomActivity. jumpCustomActivity resolves that name against the app's declared activities
 * through findActivity and turns a JSON parameter into extras. Every launch in this class goes
 * through start, which adds a new-task flag when the context is not an Activity.
 */
package com.torvomex.nongye.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.orhanobut.hawk.Hawk;
import com.torvomex.nongye.R;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.eventbus.PickerOptionEvent;
import com.torvomex.nongye.models.user.ForbidRulesModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * 通用方法：登录检查、屏蔽规则、提示框、拨号、选择器、按服务器数据跳转页面等
 */
public class CommonUtils {
    private volatile static CommonUtils instance = null;

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        if (instance == null) {
            synchronized (CommonUtils.class) {
                if (instance == null) {
                    instance = new CommonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 已登录（本地有 token）返回 true；未登录时打开登录页并返回 false
     */
    public boolean isLogin(Context context) {
        // TextUtils.isEmpty treats both a null and an empty token as logged out.
        if (!TextUtils.isEmpty(MyApplication.getInstances().getToken())) {
            return true;
        }
        ToastUtils.getInstance().toastShow("请先登录");
        start(context, new Intent().setClassName(context, "com.torvomex.nongye.ui.user.LoginActivity"));
        return false;
    }

    /**
     * 打开拨号界面，号码已填好
     */
    public void call(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 屏蔽规则（MainActivity/登录/设置页从 forbidRules 取得，存在 Hawk "forbid_rules"）里有名为
     * path 的规则时，弹出规则的提示并返回 true，调用方就不再继续；没有规则时返回 false。
     */
    public boolean isContainer(Context context, String path) {
        // Hawk returns null when nothing has been stored under the key, which means no rules
        // apply.
        List<ForbidRulesModel> rules = Hawk.get(Constant.Forbid_rules);
        if (rules == null) {
            return false;
        }
        for (ForbidRulesModel rule : rules) {
            // path must be non-null, or equals throws. A rule with a null name never matches. Only
            // the first matching rule is reported.
            if (path.equals(rule.getName())) {
                setWorning(context, TextUtils.isEmpty(rule.getPrompting()) ? "暂无权限" : rule.getPrompting());
                return true;
            }
        }
        return false;
    }

    /**
     * 同上，但规则的 astrict（逗号分隔的 id）不为空时，只屏蔽其中列出的 id
     */
    public boolean isContainer(Context context, String path, String id) {
        List<ForbidRulesModel> rules = Hawk.get(Constant.Forbid_rules);
        if (rules == null) {
            return false;
        }
        for (ForbidRulesModel rule : rules) {
            // Wrapping both sides in commas matches whole ids only. With astrict "12,34", id "34"
            // is blocked because ",12,34," contains ",34,", but id "3" is not. An empty astrict
            // blocks every id under that path.
            if (path.equals(rule.getName()) && (TextUtils.isEmpty(rule.getAstrict())
                    || ("," + rule.getAstrict() + ",").contains("," + id + ","))) {
                setWorning(context, TextUtils.isEmpty(rule.getPrompting()) ? "暂无权限" : rule.getPrompting());
                return true;
            }
        }
        return false;
    }

    /**
     * 试用账户（usertype 0）无此权限：提示去认证，确认后打开认证页
     */
    public void showNoAuthTip(final Context context) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.widthScale(0.8f);
        dialog.heightScale(0.3f);
        dialog.content("试用账户暂无此权限，请先完成认证")
                .contentTextSize(16f)
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18f);
        dialog.btnText("取消", "去认证");
        // The listeners follow the btnText order: the first serves "取消" and only dismisses, and
        // the second serves "去认证".
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The dialog is dismissed before the screen is started, so it is not left showing
                // over the new page.
                start(context, new Intent().setClassName(context, "com.torvomex.nongye.ui.mine.AuthenActivity"));
            }
        });
        dialog.show();
    }

    /**
     * 警告提示框，2 秒后自动关闭
     */
    public static void setWorning(Context context, String msg) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(msg)
                .setConfirmText("确定")
                .setTiming(2000)
                .show();
    }

    /**
     * 成功提示框，关闭（2 秒或点返回）后结束该页面
     */
    public static void showSuccess(final Activity activity, String msg) {
        // The subclass overrides the dialog's finish hook so that closing it ends the given
        // activity. That is why this method takes an Activity rather than a Context.
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE) {
            @Override
            public void dialogFinishOnClickListener() {
                activity.finish();
            }
        }.setTitleText(msg)
                .setConfirmText("返回")
                .setTiming(2000)
                .show();
    }

    /**
     * 成功提示框，页面保留
     */
    public static void setSuccessNoFinish(Context context, String msg) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(msg)
                .setConfirmText("确定")
                .setTiming(2000)
                .show();
    }

    /**
     * 收起软键盘
     */
    public static void hideSoft(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 比例文字转数字：去掉 "+"、"%" 等，保留一位小数；例如 "+33.33%" 为 33.3，空为 0
     */
    public static float removePre(String ratio) {
        // Keeps only digits, dots and minus signs. For example, "-5.25%" becomes "-5.25", and
        // half-up rounding gives -5.3.
        String number = ratio == null ? "" : ratio.replaceAll("[^0-9.\\-]", "");
        // Input with no digit, such as "-" or ".", returns 0 instead of reaching BigDecimal. Text
        // such as "1.2.3" still contains digits, so the BigDecimal constructor throws
        // NumberFormatException.
        if (!number.matches(".*\\d.*")) {
            return 0f;
        }
        return new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 11 位手机号，1 开头、第二位 3-9
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 颜色乘以透明度 fraction（0..1），如标题栏随滚动渐显
     */
    public static int changeAlpha(int color, float fraction) {
        // Only the alpha channel changes, and the product is truncated. For example, alpha 255 at
        // fraction 0.5 gives 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 单列选择器；选中后发 PickerOptionEvent(type, 位置)，页面按 type 区分
     */
    public static void showSelectOptions(Context context, List<String> list, final String type) {
        // Only the first column's position is sent. Every page that uses this picker receives the
        // event from the default EventBus and must filter it by type.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                EventBus.getDefault().post(new PickerOptionEvent(type, options1));
            }
        }).setSelectOptions(0).setOutSideCancelable(true)
                .setCancelColor(context.getResources().getColor(R.color.red_f24230))
                .setSubmitColor(context.getResources().getColor(R.color.red_f24230))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * 选日期，结果 yyyy-MM-dd 写入 textView
     */
    public static void getPickTime(Context context, TextView textView) {
        pickTime(context, textView, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd");
    }

    /**
     * 选日期和时分，结果 yyyy-MM-dd HH:mm 写入 textView
     */
    public static void getPickTimeWithMin(Context context, TextView textView) {
        pickTime(context, textView, new boolean[]{true, true, true, true, true, false}, "yyyy-MM-dd HH:mm");
    }

    /**
     * The six flags enable the year, month, day, hour, minute and second columns, in that order.
     */
    private static void pickTime(Context context, final TextView textView, boolean[] type, final String pattern) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new formatter is built for each selection. The chosen date replaces the
                // TextView's text.
                textView.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
            }
        }).setType(type)
                .setCancelText("取消").setSubmitText("确认").setContentTextSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.red_f24230))
                .setCancelColor(context.getResources().getColor(R.color.red_f24230))
                .build().show();
    }

    /**
     * 用系统下载管理器下载新版本安装包，进度和完成显示在通知栏，点通知安装
     */
    public static void downLoadApk(Context context, String apkUrl) {
        // Request accepts only http and https addresses; any other scheme throws
        // IllegalArgumentException.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("新版本下载");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved to the app's own external downloads folder under the fixed name
        // "update.apk".
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once. The download runs in the system service, and completion shows
        // in the notification.
        manager.enqueue(request);
        ToastUtils.getInstance().toastShow("正在下载新版本");
    }

    /**
     * 打开服务器数据指定的页面。activity_name 为 Activity 的类名，可写全名（com.torvomex.nongye.ui.count.CountActivity）、
     * 包内名（ui.count.CountActivity）或简名（CountActivity），在清单登记的本应用 Activity 中查找；
     * 找不到时不跳转。android_param 为 JSON 对象，每个键作为 extra 传过去：
     * 字符串为 String，整数为 int，其他数字为 double，true/false 为 boolean；例如
     * {"position":0,"type":"home_count"}。
     */
    public static void jumpCustomActivity(Context context, String activity_name, String android_param) {
        // An unknown or empty name does nothing and shows no message.
        String className = findActivity(context, activity_name);
        if (className == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (!TextUtils.isEmpty(android_param)) {
            try {
                // The JSONException handler below skips a value that is not a JSON object.
                JSONObject params = new JSONObject(android_param);
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = params.get(key);
                    // org.json yields Integer for whole numbers that fit in an int, Long for
                    // larger ones and Double for decimals. So {"position":0} adds an int extra,
                    // {"n":3000000000} adds a long and {"r":1.5} adds a double. Nested objects,
                    // arrays and JSON null fall through to the String branch; JSON null becomes
                    // "null".
                    if (value instanceof Integer) {
                        intent.putExtra(key, (Integer) value);
                    } else if (value instanceof Long) {
                        intent.putExtra(key, (Long) value);
                    } else if (value instanceof Number) {
                        intent.putExtra(key, ((Number) value).doubleValue());
                    } else if (value instanceof Boolean) {
                        intent.putExtra(key, (Boolean) value);
                    } else {
                        intent.putExtra(key, String.valueOf(value));
                    }
                }
            } catch (JSONException e) {
                // A parameter that is not a JSON object opens the screen without extras.
            }
        }
        start(context, intent);
    }

    /**
     * The full name of the app's declared Activity that activity_name names, or null.
     */
    private static String findActivity(Context context, String activity_name) {
        if (TextUtils.isEmpty(activity_name)) {
            return null;
        }
        // The leading dot makes a short name match only whole name segments. "CountActivity"
        // becomes ".CountActivity", which matches "com.torvomex.nongye.ui.count.CountActivity" but
        // not a name ending in "MyCountActivity".
        String suffix = activity_name.startsWith(".") ? activity_name : "." + activity_name;
        try {
            // GET_ACTIVITIES lists only activities declared in this app's own manifest, so only
            // those can be started by name here.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return null;
            }
            // The first match in declaration order wins when two activities share the same suffix.
            for (ActivityInfo activity : info.activities) {
                if (activity.name.equals(activity_name) || activity.name.endsWith(suffix)) {
                    return activity.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    /**
     * 按 mark 打开首页服务入口对应的页面：1 供求，2 求购，3 摇现货（计一次 home_stock 点击），
     * 4 资讯，5 物流，6 指数（第 0 页）。其他 mark 不跳转。name 为入口名称。
     */
    public static void jumpMarkActivity(Context context, String mark, String name) {
        String activity;
        String param = null;
        // A null mark throws NullPointerException when the switch runs.
        switch (mark) {
            case "1":
                activity = "ui.supply.NewSupplyAndDemanActivity";
                break;
            case "2":
                activity = "ui.buy.BuyActivity";
                break;
            case "3":
                // Counted like the home grid does; the context must be a BaseActivity.
                ClickCountUtils.getInstance().postClick(Constant.census_home_stock, context);
                activity = "ui.home.ShakeGoodsListActivity";
                break;
            case "4":
                activity = "ui.information.InformationActivity";
                break;
            case "5":
                activity = "ui.newlogistics.NewLogisticsActivity";
                break;
            case "6":
                activity = "ui.count.CountActivity";
                // Passed to jumpCustomActivity as JSON, this becomes an int extra "position" of 0
                // and a String extra "type".
                param = "{\"position\":0,\"type\":\"home_count\"}";
                break;
            default:
                return;
        }
        jumpCustomActivity(context, activity, param);
    }

    /**
     * Starts from an Activity as usual; any other context needs a new task.
     */
    private static void start(Context context, Intent intent) {
        // Starting an activity from an application or service context without this flag throws an
        // exception at startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
