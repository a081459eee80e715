/*
 * Binds PasswordModifyActivity to its view tree. The constructor looks up the title and three
 * password fields by id and stores them in the activity's fields, then attaches debouncing click
 * listeners on the back and submit views that both forward to the activity's single onClick. The
 * two clickable views are kept so unbind can detach their listeners, and unbind clears every field
 * it set.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class PasswordModifyActivity_ViewBinding implements Unbinder {
  private PasswordModifyActivity target;

  /**
   * Holds the back view found by R.id.iv_back so unbind can remove its listener.
   */
  private View view7f080089;

  /**
   * Holds the submit view found by R.id.tv_submit for the same purpose.
   */
  private View view7f08018f;

  /**
   * The window's decor view is used as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public PasswordModifyActivity_ViewBinding(PasswordModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordModifyActivity_ViewBinding(final PasswordModifyActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the error raised when the id is missing or has
    // another view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'mEtPasswordOld'", EditText.class);
    target.mEtPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mEtPasswordNew'", EditText.class);
    target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080089 = view;
    // Rapid repeat taps are filtered by DebouncingOnClickListener before they reach onClick, which
    // helps against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordModifyActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPasswordOld = null;
    target.mEtPasswordNew = null;
    target.mEtPasswordConfirm = null;

    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
  }
}
