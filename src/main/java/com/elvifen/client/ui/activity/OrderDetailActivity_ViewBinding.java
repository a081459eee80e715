/*
 * Binds OrderDetailActivity's nine view fields and its back-arrow click to the views of a layout.
 * The constructor looks up each required view in source, stores it, and wires the iv_back listener
 * to target.onClick. view7f080089 keeps that view so unbind can remove the listener. unbind clears
 * every field and may run only once.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view7f080089;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // This form searches the window from its decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a TextView, makes this lookup throw
    // IllegalStateException naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'mTvTrans'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvInfo = null;
    target.mTvId = null;
    target.mTvType = null;
    target.mTvTrans = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mRvList = null;

    // Removing the listener stops the back arrow from holding on to the activity.
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
