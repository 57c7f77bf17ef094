/*
 * Shows a paged list of message submissions with pull-to-refresh, in one of three modes chosen by
 * the KEY_FROM extra: outbox, inbox or audit. The mode sets the title, decides whether the right
 * title button opens MessageSubmissionCreateActivity, and picks the list URL that getListData
 * posts to. Every resume, pull-down refresh and load-more goes through getListData, which sends
 * limit 20 and start set to mPager. On success it replaces mListData for page 0 or appends to it
 * for later pages, then toggles load-more and the empty view. Tapping a row's look button opens
 * MessageSubmissionDetailActivity with the same mode and the item id.
 */
package com.alvedor.pcloud.ui.work.messagesubmission;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.messagesubmission.mode.MessageSubmissionListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageSubmissionListActivity extends BaseActivity {

  private MessageSubmissionListActivity mActivity = this;

  /**
   * Intent extra that names the mode; the three FROM_ constants below are the values this class
   * reads, and the detail screen receives the mode under the same key.
   */
  public static final String KEY_FROM = "key_from";

  public static final String FROM_OUT_BOX = "from_out_box";
  public static final String FROM_IN_BOX = "from_in_box";
  public static final String FROM_AUDIT = "from_audit";

  /**
   * Index of the last page requested; it is sent as the start parameter and compared with the page
   * captured by each response.
   */
  private int mPager = 0;

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;

  private String mFrom;

  /**
   * Null until the first page arrives, and null again if page 0 comes back without a list; the
   * adapter counts null as zero rows.
   */
  private List<MessageSubmissionListResponse.MessageSubmissionData> mListData;

  private RecyclerView mRecyclerView;
  private SmartRefreshLayout mRefreshLayout;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the extra is absent, and the title then falls back to the default text.
    mFrom = getIntent().getStringExtra(KEY_FROM);
    setupViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads from page 0 on every resume, so returning from the create or detail screen shows
    // fresh data; this is also the first load after onCreate.
    mPager = 0;
    getListData();
  }

  @Override
  public int onCreateLayoutId() {
    return R.layout.activity_file_transmission_list;
  }

  private void setupViews() {
    if (FROM_OUT_BOX.equals(mFrom)) {
      mTitleBar.setTitleText("发件箱");
      // Only outbox mode shows the right text, and tapping it runs onClickRight, which opens the
      // create screen.
      mTitleBar.showRightText("新增");
    } else if (FROM_IN_BOX.equals(mFrom)) {
      mTitleBar.setTitleText("收件箱");
    } else if (FROM_AUDIT.equals(mFrom)) {
      mTitleBar.setTitleText("审批");
    } else {
      mTitleBar.setTitleText("信息报送");
    }


    mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
      @Override
      public void onClickLeft() {
        finish();
      }

      @Override
      public void onClickRight() {
        Intent intent = new Intent(mActivity, MessageSubmissionCreateActivity.class);
        startActivity(intent);
      }
    });

    mRefreshLayout = findViewById(R.id.refresh_layout);
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page index advances before the request is sent; a failed load-more steps it back.
        mPager++;
        getListData();
        // The spinner closes after a 1000 ms delay, not when the response arrives; the callback
        // applies the result on its own.
        refreshlayout.finishLoadMore(1000);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPager = 0;
        getListData();
        refreshlayout.finishRefresh(1000);
      }
    });

    mRecyclerView = findViewById(R.id.recycler_view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);

    mAdapter = new MyAdapter();
    mRecyclerView.setAdapter(mAdapter);
  }

  private void getListData() {
    ProgressTools.startProgress(mActivity);
    RequestParams params = new RequestParams();
    params.put("limit", 20);
    params.put("start", mPager);
    // Captured so the callback knows which page a response belongs to, even if mPager has moved
    // on.
    final int page = mPager;

    String url = "";
    if (FROM_OUT_BOX.equals(mFrom)) {
      url = Urls.getSubmissionOutboxListUrl();
    } else if (FROM_IN_BOX.equals(mFrom)) {
      url = Urls.getSubmissionInboxListUrl();
    } else if (FROM_AUDIT.equals(mFrom)) {
      url = Urls.getSubmissionAuditListUrl();
    }

    OkGo.<MessageSubmissionListResponse>post(url)
            .tag(this)
            .params(params.getParams())
            .execute(new JsonCallback<MessageSubmissionListResponse>(MessageSubmissionListResponse.class) {
              @Override
              public void onSuccess(Response<MessageSubmissionListResponse> response) {
                ProgressTools.stopProgress();
                // Drops a response whose page is above the current index, for example page 2
                // arriving after a refresh has reset mPager to 0.
                if (page > mPager) {
                  return;
                }
                if (response != null && response.body() != null) {
                  MessageSubmissionListResponse listResponse = response.body();
                  List<MessageSubmissionListResponse.MessageSubmissionData> list = listResponse.getList();
                  // Page 0 replaces the list outright, even with null; later pages append only
                  // non-empty results.
                  if (page == 0) {
                    mListData = list;
                  } else {
                    if (list != null && list.size() > 0) {
                      mListData.addAll(list);
                    }
                  }
                  // Load-more stays on only while the server count exceeds what is held. With a
                  // count of 45 and limit 20, the pages bring the total to 20, then 40, then 45,
                  // and the third response turns load-more off. It is also off when mListData is
                  // null.
                  if (mListData == null || listResponse.getCount() <= mListData.size()) {
                    mRefreshLayout.setEnableLoadMore(false);
                  } else {
                    mRefreshLayout.setEnableLoadMore(true);
                  }

                  // The empty view shows only for an empty first page; an empty later page leaves
                  // it hidden.
                  if (page == 0
                          && (mListData == null || mListData.size() == 0)) {
                    findViewById(R.id.v_empty_layout).setVisibility(View.VISIBLE);
                  } else {
                    findViewById(R.id.v_empty_layout).setVisibility(View.GONE);
                  }

                  mAdapter.notifyDataSetChanged();
                }
              }

              @Override
              public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // Steps back only after a failed load-more that is still the latest request. A
                // failed page 0, or a page already superseded by a refresh, leaves mPager alone.
                // Example: mPager is 2 and page 2 fails, so mPager becomes 1 and the next
                // load-more asks for page 2 again.
                if (page > 0 && page == mPager) {
                  mPager--;
                }
                ToastUtil.shortToast(mActivity, error.text);
              }
            });

  }

  private MyAdapter mAdapter;

  class MyAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      View view = LayoutInflater
              .from(viewGroup.getContext())
              .inflate(R.layout.list_item_message_submission, viewGroup, false);

      return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
      MyViewHolder holder = (MyViewHolder) viewHolder;

      // Captured for the click listener below; the listener is replaced on every bind, so a
      // recycled holder opens the item it currently shows.
      final MessageSubmissionListResponse.MessageSubmissionData lItem = mListData.get(i);

      holder.mTitle.setText(lItem.getTitle());
      holder.mSendPerson.setText(lItem.getManager());
      holder.mState.setText(lItem.getVerify_status());
      holder.mSendUnit.setText(lItem.getCompany());
      holder.mSendTime.setText(lItem.getCreated());

      holder.mLookBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(mActivity, MessageSubmissionDetailActivity.class);
          // The detail screen receives the same mode, plus the item id under "key_id".
          intent.putExtra(KEY_FROM, mFrom);
          intent.putExtra("key_id", lItem.getId());
          startActivity(intent);
        }
      });
    }

    @Override
    public int getItemCount() {
      return mListData == null ? 0 : mListData.size();
    }

  }

  /**
   * Looks up each row view once when the holder is created, so binding only sets text and the
   * click listener.
   */
  class MyViewHolder extends BaseViewHolder {
    private TextView mTitle;
    private TextView mSendPerson;
    private TextView mState;
    private TextView mSendUnit;
    private TextView mSendTime;
    private TextView mLookBtn;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      mTitle = itemView.findViewById(R.id.tv_title);
      mSendPerson = itemView.findViewById(R.id.tv_send_person);
      mState = itemView.findViewById(R.id.tv_state);
      mSendUnit = itemView.findViewById(R.id.tv_send_unit);
      mSendTime = itemView.findViewById(R.id.tv_send_time);
      mLookBtn = itemView.findViewById(R.id.tv_look);
    }
  }
}
