/*
 * Shows a list of MainAdapterMode items as rows of list_item_5, each with a title and an image,
 * and never shows more rows than a set maximum. The caller gives the list with setListData, the
 * maximum with setMaxSize and an optional tap listener with setOnItemClick. The adapter keeps
 * these in fields and reads them on every bind and count query. Image paths that do not contain
 * "http" are treated as relative to Urls.getDomainUrl().
 */
package com.alvedor.pcloud.ui.homepage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.homepage.mode.MainAdapterMode;

import java.util.List;

public class MianListAdapter
                       extends RecyclerView.Adapter
{


    /**
     * Callback for a row tap; it receives the adapter position the row was bound at.
     */
    public static interface OnItemClick
    {
        void itemClick(int positon);
    }
    private List<MainAdapterMode>mListData;

    private OnItemClick itemClick;
    /**
     * Upper bound on visible rows. It stays 0 until setMaxSize is called, and until then
     * getItemCount returns 0 for any list.
     */
    private int mCount;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_5,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        MainAdapterMode mainAdapterMode = mListData.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder)holder;
        myViewHolder.mTitle.setText(mainAdapterMode.getTitle());


        String img = mainAdapterMode.getImg();
        // A non-empty path containing "http" anywhere is loaded as given. Any other path is
        // appended to the domain URL, so "/upload/a.png" becomes getDomainUrl() + "/upload/a.png".
        if(!TextUtils.isEmpty(img)) {

            if(img.contains("http")){

                Glide.with(myViewHolder.mImg.getContext()).load(mainAdapterMode.getImg()).into(myViewHolder.mImg);
            }else {
                Glide.with(myViewHolder.mImg.getContext()).load(Urls.getDomainUrl() + mainAdapterMode.getImg()).into(myViewHolder.mImg);
            }

        } else {
            // Loading a null model makes Glide clear the view, so a recycled row does not keep the
            // previous item's image.
            Glide.with(myViewHolder.mImg.getContext()).load((String) null).into(myViewHolder.mImg);
        }


        // The listener keeps the position from this bind. While itemClick is null, taps do
        // nothing.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(itemClick != null)
                {
                    itemClick.itemClick(position);
                }
            }
        });

    }



    @Override
    public int getItemCount()
    {
        if(mListData != null)
        {
            // Returns the smaller of the list size and the cap. With 10 items and a cap of 4 the
            // list shows 4 rows, and with 3 items it shows 3. A null list gives 0.
            if(mListData.size()>mCount){
                return  mCount;
            }
            return  mListData.size();
        }
        else
        {
            return 0;
        }
    }
    public void setMaxSize(int maxSize){
        this.mCount = maxSize;
    }
    public void setListData(List<MainAdapterMode>listData)
    {
        this.mListData = listData;
    }
    /**
     * Holds the row's clickable container, image and title, looked up once when the row is
     * created.
     */
    class MyViewHolder extends  BaseViewHolder{

        private View mItemView;

        private ImageView mImg;

        private TextView mTitle;


        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            mItemView = itemView.findViewById(R.id.v_item);

            mImg = (ImageView)itemView.findViewById(R.id.iv_img);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }

    public void setOnItemClick(OnItemClick itemClick)
    {
        this.itemClick = itemClick;
    }

}
