/*
 * Shows one row per tuition record from a list handed in by the caller. onCreateViewHolder
 * inflates the row layout and wraps it in MyViewHolder. The holder's @BindView fields are filled
 * by ClassFeeContentAdapter$MyViewHolder_ViewBinding, and they must be set before bind runs.
 * onBindViewHolder passes the adapter position to bind, which reads the record from the enclosing
 * adapter's beanList. That list is shared with the caller and read at bind time.
 */
package com.alvedor.pcloud.ui.work.classfee.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.classfee.ClassFeeCerBean;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassFeeContentAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced by the constructor argument. If null is passed, getItemCount
     * throws a NullPointerException.
     */
    private   List<ClassFeeCerBean.TuitionInfoBean> beanList=new ArrayList<>();
    private Context context;

    /**
     * A non-static inner class so bind can read the enclosing adapter's beanList. The Integer type
     * argument carries the adapter position.
     */
    public class MyViewHolder extends BaseAdvancedViewHolder<Integer> {


        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_jsxm)
        TextView tv_jsxm;

        @BindView(R.id.tv_zw)
        TextView tv_zw;

        @BindView(R.id.tv_kss)
        TextView tv_kss;

        @BindView(R.id.tv_ksdj)
        TextView tv_ksdj;

        @BindView(R.id.tv_zje)
        TextView tv_zje;

        @BindView(R.id.tv_mark)
        TextView tv_mark;




        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        @Override
        public void bind(Integer integer) {
            // The position indexes straight into beanList. This lookup sits outside the try, so an
            // out-of-range position is not caught.
            ClassFeeCerBean.TuitionInfoBean bean = beanList.get(integer);
            // An exception from any getter or setText is only printed. The fields after the
            // failing one are then left unset, so a recycled row can keep text from an earlier
            // record.
            try {
                tv_name.setText(bean.getName());
                tv_jsxm.setText(bean.getLecturer());
                tv_zw.setText(bean.getClassposition() );
                tv_kss.setText(bean.getNumber());
                tv_ksdj.setText(bean.getUnivalent());
                // If getTotal returns null, string concatenation shows the text "null" after the
                // sign.
                tv_zje.setText("￥"+bean.getTotal());
                tv_mark.setText(bean.getRemarks());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Only the reference is kept, not a copy. Later changes to the caller's list show up in rows
     * bound after them.
     */
    public ClassFeeContentAdapter( Context context,List<ClassFeeCerBean.TuitionInfoBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_classfee_content, viewGroup, false);
        return new MyViewHolder(view);

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        myViewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }
}
