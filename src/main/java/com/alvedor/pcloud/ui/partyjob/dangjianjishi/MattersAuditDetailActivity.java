/*
 * Overall review of a whole filled record. It reuses the web-view review page but takes title, id,
 * url and status from a key_data record, and it posts to the overall approve and reject endpoints.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.DocumentaryAuditListlResponse;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 纪实总审核：查看整份填报并通过 / 驳回
 */
public class MattersAuditDetailActivity extends MattersAuditWebViewActivity {

    @Override
    protected void setupData(TitleBar titleBar) {
        DocumentaryAuditListlResponse.DetailData data = (DocumentaryAuditListlResponse.DetailData) getIntent().getSerializableExtra("key_data");
        // Without the record, id, url and state keep the values read from the key_* extras.
        if (data == null) return;
        titleBar.setTitleText(data.getName());
        mId = data.getId();
        mUrl = data.getUrl();
        mState = data.getVerify_status();
    }

    @Override
    protected String agreeUrl() {
        return Urls.getShiXiangShenHeAgreeUrl();
    }

    @Override
    protected String refuseUrl() {
        return Urls.getShiXiangShenHeRefuseUrl();
    }
}
