/*
 * Robolectric tests for the main screen: the bottom-bar tabs and their pages, the home banner, the
 * mine page with settings and about, the recharge records and SMS recharge form, the dial buttons,
 * and grid span sizes. Most tests first call login(), which stores the seed member from the server
 * that AppTestSupport starts before each test, and then build activities and click through them.
 * Each click idles the main looper, so handlers queued by the click run before the next assertion.
 * Server replies arrive on the main thread some time later, so those checks go through waitFor,
 * which keeps idling the looper until the condition holds.
 */
package com.synevia.app.wukong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synevia.app.wukong.entity.Logistics;
import com.synevia.app.wukong.stub.ApiStubServer;
import com.synevia.app.wukong.ui.chooselogistics.LogisticsAdapter;
import com.synevia.app.wukong.ui.jijian.AddJijianActivity;
import com.synevia.app.wukong.ui.login.LoginActivity;
import com.synevia.app.wukong.ui.main.JijianPresenter;
import com.synevia.app.wukong.ui.main.KucunPresenter;
import com.synevia.app.wukong.ui.main.MainActivity;
import com.synevia.app.wukong.ui.main.MainAdapter;
import com.synevia.app.wukong.ui.main.MainContract;
import com.synevia.app.wukong.ui.main.MinePresenter;
import com.synevia.app.wukong.ui.qujian.AddQujianActivity;
import com.synevia.app.wukong.ui.recharge.AddRechargeActivity;
import com.synevia.app.wukong.ui.rechargelist.RechargeListActivity;
import com.synevia.app.wukong.ui.ruku.AddRukuActivity;
import com.synevia.app.wukong.ui.ruku.AddRukuContract;
import com.synevia.app.wukong.ui.ruku.AddRukuPresenter;
import com.synevia.app.wukong.ui.setting.SettingActivity;
import com.zq.app.lib.activity.WebViewActivity;
import com.zq.app.lib.widget.BannerLayout;
import com.zq.app.lib.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zq.app.lib.widget.recyclerview.HeaderSpanSizeLookup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AppTestSupport {

    /**
     * The four arrays are indexed by tab position 0 to 4, in the same order as the pager's
     * adapter, so TVS[i], IVS[i] and the icons all belong to page i.
     */
    private static final int[] TVS = {R.id.tv_index, R.id.tv_ruku, R.id.tv_qujian, R.id.tv_shoujian, R.id.tv_mine};
    private static final int[] IVS = {R.id.iv_index, R.id.iv_ruku, R.id.iv_qujian, R.id.iv_shoujian, R.id.iv_mine};
    private static final int[] ICONS = {R.drawable.tab_icon_index, R.drawable.tab_icon_ruku,
            R.drawable.tab_icon_qujian, R.drawable.tab_icon_shoujian, R.drawable.tab_icon_mine};
    /**
     * These are the icon resources expected on the selected tab; the unselected tabs should show
     * the matching entry of ICONS.
     */
    private static final int[] ICONS_P = {R.drawable.tab_icon_index_p, R.drawable.tab_icon_ruku_p,
            R.drawable.tab_icon_qujian_p, R.drawable.tab_icon_shoujian_p, R.drawable.tab_icon_mine_p};

    /** Clicks bottom-bar tab i (through its label: ll_ruku/ll_qujian also exist on the home page) and returns its page. */
    private static View page(MainActivity a, int i) {
        // The label's parent is the tab's clickable container; click then idles the looper so the
        // pager has switched before the page is read.
        click((View) a.findViewById(TVS[i]).getParent());
        ViewPager vp = a.findViewById(R.id.vp);
        // The page is returned as the view of the adapter's fragment i, which exists only once the
        // pager has created that page.
        return ((MainAdapter) vp.getAdapter()).getItem(i).getView();
    }

    @Test
    public void tabsShowTheirPageAndHighlightOnlyTheChosenOne() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = a.findViewById(R.id.vp);
        int blue = ContextCompat.getColor(a, R.color.blue_sky);
        int white = ContextCompat.getColor(a, R.color.white);
        // The sequence visits every tab, goes back to 0 and then revisits 3, so tab 3 is the
        // current one when the drag check below runs.
        for (int i : new int[]{1, 2, 3, 4, 0, 3}) {
            page(a, i);
            assertEquals(i, vp.getCurrentItem());
            for (int j = 0; j < 5; j++) {
                // For each step, only tab i may carry the blue text colour and the _p icon;
                // getCreatedFromResId shows which drawable resource the icon came from.
                assertEquals("tab " + j, j == i ? blue : white, ((TextView) a.findViewById(TVS[j])).getCurrentTextColor());
                assertEquals("icon " + j, j == i ? ICONS_P[j] : ICONS[j],
                        shadowOf(((ImageView) a.findViewById(IVS[j])).getDrawable()).getCreatedFromResId());
            }
        }
        // A horizontal drag over the pager does not change the page.
        long t = SystemClock.uptimeMillis();
        // The drag runs from 90% to 10% of the width in eight 10% steps, 10 ms apart (k = 8 gives
        // 0.9 - 0.8 = 0.1), which is a full leftward swipe.
        float y = vp.getHeight() / 2f, w = vp.getWidth();
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int k = 1; k <= 8; k++) {
            vp.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, w * (0.9f - k * 0.1f), y, 0));
        }
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The page stays at 3, the last tab clicked, so swiping cannot change the page.
        assertEquals(3, vp.getCurrentItem());
    }

    /**
     * Native graphics mode is needed because the test draws the banner into a bitmap and reads
     * real pixel colours from it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsBannerAndOpensTheThreeForms() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = page(a, 0);
        BannerLayout banner = home.findViewById(R.id.banner);
        // The banner's first child is its ad pager, which is expected to hold four pages.
        ViewPager ad = (ViewPager) banner.getChildAt(0);
        assertEquals(4, ad.getAdapter().getCount());
        // One dot a page over the pages, the current page's lit, wherever the pager has scrolled.
        int dot = ((BitmapDrawable) ContextCompat.getDrawable(a, R.drawable.point)).getBitmap().getPixel(16, 16);
        // The reference colours come from the same pixel of the unlit and lit dot bitmaps and are
        // compared with the rendered banner below.
        int lit = ((BitmapDrawable) ContextCompat.getDrawable(a, R.drawable.point_p)).getBitmap().getPixel(16, 16);
        // Pages 0 and 2 are both checked, so the lit dot has to follow the current page and not
        // stay on the first dot.
        for (int p : new int[]{0, 2}) {
            ad.setCurrentItem(p, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The banner is drawn offscreen at its laid-out size, so the pixel positions below are
            // relative to the banner.
            Bitmap shot = Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888);
            banner.draw(new Canvas(shot));
            for (int i = 0; i < 4; i++) {
                // Dot i is sampled at x = width/2 - 60 + 40i, 20 px above the bottom edge; for a
                // 480 px wide banner that gives x = 180, 220, 260 and 300.
                assertEquals("page " + p + " dot " + i, i == p ? lit : dot,
                        shot.getPixel(banner.getWidth() / 2 - 60 + i * 40, banner.getHeight() - 20));
            }
        }
        // The home shortcuts are listed in the same order as the forms they should open.
        int[] ids = {R.id.ll_ruku, R.id.ll_qujian, R.id.ll_jijian};
        Class<?>[] forms = {AddRukuActivity.class, AddQujianActivity.class, AddJijianActivity.class};
        for (int i = 0; i < 3; i++) {
            click(home.findViewById(ids[i]));
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // activity started by its own click.
            assertEquals(forms[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mineTabShowsMemberAndOpensRecordsSettingsAndAbout() throws Exception {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View mine = page(a, 4);
        // The name and branch come from the member that login() stored, so they match the server's
        // seed account.
        assertEquals("张三", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("天河网点", ((TextView) mine.findViewById(R.id.tv_wangdian)).getText().toString());
        // The record count is filled in by a later reply, so the test waits for it instead of
        // asserting right away.
        waitFor(() -> "100条".equals(((TextView) mine.findViewById(R.id.tv_num)).getText().toString()));
        click(mine.findViewById(R.id.ll_jilu));
        assertEquals(RechargeListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(mine.findViewById(R.id.ll_setting));
        // Settings is expected to be started for a result, while the records screen is started
        // with a plain start.
        Intent setting = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());

        // SettingActivity is built from the captured intent, as the system would launch it.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        click(s.findViewById(R.id.ll_about));
        Intent about = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about entry hands WebViewActivity its page through the "url" extra, and the title
        // check shows that WebViewActivity takes its title from the same intent.
        assertEquals("http://app.example/aboutus.html", about.getStringExtra("url"));
        assertEquals("关于我们", Robolectric.buildActivity(WebViewActivity.class, about).setup().get().getTitle().toString());
    }

    /** A view that records the names of the methods its presenter calls. */
    private static <T> T view(Class<T> type, List<String> calls) {
        // The proxy implements the view interface, records each call's method name in order and
        // returns null, so no view logic runs.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        }));
    }

    /** The two list loads show the progress dialog; once a screen unsubscribes, its late replies reach no view. */
    @Test
    public void presentersShowLoadingAndDropRepliesAfterUnsubscribe() throws Exception {
        login();
        // The late list is shared by all four views built below, so their calls appear mixed
        // together in call order.
        List<String> kucun = new ArrayList<>(), jijian = new ArrayList<>(), late = new ArrayList<>();
        // The expected lists begin with setPresenter, which shows that each presenter's
        // constructor registers itself with its view.
        new KucunPresenter(view(MainContract.KucunView.class, kucun)).getKucunList("0");
        new JijianPresenter(view(MainContract.JijianView.class, jijian)).getJijianList();
        // The test waits for both hideLoading calls, since each one marks the end of a load after
        // its list was rendered.
        waitFor(() -> kucun.contains("hideLoading") && jijian.contains("hideLoading"));
        // Each load must call showLoading, then render the list, then hideLoading, exactly once
        // each and in that order.
        assertEquals(Arrays.asList("setPresenter", "showLoading", "renderKucunList", "hideLoading"), kucun);
        assertEquals(Arrays.asList("setPresenter", "showLoading", "renderJijianList", "hideLoading"), jijian);

        KucunPresenter k = new KucunPresenter(view(MainContract.KucunView.class, late));
        JijianPresenter j = new JijianPresenter(view(MainContract.JijianView.class, late));
        MinePresenter m = new MinePresenter(view(MainContract.MineView.class, late));
        AddRukuPresenter r = new AddRukuPresenter(view(AddRukuContract.View.class, late));
        // Clearing here drops the setPresenter calls the four constructors made, so only calls
        // from the requests are counted.
        late.clear();
        k.getKucunList("0");
        j.getJijianList();
        m.getMessageCount();
        r.addRuku("李四", "13900001111", "SF1001", "SF", "2026-01-05 09:05:00");
        // Each presenter unsubscribes right after starting its request and before the looper has
        // run, so no reply can have arrived yet.
        k.unsubscribe();
        j.unsubscribe();
        m.unsubscribe();
        r.unsubscribe();
        // The sleep gives the server time to answer, and idling then delivers any reply that was
        // still subscribed.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the three showLoading calls made when the requests started are allowed; no render,
        // hideLoading or other reply callback may follow after unsubscribing.
        assertEquals(Arrays.asList("showLoading", "showLoading", "showLoading"), late);
    }

    @Test
    public void mineTabWithoutMemberOpensLogin() {
        // No login() here, so no member is stored when the main screen opens.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the mine tab without a member should start LoginActivity and finish the main
        // screen.
        page(a, 4);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rechargeRecordsAndSmsRecharge() throws Exception {
        login();
        RechargeListActivity list = Robolectric.buildActivity(RechargeListActivity.class).setup().get();
        final TextView listTotal = list.findViewById(R.id.tv_all_num);
        // The total comes from the server (100) while the list stays empty, so the "no data" view
        // shows next to a non-zero total.
        waitFor(() -> "100条".equals(listTotal.getText().toString()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_null).getVisibility());
        click(list.findViewById(R.id.tv_add));
        assertEquals(AddRechargeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The controller is kept so the screen can be destroyed at the end to check the countdown.
        ActivityController<AddRechargeActivity> screen = Robolectric.buildActivity(AddRechargeActivity.class).setup();
        final AddRechargeActivity a = screen.get();
        final TextView count = a.findViewById(R.id.tv_all_num);
        // Submit is only tried once the count reply has arrived, so the later alerts cannot be
        // mixed up with it.
        waitFor(() -> "100条".equals(count.getText().toString()));
        EditText code = a.findViewById(R.id.et_code), num = a.findViewById(R.id.et_num);
        View submit = a.findViewById(R.id.btn_submit);
        // Validation checks the code before the count: with both fields empty the code alert
        // shows, and after filling the code the count alert shows.
        click(submit);
        assertEquals("请填写验证码", alert());
        code.setText("abc");
        click(submit);
        assertEquals("请填写条数", alert());

        final Button send = a.findViewById(R.id.btn_send);
        click(send);
        // The first tick reaches the label a little after the button is disabled.
        waitFor(() -> server.lastCode(ApiStubServer.SEED_PHONE) != null && "60s后重新发送".equals(send.getText().toString()));
        // While the countdown runs, the send button stays disabled.
        assertFalse(send.isEnabled());

        num.setText("50");
        click(submit);
        // With the code "abc" and a count of 50, the server rejects the code, and the screen shows
        // an alert and stays open.
        waitFor(() -> "验证码错误".equals(alert()));
        assertFalse(a.isFinishing());
        // lastCode reads the code the server recorded for the seed phone, so this submit carries
        // the right code.
        code.setText(server.lastCode(ApiStubServer.SEED_PHONE));
        click(submit);
        // A successful submit finishes the screen and shows a toast.
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the screen is destroyed, its countdown must not keep changing the send button's
        // text.
        assertCountdownStopsWith(screen, send);

        RechargeListActivity after = Robolectric.buildActivity(RechargeListActivity.class).setup().get();
        final RecyclerView rv = after.findViewById(R.id.rv);
        final TextView total = after.findViewById(R.id.tv_all_num);
        // A fresh list screen should show 100 + 50 = 150 records and a single row for the recharge
        // just added.
        waitFor(() -> "150条".equals(total.getText().toString()) && rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, after.findViewById(R.id.tv_null).getVisibility());
        // The rows are measured and laid out by hand at 480x800 so that child 0 exists and its
        // fields can be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.getChildAt(0);
        assertEquals(ApiStubServer.SEED_PHONE, ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("天河网点", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("50条", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.tv_date)).getText().toString().isEmpty());
    }

    @Test
    public void dialButtonsOpenTheDialer() {
        // The collected intents are one from the login screen and then one from each of the five
        // tabs, and all are checked together at the end.
        List<Intent> dials = new ArrayList<>();
        // The login screen's dial button is tried before login(), since that screen is meant to
        // work without a member.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_call));
        dials.add(shadowOf(login).getNextStartedActivity());
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            // Each page has its own iv_call, so the lookup is scoped to the page returned by
            // page(a, i).
            click(page(a, i).findViewById(R.id.iv_call));
            dials.add(shadowOf(a).getNextStartedActivity());
        }
        for (Intent intent : dials) {
            assertEquals(Intent.ACTION_DIAL, intent.getAction());
            assertEquals("tel", intent.getData().getScheme());
            // The dial number must be at least five digits and nothing else.
            assertTrue(intent.getData().getSchemeSpecificPart().matches("\\d{5,}"));
        }
    }

    @Test
    public void gridHeadersAndFootersSpanTheRow() {
        // A plain Activity is enough here, since it is only used as the context for the adapter,
        // views and layout manager.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The first four carriers are copied into a new list for the inner adapter.
        HeaderAndFooterRecyclerViewAdapter adapter =
                new HeaderAndFooterRecyclerViewAdapter(new LogisticsAdapter(a, new ArrayList<>(Logistics.list().subList(0, 4))));
        adapter.addHeaderView(new View(a));
        adapter.addFooterView(new View(a));
        RecyclerView rv = new RecyclerView(a);
        GridLayoutManager grid = new GridLayoutManager(a, 3);
        grid.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter, 3));
        rv.setLayoutManager(grid);
        rv.setAdapter(adapter);
        // The count is 1 header + 4 items + 1 footer = 6.
        assertEquals(6, adapter.getItemCount());
        // In a 3-span grid the header and the footer take all 3 spans while each item takes 1, so
        // the rows are: header, 3 items, 1 item, footer.
        int[] spans = {3, 1, 1, 1, 1, 3};
        for (int p = 0; p < 6; p++) {
            assertEquals("position " + p, spans[p], grid.getSpanSizeLookup().getSpanSize(p));
        }
    }
}
