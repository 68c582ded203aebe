/*
 * Exercises the tenant's resident screens against a fresh stub server, logged in as the tenant, by
 * typing into the edit form and reading both the shown list and the server's state. The server
 * from freshServer is kept so each test can check what was stored. fill and resident are the
 * shared steps: fill types a name and ID number and presses OK without waiting, and resident looks
 * a record up by name. Requests finish asynchronously, so each test waits for the list's layout or
 * for the form to finish.
 */
package com.privavel.qxehome.app.booking;

import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static com.privavel.qxehome.app.booking.BookingTest.click;
import static com.privavel.qxehome.app.booking.BookingTest.handBack;
import static com.privavel.qxehome.app.booking.BookingTest.laidOut;
import static com.privavel.qxehome.app.booking.BookingTest.next;
import static com.privavel.qxehome.app.booking.BookingTest.pickResidents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.tenant.LivePersonEditActivity;
import com.privavel.qxehome.app.activity.tenant.LivePersonManageActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.activity.tenant.OrderEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stub.server.Server;
import stub.server.State;

/** The tenant's residents: listed, added, edited and deleted through customerinfo, with the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ResidentsTest {
    /**
     * Server of the current test, set in setUp; its state is read to confirm what the screens
     * sent.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.login(TestSupport.TENANT_PHONE, TestSupport.TENANT_PASSWORD);
    }

    @Test
    public void addEditAndDeleteResidentsFromUserArea() {
        MainTenantActivity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        click(home, R.id.tv_main_person);
        LivePersonManageActivity manage = next(home, LivePersonManageActivity.class);
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_live_person);
        // The seeded state starts with two residents.
        waitUntil(() -> laidOut(list).getChildCount() == 2);
        assertTrue(visibleTexts(list).contains("陈静"));

        click(manage, R.id.rl_add_person);
        LivePersonEditActivity add = next(manage, LivePersonEditActivity.class);
        // Under the national ID number layout, the digits 19880214 give the 1988-02-14 birthday
        // checked below, and the even second-to-last digit gives a female holder, matching gender
        // 2 and the card's text.
        fill(add, "李雷", "110105198802140021");
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        handBack(add, manage);
        waitUntil(() -> laidOut(list).getChildCount() == 3);
        State.Resident added = resident("李雷");
        assertEquals(2, added.gender);
        assertEquals("1988-02-14", added.birthday);
        assertTrue(visibleTexts(list).contains("性    别：女"));

        // The new resident is the third card, and opening it shows the form prefilled with its ID
        // number.
        click(list.getChildAt(2).findViewById(R.id.viewCard));
        LivePersonEditActivity edit = next(manage, LivePersonEditActivity.class);
        assertEquals("110105198802140021", BookingTest.text(edit, R.id.et_person_idCard));
        fill(edit, "韩梅梅", "110105198802140021");
        waitUntil(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        handBack(edit, manage);
        assertTrue(visibleTexts(laidOut(list)).contains("韩梅梅"));
        // Editing keeps the record's id, so the server updated the resident rather than adding
        // another.
        assertEquals(added.id, resident("韩梅梅").id);

        // Deleting asks for confirmation, and only the dialog's positive button sends the delete.
        // After that, the first card's resident is gone from both the server and the list.
        click(list.getChildAt(0).findViewById(R.id.iv_person_delete));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> laidOut(list).getChildCount() == 2);
        assertEquals(2, server.state().residents.size());
        assertEquals(null, resident("周明"));
        assertFalse(visibleTexts(list).contains("周明"));
    }

    @Test
    public void formRefusesEmptyLongNameAndWrongIdCard() {
        // The manage screen is opened directly with state 0 instead of from the home screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePersonManageActivity.class)
                .putExtra(LivePersonManageActivity.BUNDLE_KEY_STATE, 0);
        LivePersonManageActivity manage = Robolectric.buildActivity(LivePersonManageActivity.class, intent).setup().get();
        click(manage, R.id.rl_add_person);
        LivePersonEditActivity add = next(manage, LivePersonEditActivity.class);
        // Each row holds a name, an ID number and the toast expected: either field empty, a Latin
        // name, or an ID number that differs from the valid one only in its last digit.
        String[][] refused = {{"", "110105198802140021", "姓名或证件号不能为空"}, {"李雷", "", "姓名或证件号不能为空"},
                {"Li Lei Han Meimei", "110105198802140021", "请输入真实姓名"}, {"李雷", "110105198802140022", "请输入正确身份证号"}};
        for (String[] input : refused) {
            fill(add, input[0], input[1]);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
        }
        // After pending work has run, the form is still open and the server still holds the two
        // seeded residents, so none of the four inputs was saved.
        TestSupport.settle(300);
        assertFalse(add.isFinishing());
        assertEquals(2, server.state().residents.size());
    }

    @Test
    public void pickerListsAResidentAddedSinceTheLastPick() {
        OrderEditActivity edit = BookingTest.openBooking(1, LocalDate.now().plusDays(1), LocalDate.now().plusDays(2));
        // Picks the first resident before the new one exists, so the picker must reload to offer
        // the new one.
        pickResidents(edit, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePersonManageActivity.class)
                .putExtra(LivePersonManageActivity.BUNDLE_KEY_STATE, 0);
        LivePersonManageActivity manage = Robolectric.buildActivity(LivePersonManageActivity.class, intent).setup().get();
        click(manage, R.id.rl_add_person);
        LivePersonEditActivity add = next(manage, LivePersonEditActivity.class);
        fill(add, "李雷", "110105198802140021");
        waitUntil(add::isFinishing);

        // the earlier pick's first resident is still ticked: ticking the new one picks both
        pickResidents(edit, 2);
        RecyclerView picked = BookingTest.rows(edit, R.id.lv_person_list);
        assertEquals(2, picked.getChildCount());
        assertTrue(visibleTexts(picked).contains("李雷"));
    }

    /**
     * Sets both fields and presses OK; callers wait for the outcome themselves, through the toast
     * or isFinishing.
     */
    private static void fill(LivePersonEditActivity form, String name, String idCard) {
        ((TextView) form.findViewById(R.id.et_person_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_person_idCard)).setText(idCard);
        click(form, R.id.btn_ok);
    }

    /**
     * Linear search of the server's residents by nickname. It returns the first match, or null
     * when no resident has that name, which the delete check relies on.
     */
    private State.Resident resident(String name) {
        List<State.Resident> all = server.state().residents;
        for (State.Resident r : all) {
            if (r.nickName.equals(name)) {
                return r;
            }
        }
        return null;
    }
}
