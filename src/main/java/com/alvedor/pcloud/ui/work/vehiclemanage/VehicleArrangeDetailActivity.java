/*
 * Shows one vehicle arrangement in detail. It reads the arrangement id from the launching intent
 * and posts it to the detail endpoint. On success it fills a summary (purpose label and
 * destination), then inflates one card per car, and each card holds a nested row per address.
 * Control runs onCreate → init → setupViews → getDetailData → setViewData → addCarItemView →
 * createAddressItemView. If the id is missing or empty, no request is sent and the layout stays as
 * inflated.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.vehiclemanage.mode.VehicleManageDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 车辆安排详情
 */

public class VehicleArrangeDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the arrangement id; VehicleArrangeListActivity puts the tapped item's
     * id under it before starting this screen.
     */
    public static final String KEY_ID = "key_id";
    /**
     * Read once in init and sent as the "id" request parameter; never changed afterwards.
     */
    private String mId;
    /**
     * Kept so anonymous listeners and network callbacks can pass this activity as the Context.
     */
    private VehicleArrangeDetailActivity mActivity = this;


    /**
     * These fields are filled by VehicleArrangeDetailActivity_ViewBinding; init uses them right
     * after super.onCreate, so they must be bound by then.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_root_layout)
    View mRootLayout;
    @BindView(R.id.tv_yongtu)
    TextView mYongTu;
    @BindView(R.id.tv_mudi)
    TextView mMuDi;
    @BindView(R.id.v_content_layout)
    LinearLayout mContentLayout;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_vehic_arrange_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void init(){
        mId = getIntent().getStringExtra(KEY_ID);
        setupViews();
        // An empty or absent id skips the request entirely, so no progress indicator appears and
        // mRootLayout keeps its layout-defined visibility.
        if(!TextUtils.isEmpty(mId)){
            getDetailData();
        }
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

        // Clears any children the layout put in the card container, so only cards built from the
        // response are shown. Because this runs once and data loads once, cards are not
        // duplicated.
        mContentLayout.removeAllViews();
    }

    private void getDetailData(){
        // The progress indicator started here is stopped in both onSuccess and onError, so every
        // outcome of the request closes it.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id",mId);
        // tag(this) ties the request to this activity so OkGo can cancel it by tag.
        OkGo.<VehicleManageDetailResponse>post(Urls.sendcarArrangeDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<VehicleManageDetailResponse>(VehicleManageDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<VehicleManageDetailResponse> response) {
                        ProgressTools.stopProgress();
                        // A null response or body still stops the progress indicator but leaves
                        // every view unchanged, including the root's visibility.
                        if(response != null && response.body() != null){
                            setViewData(response.body());
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity,error.text);
                    }
                });
    }

    private void setViewData(VehicleManageDetailResponse resp){
        // The root is revealed only once data has arrived.
        mRootLayout.setVisibility(View.VISIBLE);
        VehicleManageDetailResponse.InfoData info = resp.getInfo();
        // A status of exactly "out" shows the 外出 label, and any other value shows 机关. Calling
        // equals on the literal keeps a null status from throwing.
        mYongTu.setText("out".equals(info.getStatus())?"外出":"机关");
        mMuDi.setText(info.getObjective());

        // Each message entry becomes one car card, appended to mContentLayout in response order.
        List<VehicleManageDetailResponse.MessageData> list = resp.getMessage();
        for (VehicleManageDetailResponse.MessageData data : list) {
            addCarItemView(data);
        }
    }

    private void addCarItemView(VehicleManageDetailResponse.MessageData data){
        // Inflated with a null parent, so the item root's layout_ attributes are dropped and the
        // LinearLayout's default params apply when the item is added.
        View itemView = View.inflate(mActivity,R.layout.item_show_car,null);
        TextView mBianHao, mCheNumber, mYuanContactName, mYuanContactMobile, mSiJiName, mSiJiMobile, mChengChe;
        mBianHao = itemView.findViewById(R.id.tv_bianhao);
        mCheNumber = itemView.findViewById(R.id.tv_chepai);
        mYuanContactName = itemView.findViewById(R.id.tv_lianluoyuan);
        mYuanContactMobile = itemView.findViewById(R.id.tv_lianluoyuan_phone);
        mSiJiName = itemView.findViewById(R.id.tv_siji);
        mSiJiMobile = itemView.findViewById(R.id.tv_siji_phone);
        mChengChe = itemView.findViewById(R.id.tv_chengcheren);

        mBianHao.setText(data.getNumber());
        mCheNumber.setText(data.getCar_id());
        mYuanContactName.setText(data.getContact_name());
        mYuanContactMobile.setText(data.getContact_mobile());
        mSiJiName.setText(data.getDriver());
        mSiJiMobile.setText(data.getDriver_mobile());
        mChengChe.setText(data.getRider_name());

        // Inside each card, one time/address row is added per AddressData, in response order.
        LinearLayout addressLayout = itemView.findViewById(R.id.v_address_layout);
        List<VehicleManageDetailResponse.AddressData> addressList = data.getAddress();
        for (VehicleManageDetailResponse.AddressData address : addressList) {
            addressLayout.addView(createAddressItemView(address));
        }
        // The card is attached only after its address rows are filled.
        mContentLayout.addView(itemView);
    }

    /**
     * Builds a single detached row showing the start time and address; the caller adds it to the
     * card's address container.
     */
    private View createAddressItemView(VehicleManageDetailResponse.AddressData data){
        View itemView = View.inflate(mActivity,R.layout.item_show_car_address,null);
        TextView tvTime, tvAddress;
        tvTime = itemView.findViewById(R.id.tv_time);
        tvAddress = itemView.findViewById(R.id.tv_address);

        tvTime.setText(data.getStart_time());
        tvAddress.setText(data.getAddress());
        return itemView;
    }
}
