package com.elvifen.client.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elvifen.client.BuildConfig;
import com.elvifen.client.entity.VersionInterfaceBean;
import com.elvifen.client.ui.view.PromptDialog;

public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Offers the store page when the first entry's version_code is above this build's. When
     * isShowToast is true (a check the user asked for), also says when there is nothing newer.
     */
    public static void checkVersion(final Context context, VersionInterfaceBean bean, boolean isShowToast) {
        VersionInterfaceBean.DataBean data = null;
        int code = 0;
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            data = bean.getData().get(0);
            try {
                code = Integer.parseInt(data.getVersion_code());
            } catch (NumberFormatException e) {
                // not a number: treated as no newer version
            }
        }
        if (code > BuildConfig.VERSION_CODE) {
            DialogUtils.showPromptDialog(context, data.getVersion_no(), data.getVersion_content(), new PromptDialog.CallBack() {
                @Override
                public void onCallBack() {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                }
            });
        } else if (isShowToast) {
            ToastUtils.toast(context, "已是最新版本");
        }
    }
}
