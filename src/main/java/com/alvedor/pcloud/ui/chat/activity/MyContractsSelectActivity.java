/*
 * Shows a fixed, in-code list of names under the title 添加人员, with no server request. onCreate
 * wires the title bar and refresh layout, then fetchData builds the list and attaches the adapter.
 * Pulling to refresh only plays the animation and never changes the data.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.chat.adapter.MyContractsAdapter;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyContractsSelectActivity extends BaseChatActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.rv_jmui_activity_my_contracts)
    RecyclerView rv_jmui_activity_my_contracts;


    private void setupViews() {
        mTitleBar.setTitleText("添加人员");
        // The add image is shown, but onClickRight below is empty, so tapping it does nothing.
        mTitleBar.showRightImage(R.drawable.add);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh as successful after a 1000 ms delay without reloading anything.
                mRefreshLayout.finishRefresh(1000,true);
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();

        // Runs once per creation; the refresh listener never calls it, so the list is built only
        // here.
        fetchData();
    }

    private void fetchData(){
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(3).setMarginLeft(16).setMarginRight(16).build();
        // Raw, untyped list holding six names written out twice, which gives twelve rows including
        // duplicates.
        List list = new ArrayList();
        list.add("工委");
        list.add("林业局");
        list.add("地震局");
        list.add("水利局");
        list.add("供热局");
        list.add("财政局");
        list.add("工委");
        list.add("林业局");
        list.add("地震局");
        list.add("水利局");
        list.add("供热局");
        list.add("财政局");
        // The adapter is local and nothing else keeps it, so the rows cannot change after this
        // point.
        MyContractsAdapter adapter = new MyContractsAdapter(this, list);
        rv_jmui_activity_my_contracts.setLayoutManager(new LinearLayoutManager(this));
        rv_jmui_activity_my_contracts.setAdapter(adapter);
        // Uses the same divider settings as the other contact screens.
        rv_jmui_activity_my_contracts.addItemDecoration(divider);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.jmui_activity_my_contracts;
    }

}
