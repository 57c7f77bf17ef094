/*
 * Shows a news item with its title, source, date and one thumbnail loaded by Glide, and opens the
 * detail screen for the item's id on tap. The constructor's click listener reads mItem, and only
 * bind sets it, so taps before a successful bind are ignored.
 */
package com.alvedor.pcloud.ui.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.news.NewsDetailActivity;
import com.alvedor.pcloud.ui.news.bean.NewsItem;

public class NewsThreeImagesViewHolder extends BaseAdvancedViewHolder<NewsItem> {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_user)
    TextView mUserTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.iv_1)
    ImageView mIv1;

    private NewsItem mItem;

    public NewsThreeImagesViewHolder(View itemView) {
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
        // Rows with a null item or an empty title are cleared, including the old image, and
        // ignore taps.
        if (item == null || TextUtils.isEmpty(item.getTitle())) {
            mItem = null;
            mTitleTv.setText(null);
            mUserTv.setText(null);
            mDateTv.setText(null);
            Glide.with(mIv1.getContext()).load((String) null).into(mIv1);
            return;
        }
        mItem = item;

        mTitleTv.setText(item.getTitle());
        mUserTv.setText("来源：" + item.getSource());
        // Only the first 10 characters of addtime are shown, so a null addtime or one with fewer
        // than 10 characters throws here.
        mDateTv.setText(item.getAddtime().substring(0, 10));
        // Loads the thumbnail asynchronously into mIv1, and Glide replaces any earlier request on
        // the same view, so a recycled row does not show the old item's image.
        Glide.with(mIv1.getContext()).load(item.getThumbnail()).into(mIv1);
    }
}
