/*
 * Entry menu for vehicle management. The title bar's back button closes the screen, and two
 * entries open either the arrangement list or the registration list.
 * VehicleManageActivity_ViewBinding wires both entries to onClick, which dispatches on the clicked
 * view's ID.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 车辆管理
 */

public class VehicleManageActivity extends BaseActivity {

    /**
     * Kept so the Intents built in onClick have a Context.
     */
    private VehicleManageActivity mActivity = this;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_vehicle_manage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        setupViews();
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    /**
     * Both IDs are routed here by the binding class; any other ID falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.tv_arrange,R.id.tv_registration})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_arrange: // 车辆安排
                startActivity(new Intent(mActivity,VehicleArrangeListActivity.class));
                break;
            case R.id.tv_registration: // 车辆登记
                startActivity(new Intent(mActivity,VehiclRegisterListActivity.class));
                break;
        }
    }
}
