/*
 * Binds NewsActivity's views to its fields by id and sends clicks from the back button and both
 * tabs to its onClick. The constructor looks up each required view, keeps the clickable ones, and
 * attaches debouncing listeners to them. unbind clears the fields and removes those listeners, and
 * it may run only once.
 */
package com.elvifen.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvifen.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View viewIvBack;

  private View viewTvTabA;

  private View viewTvTabB;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Checks the type, so a layout whose refreshLayout is not a SmartRefreshLayout fails here with
    // the field name in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_tab_a is looked up twice, once for its click listener and once for mTvList, and both
    // lookups get the same view.
    view = Utils.findRequiredView(source, R.id.tv_tab_a, "method 'onClick'");
    viewTvTabA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_b, "method 'onClick'");
    viewTvTabB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list order a, b matches tab index 0, 1 as used by changeTab.
    target.mTvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tab_a, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab_b, "field 'mTvList'", TextView.class));
    // The underline views are found as plain View references without a cast, and line_a and line_b
    // land at indexes 0 and 1 to match the tabs.
    target.mLineList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.line_a, "field 'mLineList'"), 
        Utils.findRequiredView(source, R.id.line_b, "field 'mLineList'"));
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mTvNoData = null;
    target.mTvList = null;
    target.mLineList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTabA.setOnClickListener(null);
    viewTvTabA = null;
    viewTvTabB.setOnClickListener(null);
    viewTvTabB = null;
  }
}
