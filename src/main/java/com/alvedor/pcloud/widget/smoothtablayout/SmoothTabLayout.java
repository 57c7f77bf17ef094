package com.alvedor.pcloud.widget.smoothtablayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.smoothtablayout.customentity.SmoothTabEntity;

import java.util.ArrayList;
import java.util.List;

public class SmoothTabLayout extends LinearLayout {

    private int mCurrentPosition = -1;

    private List<SmoothTabEntity> mTabEntities = new ArrayList<>();
    private List<View> mEntitiesView = new ArrayList<>();

    private OnTabChangedListener mOnTabChangedListener;

    public SmoothTabLayout(Context context) {
        this(context, null);
    }

    public SmoothTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SmoothTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        setOrientation(HORIZONTAL);
    }

    public void setTabEntity(List<SmoothTabEntity> list){
        if (ObjectUtils.isEmpty(list)) return;

        if(getChildCount() > 0){
            removeAllViews();
            mEntitiesView.clear();
            mTabEntities.clear();
        }

        mTabEntities.addAll(list);
        for (int i = 0; i < list.size(); i++){
            final int currClickPosition = i;
            SmoothTabEntity entity = list.get(i);
            View view = View.inflate(getContext(), R.layout.layout_smooth_tab, null);
            ImageView ivPrimaryTitle = view.findViewById(R.id.iv_primary_title);
            TextView tvSecondaryTitle = view.findViewById(R.id.tv_secondary_title);
            ImageView ivUnreadDot = view.findViewById(R.id.iv_unread_dot);
            ivUnreadDot.setVisibility(i == list.size()-1? VISIBLE : GONE);

            ivPrimaryTitle.setImageResource(entity.getNormalResId());

            String secondaryTitle = entity.getSecondaryTitle();
            if(TextUtils.isEmpty(secondaryTitle)){
                tvSecondaryTitle.setVisibility(GONE);
            } else {
                tvSecondaryTitle.setVisibility(VISIBLE);
                tvSecondaryTitle.setText(entity.getSecondaryTitle());
            }
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCurrentItem(currClickPosition);
                }
            });
            mEntitiesView.add(view);
            addView(view);
        }
    }

    public void setCurrentItem(int position){
        if(mCurrentPosition != position){
            mCurrentPosition = position;
            if(mOnTabChangedListener != null){
                mOnTabChangedListener.onTabChanged(position);
            }
            notifyDataSetChanged();
        } else {
            mCurrentPosition = position;
        }
    }

    private void notifyDataSetChanged(){
        for (int i = 0; i < mEntitiesView.size(); i++){
            View childView = mEntitiesView.get(i);
            SmoothTabEntity entity = mTabEntities.get(i);
            ImageView ivPrimaryTitle = childView.findViewById(R.id.iv_primary_title);
            TextView tvSecondaryTitle = childView.findViewById(R.id.tv_secondary_title);

            ivPrimaryTitle.setImageDrawable((mCurrentPosition==i)? getResources().getDrawable(entity.getSelectedResId()) : getResources().getDrawable(entity.getNormalResId()));
            tvSecondaryTitle.setTextColor((mCurrentPosition==i)? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.color_666666));
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener){
        this.mOnTabChangedListener = onTabChangedListener;
    }

    public void setUnreadDotVisibility(int visibility){
        if(mEntitiesView == null || mEntitiesView.size() <= 0)
            return;
        ImageView ivUnreadDot = mEntitiesView.get(mEntitiesView.size()-1).findViewById(R.id.iv_unread_dot);
        ivUnreadDot.setVisibility(visibility);
    }
}
