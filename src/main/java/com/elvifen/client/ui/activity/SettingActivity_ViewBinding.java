/*
 * Wires SettingActivity to its layout. iv_back, tv_password and tv_privacy are only click targets,
 * while tv_version is both the mTvVersion field and a click target, found once and cast to
 * TextView. Each listener forwards to the activity's onClick. The four clicked views are kept in
 * fields so unbind can remove every listener, null mTvVersion and mark the binding finished; a
 * second unbind throws.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

/**
 * Assigns SettingActivity's version text and routes clicks on the back button and the three rows
 * to its onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewIvBack;

  private View viewTvPassword;

  private View viewTvPrivacy;

  private View viewTvVersion;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content view must be set first;
    // SettingActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onClick'");
    viewTvPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onClick'");
    // castView throws if the found view is not a TextView, which keeps mTvVersion's declared type
    // accurate.
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.mTvVersion = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPassword.setOnClickListener(null);
    viewTvPassword = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    // The listeners capture target; removing all four stops the views from keeping the activity
    // alive.
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
  }
}
