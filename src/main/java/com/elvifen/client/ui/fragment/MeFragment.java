/*
 * Profile fragment that shows the stored user's name and account from MyApplication.mUserInfo and
 * routes taps to order lists, user info, address, settings or logout. The four order tabs open
 * OrderActivity with an index from 0 to 3. Logout asks for confirmation, then clears the user info
 * and makes the MainActivity host reset its cart and switch to tab 0. updateView can be called
 * again after the user info changes.
 */
package com.elvifen.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.client.R;
import com.elvifen.client.app.MyApplication;
import com.elvifen.client.app.UserManager;
import com.elvifen.client.constant.Key;
import com.elvifen.client.ui.activity.AddressActivity;
import com.elvifen.client.ui.activity.MainActivity;
import com.elvifen.client.ui.activity.OrderActivity;
import com.elvifen.client.ui.activity.SettingActivity;
import com.elvifen.client.ui.activity.UserInfoActivity;
import com.elvifen.client.ui.base.BaseFragment;
import com.elvifen.client.ui.view.PromptDialog;
import com.elvifen.client.utils.DialogUtils;

public class MeFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        updateView();
        mIsInit = true;
        return view;
    }

    public void updateView() {
        // Without stored user info, the text views keep whatever they showed before.
        if (MyApplication.mUserInfo == null) return;
        mTvName.setText(MyApplication.mUserInfo.getName());
        // The account is shown after a fixed label prefix.
        mTvId.setText("登入賬號：" + MyApplication.mUserInfo.getAccount());
    }

    @OnClick({R.id.tv_tab_a, R.id.tv_tab_b, R.id.tv_tab_c, R.id.tv_tab_d, R.id.layout_info, R.id.layout_address, R.id.layout_setting, R.id.layout_logout})
    public void onClick(View view) {
        // Tabs a to d map in order to indexes 0 to 3.
        switch (view.getId()) {
            case R.id.tv_tab_a:
                go2OrderActivity(0);
                break;
            case R.id.tv_tab_b:
                go2OrderActivity(1);
                break;
            case R.id.tv_tab_c:
                go2OrderActivity(2);
                break;
            case R.id.tv_tab_d:
                go2OrderActivity(3);
                break;
            case R.id.layout_info:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.layout_address:
                startActivity(new Intent(mActivity, AddressActivity.class));
                break;
            case R.id.layout_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.layout_logout:
                DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title), "確定登出嗎？", new PromptDialog.CallBack() {
                    @Override
                    public void onCallBack() {
                        // Runs in this order: clear the stored user, empty the cart badge with
                        // null, then switch to tab 0. Both casts require the host to be
                        // MainActivity.
                        UserManager.clearUserInfo(mActivity);
                        ((MainActivity)mActivity).updateCart(null);
                        ((MainActivity)mActivity).changeTab(0);
                    }
                });
                break;
        }
    }

    private void go2OrderActivity(int index) {
        Intent intent = new Intent();
        // The index is sent under the extra key Key.KEY_FLAG.
        intent.putExtra(Key.KEY_FLAG, index);
        intent.setClass(mActivity, OrderActivity.class);
        startActivity(intent);
    }
}
