/*
 * Shows a title bar above a vertical list of power-group rows. onCreate calls setupViews, which
 * makes the left title button close the screen and attaches PowerGroupAdapter to the list. The
 * adapter inflates every row from item_power_group and wraps it in MyViewHolder.
 */
package com.alvedor.pcloud.ui.mine.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class PowerVerifyActivity extends BaseActivity {

    @BindView(R.id.rv_power_group)
    RecyclerView mRvPowerGroup;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_power_verify;
    }

    /**
     * Starts the screen from the given Context and passes no extras, so nothing needs to be
     * supplied beforehand.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent launch = new Intent(context, PowerVerifyActivity.class);
        context.startActivity(launch);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        mRvPowerGroup.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored in the field before it is attached, so the field is set from
        // onCreate onward.
        powerGroupAdapter = new PowerGroupAdapter();
        mRvPowerGroup.setAdapter(powerGroupAdapter);
    }

    private PowerGroupAdapter powerGroupAdapter;

    class PowerGroupAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_power_group, viewGroup, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public int getItemCount() {
            // The row count is fixed at ten and does not depend on any data.
            return 10;
        }
    }

    /**
     * Holds one power-group row; as a BaseAdvancedViewHolder it is typed on String.
     */
    class MyViewHolder extends BaseAdvancedViewHolder<String> {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(String model) {

        }
    }
}
