/*
 * Robolectric tests for the parcel forms and the lists that show their results, plus the carrier
 * chooser on its own. A form is filled in, chooseCarrier fakes the chooser's reply, and the form
 * is submitted to the server that AppTestSupport starts before each test. Then a new MainActivity
 * is built, and the private page() clicks a bottom-bar tab, finds that tab's fragment by class and
 * matches the first row against patterns. alert(View) clicks and waits for a new alert dialog,
 * skipping progress dialogs, so each validation step is checked in order.
 */
package com.synevia.app.wukong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synevia.app.wukong.api.ApiManager;
import com.synevia.app.wukong.entity.Logistics;
import com.synevia.app.wukong.ui.chooselogistics.ChooseLogisticsActivity;
import com.synevia.app.wukong.ui.jijian.AddJijianActivity;
import com.synevia.app.wukong.ui.main.JijianFragment;
import com.synevia.app.wukong.ui.main.KucunFragment;
import com.synevia.app.wukong.ui.main.MainActivity;
import com.synevia.app.wukong.ui.main.QujianFragment;
import com.synevia.app.wukong.ui.qujian.AddQujianActivity;
import com.synevia.app.wukong.ui.ruku.AddRukuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Stock, carrier chooser, hand-out, send forms and the three parcel lists. */
@RunWith(RobolectricTestRunner.class)
public class ParcelJobsTest extends AppTestSupport {

    /**
     * The first carrier from Logistics.list(); every chooseCarrier call hands it back, and the
     * forms are expected to show its name.
     */
    private static final Logistics CARRIER = Logistics.list().get(0);

    @Test
    public void stockFormStoresParcelShownInStockList() throws Exception {
        login();
        AddRukuActivity form = Robolectric.buildActivity(AddRukuActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_shoujianren)).setText("李四");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900001111");
        ((EditText) form.findViewById(R.id.et_danhao)).setText("SF1001");
        // An OK result must put the carrier's name into tv_company.
        chooseCarrier(form, Activity.RESULT_OK);
        assertEquals(CARRIER.getName(), ((TextView) form.findViewById(R.id.tv_company)).getText().toString());

