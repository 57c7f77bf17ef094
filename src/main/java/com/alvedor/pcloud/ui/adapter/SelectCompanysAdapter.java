/*
 * Lists companies in a RecyclerView and reports a tapped company to a listener supplied by the
 * caller. Each row shows a fixed logo and the name of the company at that position in the shared
 * list. The click handler reads the company again at tap time. It passes the company on only if
 * both the company and its id are non-null and a listener is set.
 */
package com.alvedor.pcloud.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectCompanysAdapter extends RecyclerView.Adapter<SelectCompanysAdapter.ViewHolder> {

    private int[] colorArray;
    private Context mContext;
    private List<UserInfoBean.CompanyBean> listName;

    /**
     * An optional callback. When it is null, row taps do nothing.
     */
    private SelectCompanyListener selectCompanyListener;

    public SelectCompanysAdapter(Context context, List<UserInfoBean.CompanyBean> listName, SelectCompanyListener selectCompanyListener) {
        this.mContext = context;
        colorArray = new int[]{
                ContextCompat.getColor(mContext, R.color.avatar_bg_color1),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color2),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color3),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color4),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color5),
                ContextCompat.getColor(mContext, R.color.avatar_bg_color6)};
        this.listName = listName;
        this.selectCompanyListener = selectCompanyListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the contracts list, so the same bound ids apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position);

        // Each bind installs a new listener that replaces the old one, so a recycled row never
        // reports the company it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than the captured position, so
                // the row still maps to the right company after the list shifts. A click while a
                // layout is pending can give NO_POSITION (-1), and such a click is ignored.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                UserInfoBean.CompanyBean dataBean = listName.get(adapterPosition);

                // A null entry or an entry with a null id is shown but cannot be picked. For
                // example, a company with no id gives no callback when tapped.
                if (dataBean != null && dataBean.getId() != null) {
                    if (null != selectCompanyListener) selectCompanyListener.selectCompany(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listName.size();
    }

    public class ViewHolder extends BaseViewHolder<Integer> {
        @BindView(R.id.aiv_jmui_list_item_my_contracts_tip)
        NiceImageView aiv_jmui_list_item_my_contracts_tip;

        @BindView(R.id.tv_jmui_list_item_my_contracts_name)
        TextView tv_jmui_list_item_my_contracts_name;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Integer position) {
            // A failure while filling the row, such as a null entry making getName throw, is
            // caught and printed. The logo may already be set, and the text keeps whatever the
            // recycled row showed before.
            try {
                aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
                tv_jmui_list_item_my_contracts_name.setText(listName.get(position).getName());
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Receives the company whose row was tapped. The adapter never passes a null company or one
     * with a null id.
     */
    public interface SelectCompanyListener{
        void selectCompany(UserInfoBean.CompanyBean companyBean);
    }
}
