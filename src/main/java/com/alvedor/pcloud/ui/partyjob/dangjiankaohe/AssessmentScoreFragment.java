/*
 * Shows a paged list of assessment score records in one of two modes, current or history, fetched
 * with OkGo and refreshed through a SmartRefreshLayout. The mode is read from the arguments in
 * onViewCreated and then picks the list URL, the request branch and which action layout each row
 * shows. Every load funnels through getListData, which takes the page from the shared mPage
 * counter; refresh, resume and each successful save, empty or delete reset it to 0, and load-more
 * raises it. Row buttons open detail screens, or open confirm dialogs whose requests run behind a
 * progress view and then reload the list from page 0.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentScoreResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AssessmentScoreFragment extends BaseFragment {

    /**
     * The type is set on the field and also kept in the arguments, so a recreated instance reads
     * it back; any value other than 1 or 2 leaves both lists without a URL branch and rows
     * without an action layout.
     */
    public static AssessmentScoreFragment newInstance(int type) {
        AssessmentScoreFragment fragment = new AssessmentScoreFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injected by the generated binding class; null until binding runs.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Also drives both switch branches in getListData and onBindViewHolder, so it must be set
     * before setupViews and before the first request.
     */
    private int mType; //1:当前打分，2:历史数据
    /**
     * Page index shared by all requests; the callbacks compare their captured page with it to drop
     * stale replies.
     */
    private int mPage=0;
    private MyAdapter mAdapter;
    /**
     * Server rows as handed back by the response; page 0 replaces the reference, which may then be
     * null, and later pages append to it.
     */
    private List<AssessmentScoreResponse.ScoreData> mListData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read back here because the field set in newInstance is lost when the system recreates
        // the fragment; the field value serves only as the default.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        // Runs after mType is restored, so the adapter binds with the right mode.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume, so returning from a detail screen or dialog shows
        // the server's current rows.
        mPage=0;
        getListData();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page counter and requests the next page; the footer closes
                // after 1000 ms regardless of the request.
                mPage++;
                getListData();
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 makes the callback replace the list instead of appending.
                mPage=0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        // The adapter is attached before onResume issues the first request, so
        // notifyDataSetChanged has a target.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter=new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

        switch (mType){
            case 1:
                break;
            case 2:
                break;
        }
    }

    /**
     * Requests one page of 20 rows for the current mode and merges it into mListData. The callback
     * uses the page captured when the request was sent and ignores a page above the current mPage.
     */
    private void getListData(){

        RequestParams params=new RequestParams();
        params.put("limit",20);
        // start carries the page counter itself (0, 1, 2...), not a row offset.
        params.put("start",mPage);
        // Captured so the callback knows which page it answers, even if mPage has moved since.
        final int page=mPage;

        // Stays empty when mType matches neither mode.
        String url="";
        switch (mType) {
            case AssessmentScoreActivity.TYPE_THIS:
                url= Urls.assessmentScoreListUrl();
                break;
            case AssessmentScoreActivity.TYPE_HISTORY:
                url=Urls.assessmentScoreHistoryListUrl();
                break;
        }

        OkGo.<AssessmentScoreResponse>post(url)
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<AssessmentScoreResponse>(AssessmentScoreResponse.class) {
                    @Override
                    public void onSuccess(Response<AssessmentScoreResponse> response) {
                        if(response!=null && response.body()!=null) {
                            // A reply for a later page than the current one is stale: e.g. pages 0
                            // to 2 loaded, then a refresh sets mPage to 0, and the late page 2
                            // reply is dropped here.
                            if (page > mPage) {
                                return;
                            }
                            AssessmentScoreResponse data=response.body();
                            List<AssessmentScoreResponse.ScoreData> tempData = data.getList();

                            // A page 0 reply replaces the list, possibly with null; getItemCount
                            // treats null as no rows.
                            if (page == 0) {
                                mListData = tempData;
                            } else if (tempData != null && tempData.size() > 0) {
                                mListData.addAll(tempData);
                            }

                            // Load-more stays on only while the server count exceeds the rows
                            // held: with count 45, page 0 gives 20 rows and keeps it on, and page
                            // 2 brings the total to 45, which turns it off.
                            if (mListData == null || data.getCount() <= mListData.size()) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty-state view is shown only for an empty first page; an empty
                            // later page just leaves the list as it was.
                            if (page == 0 && (mListData == null || mListData.size() == 0)) {
                                getView().findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                            } else {
                                getView().findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        // Shows the error text and steps a failed load-more page back; the current
                        // list and load-more state stay as they were.
                        if (page > 0 && page == mPage) {
                            // For example a failed page 3 sets mPage back to 2, so the next
                            // load-more asks for page 3 again; a page 0 failure, or a failed reply
                            // for a page that is no longer current, leaves mPage alone.
                            mPage--;
                        }
                        ToastUtil.shortToast(getActivity(),error.text);
                    }
                });
    }

    /**
     * Reads mListData and mType straight from the fragment, so it reflects whatever the last
     * callback stored.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_assessment_score,parent,false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder=(MyViewHolder)holder;
            // item is final so each click listener below opens or acts on the record bound at this
            // position.
            final AssessmentScoreResponse.ScoreData item=mListData.get(position);

            myViewHolder.mId.setText(item.getId());
            myViewHolder.mYear.setText(item.getYear());
            myViewHolder.mName.setText(item.getName());

            // Both layouts are hidden first because holders are recycled, so a row never keeps the
            // other mode's layout visible.
            myViewHolder.mThisLayout.setVisibility(View.GONE);
            myViewHolder.mHistoryLayout.setVisibility(View.GONE);

            switch (mType) {
                case AssessmentScoreActivity.TYPE_THIS:
                    myViewHolder.mThisLayout.setVisibility(View.VISIBLE);
                    // When checkPermission returns 3 for a code the matching button is hidden; any
                    // other result shows it and attaches its listener.
                    if(UserManager.get().checkPermission("30045") == 3){
                        myViewHolder.mLingDaoBtn.setVisibility(View.GONE);
                    }else{
                        myViewHolder.mLingDaoBtn.setVisibility(View.VISIBLE);
                        myViewHolder.mLingDaoBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), AssessmentScoreLeaderDetailActivity.class);
                                intent.putExtra("key_id", item.getId());
                                intent.putExtra("key_title", item.getName());
                                getActivity().startActivity(intent);
                            }
                        });
                    }

                    if(UserManager.get().checkPermission("31137") == 3){
                        myViewHolder.mBuMenBtn.setVisibility(View.GONE);
                    }else{
                        myViewHolder.mBuMenBtn.setVisibility(View.VISIBLE);
                        myViewHolder.mBuMenBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), AssessmentScoreDepartmentDetailActivity.class);
                                intent.putExtra("key_id", item.getId());
                                intent.putExtra("key_title", item.getName());
                                getActivity().startActivity(intent);
                            }
                        });
                    }

                    if(UserManager.get().checkPermission("31138") == 3){
                        myViewHolder.mPianQuBtn.setVisibility(View.GONE);
                    }else{
                        myViewHolder.mPianQuBtn.setVisibility(View.VISIBLE);
                        myViewHolder.mPianQuBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), AssessmentScoreGroupDetailActivity.class);
                                intent.putExtra("key_id", item.getId());
                                intent.putExtra("key_title", item.getName());
                                getActivity().startActivity(intent);
                            }
                        });
                    }

                    // The view button has no permission check and opens the leader detail screen
                    // with key_type set to "type_look".
                    myViewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), AssessmentScoreLeaderDetailActivity.class);
                            intent.putExtra("key_id", item.getId());
                            intent.putExtra("key_title", item.getName());
                            intent.putExtra("key_type", "type_look");
                            getActivity().startActivity(intent);
                        }
                    });

                    if(UserManager.get().checkPermission("31141") == 3){
                        myViewHolder.mSaveBtn.setVisibility(View.GONE);
                    }else{
                        myViewHolder.mSaveBtn.setVisibility(View.VISIBLE);
                        myViewHolder.mSaveBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSaveDialog(item.getId());
                            }
                        });

                        // The empty button's listener is attached only in this branch, together
                        // with the save button's.
                        myViewHolder.mEmptyBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showEmptyDialog(item.getId());
                            }
                        });
                    }
                    break;
                case AssessmentScoreActivity.TYPE_HISTORY:
                    myViewHolder.mHistoryLayout.setVisibility(View.VISIBLE);
                    // History rows get a view button with the same extras as the current mode's
                    // view button, plus a delete button.
                    myViewHolder.mHistoryLookBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), AssessmentScoreLeaderDetailActivity.class);
                            intent.putExtra("key_id", item.getId());
                            intent.putExtra("key_title", item.getName());
                            intent.putExtra("key_type", "type_look");
                            getActivity().startActivity(intent);
                        }
                    });

                    myViewHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(item.getId());
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which covers a page 0 reply without a list.
            return mListData==null?0:mListData.size();
        }
    }

    /**
     * Asks for a name and passes it with the record id to saveRequest; Cancel just closes the
     * dialog.
     */
    private void showSaveDialog(final String id){
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("保存数据")
                .setPlaceholder("请输入数据名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        String name = builder.getEditText().getText().toString();
                        // Returning before dismiss keeps the dialog open, so the user can type a
                        // name after the toast.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.shortToast(getActivity(),"请输入名称～");
                            return;
                        }
                        saveRequest(id,name);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Posts the id and name; the progress view is stopped in both callbacks, and a reply with no
     * body only stops it, with no toast or reload.
     */
    private void saveRequest(String id,String name){
        ProgressTools.startProgress(getActivity());
        RequestParams params=new RequestParams();
        params.put("id",id);
        params.put("name",name);
        OkGo.<HttpResponse>post(Urls.assessmentSaveUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if(response!=null && response.body()!=null) {
                            ToastUtil.shortToast(getActivity(),"保存成功～");
                            // Reloads from the first page, so the server result replaces the
                            // existing rows.
                            mPage=0;
                            getListData();
                        }
                    }
                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(getActivity(),error.text);
                    }
                });
    }

    /**
     * Confirms before emptyRequest; the dialog closes before the request is sent.
     */
    private void showEmptyDialog(final String id){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("清空确定")
                .setMessage("您确定清空打分数据吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        emptyRequest(id);
                    }
                });
        builder.show();
    }

    /**
     * Same pattern as saveRequest with only the id posted: a success toast and a reload from page
     * 0 on success, and the error text on failure.
     */
    private void emptyRequest(String id){
        ProgressTools.startProgress(getActivity());
        RequestParams params=new RequestParams();
        params.put("id",id);
        OkGo.<HttpResponse>post(Urls.assessmentEmptyUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if(response!=null && response.body()!=null) {
                            ToastUtil.shortToast(getActivity(),"清空成功～");
                            mPage=0;
                            getListData();
                        }
                    }
                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(getActivity(),error.text);
                    }
                });
    }

    /**
     * Confirms before deleteRequest; Cancel just closes the dialog.
     */
    private void showDeleteDialog(final String id){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("删除确定")
                .setMessage("您确定删除吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deleteRequest(id);
                    }
                });
        builder.show();
    }

    /**
     * Posts the id, then on success shows a toast and reloads from page 0; on failure it shows the
     * error text, and the progress view is stopped either way.
     */
    private void deleteRequest(String id){
        ProgressTools.startProgress(getActivity());
        RequestParams params=new RequestParams();
        params.put("id",id);
        OkGo.<HttpResponse>post(Urls.assessmentDeleteUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if(response!=null && response.body()!=null) {
                            ToastUtil.shortToast(getActivity(),"删除成功～");
                            mPage=0;
                            getListData();
                        }
                    }
                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(getActivity(),error.text);
                    }
                });
    }

    /**
     * Looks up every row view once when the holder is created; onBindViewHolder then only sets
     * text, visibility and listeners.
     */
    class MyViewHolder extends BaseViewHolder {
        private TextView mId;
        private TextView mYear;
        private TextView mName;

        private View mThisLayout;
        private TextView mLingDaoBtn;
        private TextView mBuMenBtn;
        private TextView mPianQuBtn;
        private TextView mLookBtn;
        private TextView mSaveBtn;
        private TextView mEmptyBtn;


        private View mHistoryLayout;
        private TextView mHistoryLookBtn;
        private TextView mDeleteBtn;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mId=itemView.findViewById(R.id.tv_id);
            mYear=itemView.findViewById(R.id.tv_year);
            mName=itemView.findViewById(R.id.tv_name);

            mLingDaoBtn=itemView.findViewById(R.id.tv_lingdao);
            mBuMenBtn=itemView.findViewById(R.id.tv_bumen);
            mPianQuBtn=itemView.findViewById(R.id.tv_pianqu);
            mLookBtn=itemView.findViewById(R.id.tv_look);
            mSaveBtn=itemView.findViewById(R.id.tv_save);
            mEmptyBtn=itemView.findViewById(R.id.tv_empty);

            mHistoryLookBtn=itemView.findViewById(R.id.tv_history_look);
            mDeleteBtn=itemView.findViewById(R.id.tv_delete);

            // The two containers hold the current-mode and history-mode buttons, and
            // onBindViewHolder toggles them.
            mThisLayout=itemView.findViewById(R.id.v_type_this_layout);
            mHistoryLayout=itemView.findViewById(R.id.v_type_history_layout);
        }
    }
}