        // ll_date opens a date picker; confirming the date then opens a time picker, and both go
        // into tv_date.
        form.findViewById(R.id.ll_date).performClick();
        shadowOf(getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker has to open on the current month.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), date.getDatePicker().getMonth());
        // The month is 0-based, so 0 means January and the date set is 2026-01-05.
        date.updateDate(2026, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The stored text is zero-padded to yyyy-MM-dd HH:mm:ss.
        assertEquals("2026-01-05 09:05:00", ((TextView) form.findViewById(R.id.tv_date)).getText().toString());

        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The date pattern allows both padded and unpadded fields ("0?1"), because the list may
        // show either "2026-01-05 09:05:00" or "2026-1-5 9:5:00".
        page(main, R.id.ll_ruku, KucunFragment.class,
                "13900001111", "李四", CARRIER.getName(), "SF1001", "2026-0?1-0?5 0?9:0?5:00");
    }

    @Test
    public void stockFormAlertsEachMissingFieldInOrder() throws Exception {
        // No login here: all these alerts come from checks that run before any request is sent.
        AddRukuActivity form = Robolectric.buildActivity(AddRukuActivity.class).setup().get();
        View submit = form.findViewById(R.id.btn_submit);
        ((EditText) form.findViewById(R.id.et_shoujianren)).setText("  ");
        // A name made only of spaces counts as missing.
        assertEquals("请填写收件人", alert(submit));
        ((EditText) form.findViewById(R.id.et_shoujianren)).setText("李四");
        assertEquals("请填写手机号码", alert(submit));
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900001111");
        assertEquals("请选择物流公司", alert(submit));
        // A cancelled chooser result must leave the carrier unset, so the same alert shows again.
        chooseCarrier(form, Activity.RESULT_CANCELED);
        assertEquals("请选择物流公司", alert(submit));
        chooseCarrier(form, Activity.RESULT_OK);
        assertEquals("请填写物流单号", alert(submit));
        ((EditText) form.findViewById(R.id.et_danhao)).setText("SF1001");
        // With every text field and the carrier filled in, only the time is still missing.
        assertEquals("请选择操作时间", alert(submit));
    }

    @Test
    public void carrierChooserListsFiltersAndReturnsTappedCarrier() throws Exception {
        ChooseLogisticsActivity chooser = Robolectric.buildActivity(ChooseLogisticsActivity.class).setup().get();
        RecyclerView rv = chooser.findViewById(R.id.rv);
        EditText kw = chooser.findViewById(R.id.et_kw);
        // With no keyword, the chooser lists every carrier.
        assertEquals(Logistics.list().size(), rv.getAdapter().getItemCount());
        List<Logistics> hits = new ArrayList<>();
        // The expected hits are worked out from the same list with the same contains check, and
        // hits.get(1) is the row tapped below.
        for (Logistics l : Logistics.list()) {
            if (l.getName().contains("邮政")) {
                hits.add(l);
            }
        }
        kw.setText("邮政");
        // Filtering happens at once on each text change; clearing the text brings back the full
        // list.
        assertEquals(hits.size(), rv.getAdapter().getItemCount());
        kw.setText("");
        assertEquals(Logistics.list().size(), rv.getAdapter().getItemCount());
        kw.setText("邮政");
        // The test waits for at least two rows to be laid out, so that row 1 exists and has real
        // bounds.
        waitFor(() -> rv.getChildCount() > 1 && !rv.isLayoutRequested());

        View row = rv.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, act as a tap on that row.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Logistics chosen = (Logistics) shadowOf(chooser).getResultIntent().getSerializableExtra("logistics");
        // The result has to carry the tapped carrier, the second hit, in the "logistics" extra.
        assertEquals(hits.get(1).getCode(), chosen.getCode());
    }

    @Test
    public void handOutChecksCodeAndMovesParcelToPickedUpList() throws Exception {
        login();
        // The parcel is stored directly through the API and the test blocks until the reply comes,
        // so it is already on the server when the lists load.
        ApiManager.apiServer().addRuku("王五", "13900002222", "YT2002", "张三", "1", "k", "圆通速递",
                "2026-1-5 9:5:00").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before hand-out, the parcel appears in the stock list and the picked-up list shows "no
        // data".
        page(main, R.id.ll_ruku, KucunFragment.class, "13900002222", "王五", "圆通速递", "YT2002");
        page(main, R.id.ll_qujian, QujianFragment.class);

        AddQujianActivity form = Robolectric.buildActivity(AddQujianActivity.class).setup().get();
        View send = form.findViewById(R.id.iv_send), submit = form.findViewById(R.id.btn_submit);
        EditText code = form.findViewById(R.id.et_qujianma);
        // Sending a code with no mobile number alerts, and submitting an empty form first asks for
        // the name.
        assertEquals("请填写手机号码", alert(send));
        assertEquals("请填写收件人", alert(submit));
        ((EditText) form.findViewById(R.id.et_qujianren)).setText("王五");
        assertEquals("请填写手机号码", alert(submit));
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900002222");
        assertEquals("请填写物流单号", alert(submit));
        ((EditText) form.findViewById(R.id.et_danhao)).setText("YT2002");
        assertEquals("请填写取件码", alert(submit));

        send.performClick();
        // Sending the code is done once the server has recorded a code for the number and the send
        // button is disabled.
        waitFor(() -> server.lastCode("13900002222") != null && !send.isEnabled());
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        code.setText("1");
        // The wrong code "1" is rejected by an alert and does not finish the form.
        assertEquals("验证码错误", alert(submit));
        code.setText(server.lastCode("13900002222"));
        submit.performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // A new main screen reloads both lists: the stock list is now empty and the picked-up list
        // holds the parcel.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(main, R.id.ll_ruku, KucunFragment.class);
        page(main, R.id.ll_qujian, QujianFragment.class, "13900002222", "王五", "圆通速递", "YT2002");
    }

    @Test
    public void sendFormStoresParcelShownInSentList() throws Exception {
        login();
        // The sent list starts out empty.
        page(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ll_shoujian, JijianFragment.class);

        AddJijianActivity form = Robolectric.buildActivity(AddJijianActivity.class).setup().get();
        View submit = form.findViewById(R.id.btn_submit);
        ((EditText) form.findViewById(R.id.et_qujianren)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900003333");
        ((EditText) form.findViewById(R.id.et_danhao)).setText("ZT3003");
        // All the text fields are filled in, so only the missing carrier is reported.
        assertEquals("请选择物流公司", alert(submit));
        chooseCarrier(form, Activity.RESULT_OK);
        assertEquals(CARRIER.getName(), ((TextView) form.findViewById(R.id.tv_company)).getText().toString());
        submit.performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        page(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ll_shoujian, JijianFragment.class,
                "13900003333", "赵六", CARRIER.getName(), "ZT3003");
    }

    /** Opens the carrier chooser from the form's ll_company and hands CARRIER back with the given result. */
    private static void chooseCarrier(Activity form, int result) {
        form.findViewById(R.id.ll_company).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ChooseLogisticsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The form has to use request code 10, and the same code comes back through the result
        // below.
        assertEquals(10, started.requestCode);
        // receiveResult delivers the reply to the form as its activity result, carrying CARRIER
        // under the "logistics" extra.
        shadowOf(form).receiveResult(started.intent, result, new Intent().putExtra("logistics", CARRIER));
    }

    /** Clicks and returns the message of the new alert (not the progress dialog). */
    private static String alert(View button) throws Exception {
        // The previous alert is remembered so the wait ends only when the click has shown a new
        // one.
        Dialog old = ShadowAlertDialog.getLatestAlertDialog();
        button.performClick();
        // ProgressDialog is a subclass of AlertDialog, so without this check a loading dialog
        // would be taken for the validation alert.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        shadowOf(getMainLooper()).idle();
        return alert();
    }

    /**
     * Clicks the bottom-bar tab, then checks the page's list: with no row given, "no data" shows;
     * otherwise the first row's mobile, name, company, tracking no. (and date) match the patterns.
     */
    private static void page(MainActivity main, int tab, Class<?> type, String... row) throws Exception {
        // the home page has its own ll_ruku / ll_qujian: click the bottom bar's
        ((View) main.findViewById(R.id.ll_index).getParent()).findViewById(tab).performClick();
        shadowOf(getMainLooper()).idle();
        View page = null;
        // If several fragments match, the last one in the manager's list is the one used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(f) ? f.getView() : page;
        }
        RecyclerView rv = page.findViewById(R.id.rv);
        View empty = page.findViewById(R.id.tv_null);
        // With no patterns given, the page must end up showing the "no data" view.
        if (row.length == 0) {
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            return;
        }
        // The test waits until rows exist and layout has finished, so child 0 holds the first
        // row's data.
        waitFor(() -> rv.getChildCount() > 0 && !rv.isLayoutRequested());
        assertEquals(View.GONE, empty.getVisibility());
        // The patterns map in order onto mobile, name, company, code and date, so four patterns
        // skip the date check.
        int[] ids = {R.id.tv_mobile, R.id.tv_name, R.id.tv_company, R.id.tv_code, R.id.tv_date};
        for (int i = 0; i < row.length; i++) {
            String text = ((TextView) rv.getChildAt(0).findViewById(ids[i])).getText().toString();
            // Each pattern is a regex matched against the whole text, so plain values must not
            // contain regex metacharacters.
            assertTrue(text, text.matches(row[i]));
        }
    }
}
