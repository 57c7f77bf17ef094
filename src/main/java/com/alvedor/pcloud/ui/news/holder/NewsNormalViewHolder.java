/*
 * Shows one news item as a text-only row with title, source line and the date part of addtime, and
 * opens the detail screen for the item's id when the row is tapped. bind stores every item in
 * mItem, even one it blanks the row for, and the constructor's click listener reads it later, so a
 * tap does nothing while mItem is null or has no id.
 */
package com.alvedor.pcloud.ui.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.news.NewsDetailActivity;
import com.alvedor.pcloud.ui.news.bean.NewsItem;

public class NewsNormalViewHolder extends BaseAdvancedViewHolder<NewsItem> {


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_user)
    TextView mUserTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;

    private NewsItem mItem;

    public NewsNormalViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItem != null && !TextUtils.isEmpty(mItem.getId())) {
                    // 跳转到内容详情界面
                    NewsDetailActivity.launchActivity(v.getContext(), mItem.getId());
                }
            }
        });
    }

    @Override
    public void bind(NewsItem item) {
        // A null item or an empty title clears the row's text and returns before the fields are
        // read, so nothing from the previous bind stays visible.
        mItem = item;
        if (item == null || TextUtils.isEmpty(item.getTitle())) {
            mTitleTv.setText("");
            mUserTv.setText("");
            mDateTv.setText("");
            return;
        }

        mTitleTv.setText(item.getTitle());
        mUserTv.setText("来源：" + item.getSource());
        // Keeps the first 10 characters of addtime, so a null addtime or one shorter than 10
        // characters makes this throw.
        mDateTv.setText(item.getAddtime().substring(0, 10));
    }
}
