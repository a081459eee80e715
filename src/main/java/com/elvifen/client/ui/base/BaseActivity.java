/*
 * Base activity that registers each instance with AppManager in onCreate and removes it in
 * onDestroy. It keeps text at default size by resetting the configuration on every getResources
 * call, and shows or hides one lazily created LoadingDialog.
 */
package com.elvifen.client.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvifen.client.app.AppManager;
import com.elvifen.client.ui.view.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
    public BaseActivity mActivity;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(mActivity);
    }

    //禁止字体大小改变
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh Configuration reset to defaults is applied on every call, which overrides the
        // user's font scale on each resource lookup.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            // The dialog is created on the first show and reused afterwards.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mActivity);
            }
            mLoadingDialog.show();
        } else {
            // Hiding is skipped while the activity is finishing, so a late callback does not
            // dismiss a dialog on a closing window.
            if (mActivity.isFinishing()) {
                return;
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }
}
