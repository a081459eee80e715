/*
 * Binds OrderActivity's view fields and click handler to the views of a layout. The constructor
 * looks up each required view in source and stores it in the activity's fields. It also gives the
 * back arrow and the four tab labels listeners that call target.onClick. The view7f080089 to
 * view7f080193 fields keep those five clickable views so that unbind can detach their listeners.
 * unbind clears every bound field and may run only once.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view7f080089;

  private View view7f080190;

  private View view7f080191;

  private View view7f080192;

  private View view7f080193;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // This form searches the whole window from the decor view, so it has to run after
    // setContentView; otherwise the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has a different type. A layout lacking any of these ids therefore stops
    // binding.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080089 = view;
    // Each click is passed through doClick to the activity's onClick, which tells the five views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_a, "method 'onClick'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_b, "method 'onClick'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_c, "method 'onClick'");
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_d, "method 'onClick'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab labels are looked up a second time for the list field. Required lookups throw rather
    // than return null, so listFilteringNull leaves exactly four entries in a to d order, matching
    // the indices changeTab uses.
    target.mTvList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.tv_tab_a, "field 'mTvList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.tv_tab_b, "field 'mTvList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.tv_tab_c, "field 'mTvList'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.tv_tab_d, "field 'mTvList'", TextView.class));
    target.mLineList = Utils.listFilteringNull(
      Utils.findRequiredView(source, R.id.line_a, "field 'mLineList'"),
      Utils.findRequiredView(source, R.id.line_b, "field 'mLineList'"),
      Utils.findRequiredView(source, R.id.line_c, "field 'mLineList'"),
      Utils.findRequiredView(source, R.id.line_d, "field 'mLineList'"));
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mEtSearch = null;
    target.mRvList = null;
    target.mTvNoData = null;
    target.mTvList = null;
    target.mLineList = null;

    // Detaching the listeners stops these views from holding on to the activity through them.
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
  }
}
