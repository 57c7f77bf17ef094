/*
 * Feeds NewsItem rows to a RecyclerView using two row layouts, chosen by each item's type. The
 * type reported for an item picks its holder class in onCreateDefViewHolder. convert then casts
 * the holder back to that class and lets it bind the item, so both switches must map the same
 * numbers to the same holder classes.
 */
package com.alvedor.pcloud.ui.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.news.bean.NewsItem;
import com.alvedor.pcloud.ui.news.holder.NewsNormalViewHolder;
import com.alvedor.pcloud.ui.news.holder.NewsThreeImagesViewHolder;

/**
 * 新闻列表适配器。<br>
 * <p>
 * 因为要展示不同样式的条目，所以需要返回布局的类型。
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsItem, BaseViewHolder>
{
    /**
     * Passing null starts the adapter with no rows, which arrive later through setNewData or
     * addData.
     */
    public NewsListAdapter()
    {
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType)
    {
        BaseViewHolder holder = null;

        // Type 0 gets the normal row and type 1 the three-image row. Any other value falls back to
        // the normal row.
        switch (viewType)
        {
            case 0:
            {
                holder = new NewsNormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_news_normal, parent, false));
            }
            break;

            case 1:
            {
                holder = new NewsThreeImagesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_news_three_images, parent, false));
            }
            break;

            default:
            {
                holder = new NewsNormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_news_normal, parent, false));
            }
        }

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsItem item)
    {
        // An item whose type is neither 0 nor 1 gets a normal holder but is not bound here, so
        // that row keeps its inflated or recycled contents.
        switch (item.getItemType())
        {
            case 0:
            {
                NewsNormalViewHolder viewHolder = (NewsNormalViewHolder) holder;

                viewHolder.bind(item);
            }
            break;

            case 1:
            {
                NewsThreeImagesViewHolder viewHolder = (NewsThreeImagesViewHolder) holder;

                viewHolder.bind(item);
            }
            break;
        }
    }
}
