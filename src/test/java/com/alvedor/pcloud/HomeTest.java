/*
 * Robolectric tests for the news, search, home column, flash list, web page, browser and process
 * step screens. Before each test the login form is submitted with fixed credentials; each test
 * then opens activities, forces their lists to lay out, and checks row counts and titles against
 * the Net rule's server. The server's record count, request count and url also appear in the
 * assertions. One part points the pcloud.domain system property at a closed port and back to show
 * that a failed first page can be reloaded.
 */
package com.alvedor.pcloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.browser.BrowserActivity;
import com.alvedor.pcloud.ui.homepage.HomePageListActivity;
import com.alvedor.pcloud.ui.homepage.HomePageTabActivity;
import com.alvedor.pcloud.ui.homepage.HomeWebViewActivity;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.news.NewsDetailActivity;
import com.alvedor.pcloud.ui.news.NewsListActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.search.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A single rule instance serves all tests in the class.
     */
    @ClassRule
    public static Net net = new Net();

    @Before
    public void login() {
        // Logs in again before every test and settles, so each test starts with a session.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_login_phone_psd_login)).setText("13800000002");
        ((EditText) a.findViewById(R.id.et_activity_login_password_psd_login)).setText("123456");
        a.findViewById(R.id.btn_activity_login_login).performClick();
        Net.settle();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent it) {
        // Tests pass a null intent for screens that need no extras.
        T a = Robolectric.buildActivity(c, it).setup().get();
        Net.settle();
        return a;
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        // measure(0, 0) passes UNSPECIFIED specs. Laying out 1000 wide and 100000 tall gives every
        // row of a 20- or 22-item list a bound holder, so title never hits a null holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 100000);
        return rv;
    }

    private static void loadMore(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.refresh_layout)).autoLoadMore();
        Net.settle();
    }

    private static String title(RecyclerView rv, int row) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void newsListPagesByOffsetSearchFindsByTitleWordAndRowOpensDetail() throws Exception {
        NewsListActivity news = open(NewsListActivity.class, null);
        View root = news.getWindow().getDecorView();
        // The first page holds 20 rows; after one load-more the count equals every news record on
        // the server.
        assertEquals(20, list(root).getAdapter().getItemCount());
        loadMore(root);
        assertEquals(net.server.records("news").size(), list(root).getAdapter().getItemCount());

        SearchActivity search = open(SearchActivity.class, null);
        EditText input = search.findViewById(R.id.et_search_layout);
        input.setText("全会");
        // No search button is pressed: the text change alone leads to results once the test
        // settles.
        Net.settle();
        RecyclerView found = list(search.getWindow().getDecorView());
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("学习贯彻全会精神专题报告会召开", title(found, 0));

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail screen, and the captured intent opens it with the same
        // extras.
        Intent detail = shadowOf(search).getNextStartedActivity();
        NewsDetailActivity d = open(NewsDetailActivity.class, detail);
        assertEquals("学习贯彻全会精神专题报告会召开", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("来源：机关党委", ((TextView) d.findViewById(R.id.tv_user)).getText().toString());

        input.setText("火星");
        Net.settle();
        // A word found in no title leaves the result list empty.
        assertEquals(0, list(search.getWindow().getDecorView()).getAdapter().getItemCount());

        // a first page that fails leaves the reload button, which asks again
        int closed;
        // Port 0 lets the system pick a free port, and try-with-resources closes it, so nothing
        // listens there afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("pcloud.domain", "http://localhost:" + closed + "/");
        View failed = open(NewsListActivity.class, null).getWindow().getDecorView();
        // The domain is restored right after the failed open, so only the first page load fails
        // and the reload reaches the server.
        System.setProperty("pcloud.domain", net.server.url());
        failed.findViewById(R.id.btn_reload).performClick();
        Net.settle();
        assertEquals(20, list(failed).getAdapter().getItemCount());

        // offline the first page is not asked for; pulling up then loads it
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen counts as offline, and per the comment above it skips
        // the first page.
        shadowOf(cm).setActiveNetworkInfo(null);
        View offline = open(NewsListActivity.class, null).getWindow().getDecorView();
        loadMore(offline);
        assertEquals(20, list(offline).getAdapter().getItemCount());
    }

    @Test
    public void columnTabsAndFlashListPageAndOpenPagesWithTheSession() {
        // 党建资讯 (column 1): one tab per sub-column, the selected one lists its news
        Intent it = new Intent().putExtra(HomePageTabActivity.KEY_ID, "1").putExtra(HomePageTabActivity.KEY_FROM, HomePageTabActivity.FROM_ZIXUN);
        HomePageTabActivity tabs = open(HomePageTabActivity.class, it.setClass(RuntimeEnvironment.getApplication(), HomePageTabActivity.class));
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // Column 1 has two sub-columns, and so two tabs.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("时政要闻", pager.getAdapter().getPageTitle(0));
        RecyclerView column = list(pager.getChildAt(0));
        assertEquals(3, column.getAdapter().getItemCount());
        assertEquals("主题党日活动走进社区", title(column, 0));
        // a recreated screen's restored tab keeps its column
        ActivityController<HomePageTabActivity> again = Robolectric.buildActivity(HomePageTabActivity.class, it).setup();
        Net.settle();
        again.recreate();
        Net.settle();
        assertEquals(3, list(again.get().findViewById(R.id.view_pager)).getAdapter().getItemCount());

        // 党建快讯 (column 5): 20 of 22, the next page index brings the rest
        Intent flash = new Intent(RuntimeEnvironment.getApplication(), HomePageListActivity.class)
                .putExtra(HomePageListActivity.KEY_ID, "5").putExtra(HomePageListActivity.KEY_FROM, HomePageListActivity.FROM_KUAIXUN);
        HomePageListActivity flashes = open(HomePageListActivity.class, flash);
        View root = flashes.getWindow().getDecorView();
        assertEquals(20, list(root).getAdapter().getItemCount());
        loadMore(root);
        RecyclerView rows = list(root);
        // 20 rows from the first page plus 2 from the next gives 22.
        assertEquals(22, rows.getAdapter().getItemCount());
        // Row 21, the last row, is the first issue, while row 0 opens id 22, so the list runs
        // newest first.
        assertEquals("党建快讯第1期", title(rows, 21));

        // a row opens its page in the web view, which sends the session header to the server
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_item_layout).performClick();
        Intent page = shadowOf(flashes).getNextStartedActivity();
        HomeWebViewActivity web = open(HomeWebViewActivity.class, page);
        WebView wv = web.findViewById(R.id.web_view);
        assertEquals(net.server.url() + "api/news/page?id=22", shadowOf(wv).getLastLoadedUrl());
        // The usersession header equals the token held by UserManager.
        assertEquals(UserManager.get().getToken(), shadowOf(wv).getLastAdditionalHttpHeaders().get("usersession"));

        // no parent column: the screen's own warning, nothing asked
        int before = net.server.requestCount();
        open(HomePageTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageTabActivity.class));
        assertEquals("pcid 为空～", ShadowToast.getTextOfLatestToast());
        assertEquals(before, net.server.requestCount());
    }

    @Test
    public void browserLoadsItsPageAndProcessListsItsSteps() {
        ProcessDetailData data = new ProcessDetailData();
        // ProcessData is an inner class, so each step is created through the outer data instance.
        ProcessDetailData.ProcessData start = data.new ProcessData(), audit = data.new ProcessData();
        start.setTitle("提交申请");
        start.setName("李娜");
        // Only the first step is marked complete.
        start.setComplete(true);
        audit.setTitle("部门审核");
        audit.setName("王强");
        data.setList(Arrays.asList(start, audit));
        ProcessDetailActivity process = open(ProcessDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProcessDetailActivity.class).putExtra(ProcessDetailActivity.KEY_DATA, data));
        RecyclerView steps = list(process.getWindow().getDecorView());
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("部门审核", title(steps, 1));
        assertTrue(((TextView) steps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString().contains("王强"));

        // launchActivity is called from the process screen, so that screen's shadow records the
        // browser start.
        BrowserActivity.launchActivity(process, "新闻", net.server.url() + "api/news/page?id=1");
        Intent it = shadowOf(process).getNextStartedActivity();
        BrowserActivity browser = open(BrowserActivity.class, it);
        assertEquals(net.server.url() + "api/news/page?id=1", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());

    }
}
