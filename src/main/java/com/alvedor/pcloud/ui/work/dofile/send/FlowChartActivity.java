/*
 * Screen that inflates the flowchart layout and wires its title bar so the left button goes back
 * through onBackPressed while the right button does nothing. launchActivity starts it from any
 * Context with a plain intent carrying no extras. The recycler view is bound, but nothing here
 * gives it an adapter or data.
 */
package com.alvedor.pcloud.ui.work.dofile.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class FlowChartActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	TitleBar    mTitleBar;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	public static void launchActivity(@NonNull Context context) {
		Intent intent = new Intent(context, FlowChartActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int onCreateLayoutId() {
		return R.layout.activity_flowchart;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on mTitleBar being bound by the time super.onCreate returns, since setupViews
		// uses it at once.
		setupViews();
	}

	private void setupViews() {
		mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
			@Override
			public void onClickLeft() {
				onBackPressed();
			}

			@Override
			public void onClickRight() {

			}
		});
	}
}
