/*
 * Binds PasswordResetActivity to its view tree. The constructor resolves each annotated view by id
 * and stores it in the activity, and attaches debouncing listeners on the code, back and submit
 * views, all forwarding to the activity's onClick. Those three clickable views are kept so unbind
 * can detach their listeners after nulling the activity's fields.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  private View view7f08016c;

  private View view7f08018f;

  private View view7f080089;

  /**
   * The decor view serves as the lookup root, so this constructor requires the activity's content
   * view to be set already.
   */
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // R.id.tv_code is both a bound field and a click target, so it is found once, cast to TextView
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are assigned after the code view's listener is set. The order does not
    // matter, because every lookup uses the same source view.
    target.mEtPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mEtPasswordNew'", EditText.class);
    target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080089 = view;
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
    PasswordResetActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtEmail = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mEtPasswordNew = null;
    target.mEtPasswordConfirm = null;

    // Each stored view has its listener removed before its reference is dropped, so no listener
    // keeps a reference to the activity.
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
