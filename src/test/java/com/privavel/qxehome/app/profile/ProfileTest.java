/*
 * Tests the profile screen, which is reached from the home screen's user area and sends each
 * edited field to the server while keeping the logged-in user in AppContext in step. setUp starts
 * every test on a new server and logs in the tenant, so the profile opens on the server's stored
 * user 1. The helpers drive each kind of editor the profile uses: input goes through
 * UserInfoInputActivity and its activity result, pickItem through a list dialog, pickCity through
 * two picker wheels, and pickAndCrop through the gallery and crop requests. After an edit, each
 * helper waits for the latest dialog to close, so assertions on server state run once the update
 * has come back.
 */
package com.privavel.qxehome.app.profile;

import static com.privavel.qxehome.app.TestSupport.TENANT_PASSWORD;
import static com.privavel.qxehome.app.TestSupport.TENANT_PHONE;
import static com.privavel.qxehome.app.TestSupport.visibleTexts;
import static com.privavel.qxehome.app.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.TestSupport;
import com.privavel.qxehome.app.activity.UserInfoActivity;
import com.privavel.qxehome.app.activity.UserInfoInputActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stub.server.Server;
import stub.server.State;

/** Profile: opened from the home screen's user area, each change saved by server and app. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Server server;

    @Before
    public void setUp() {
        // Order matters: the login is answered by the server created just before it.
        server = TestSupport.freshServer();
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
    }

    @Test
    public void profileShowsStoredUserAndSavesEachChange() {
        UserInfoActivity ui = openProfile();
        // The profile must show every stored field of the user, including labels the app derives
        // from ids, such as gender and blood type.
        assertShows(ui, Arrays.asList("小周", "周明", TENANT_PHONE, "zhouming@example.com", "男", "1990-03-07",
                "上海市浦东新区", "四川省成都市", "A型", "白羊座", "工程师", "本科"));

        input(ui, R.id.user_info_nick, "阿周");
        input(ui, R.id.user_info_name, "周小明");
        input(ui, R.id.user_info_mail, "zhou@example.org");
        input(ui, R.id.user_info_job, "设计师");
        // Indices are positions in each dialog's list, and the server stores ids; per the
        // assertion below, index 1 here gives genderId 2.
        pickItem(ui, R.id.user_info_sex, 1);
        pickItem(ui, R.id.user_info_blood, 2);
        pickItem(ui, R.id.user_info_horoscope, 6);
        pickItem(ui, R.id.user_info_degree, 4);
        // The birthday opens a date dialog, and DatePicker months are zero-based, so
        // updateDate(1991, 4, 20) is 20 May and the server keeps it unpadded as 1991-5-20.
        ui.findViewById(R.id.user_info_birthday).performClick();
        ((DatePicker) latest().getCustomView().findViewById(R.id.datePicker)).updateDate(1991, 4, 20);
        confirm();
        // The city row sets the current province and city ids and the province row sets the
        // home-town ones, matching how the assertion below pairs them.
        pickCity(ui, R.id.user_info_city, 2, 1);
        pickCity(ui, R.id.user_info_province, 5, 1);

        // The server's copy of user 1 is checked directly rather than through the screen.
        State.User u = server.state().user(1);
        assertEquals(Arrays.asList("阿周", "周小明", "zhou@example.org", "设计师", "1991-5-20"),
                Arrays.asList(u.nickName, u.name, u.email, u.job, u.birthday));
        // The first four ids are each chosen list index plus one (1→2, 2→3, 6→7, 4→5); the last
        // four are where the wheels landed.
        assertArrayEquals(new int[]{2, 3, 7, 5, 320000, 320500, 460000, 460200}, new int[]{u.genderId,
                u.bloodTypeId, u.horoscopeId, u.degreesId, u.provinceId, u.cityId, u.homeTownProvinceId,
                u.homeTownCityId});
        List<String> changed = Arrays.asList("阿周", "周小明", "zhou@example.org", "女", "1991-5-20",
                "江苏省苏州市", "海南省三亚市", "AB型", "天秤座", "设计师", "硕士");
        // as the app stored it, then as the server hands it back at the next login
        assertShows(openProfile(), changed);
        // Logout drops the user kept in AppContext, so nothing cached locally can satisfy the last
        // assertion.
        AppContext.getInstance().Logout();
        TestSupport.login(TENANT_PHONE, TENANT_PASSWORD);
        assertShows(openProfile(), changed);
    }

    @Test
    public void inputScreenRefusesBadEmailAndEmptyText() {
        UserInfoActivity ui = openProfile();
        // The input screen refuses this address with a toast and stays open, so input hands no
        // result back to the profile.
        UserInfoInputActivity mail = input(ui, R.id.user_info_mail, "zhou@example");
        assertEquals("请输入正确邮箱地址", ShadowToast.getTextOfLatestToast());
        assertFalse(mail.isFinishing());
        // Empty text is refused the same way: the input screen does not finish.
        assertFalse(input(ui, R.id.user_info_nick, "").isFinishing());
        // Settling gives any request that was started time to land before the server's stored
        // values are checked.
        TestSupport.settle(200);
        assertEquals("小周", server.state().user(1).nickName);
        assertEquals("zhouming@example.com", server.state().user(1).email);
    }

    @Test
    public void serverRefusalShowsItsMessageAndKeepsStoredUser() {
        UserInfoActivity ui = openProfile();
        // With user 1 gone from the server, the next update fails and the app shows the server's
        // message.
        server.state().users.remove(server.state().user(1));
        pickItem(ui, R.id.user_info_sex, 1);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The user stored in the app keeps the old gender, so a refused update is not applied
        // locally.
        assertEquals("男", AppContext.getInstance().getLoginUser().getGender());
    }

    @Test
    public void pickedPictureIsUploadedAndSavedAsPhoto() throws Exception {
        UserInfoActivity ui = openProfile();
        IntentForResult crop = pickAndCrop(ui);
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        // The test writes the cropped file itself by copying the picked picture to the path named
        // in the crop request's "output" extra, before the result is delivered.
        Files.copy(picked.toPath(), new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()).toPath());
        shadowOf(ui).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Upload and profile update run in the background, so the wait ends only once the stored
        // photo is a URL on the upload host.
        waitUntil(() -> AppContext.getInstance().getLoginUser().getPhoto().startsWith("http://img.portrait-host.example/upload/"));
        String photo = AppContext.getInstance().getLoginUser().getPhoto();
        assertEquals(photo, server.state().user(1).photo);
        // The file name after the last '/' of the photo URL is the key into the server's uploads,
        // and those bytes must equal the picked picture.
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                server.state().uploads.get(photo.substring(photo.lastIndexOf('/') + 1)));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingPictureIsRefusedAndWaitDialogGoes() throws Exception {
        UserInfoActivity ui = openProfile();
        IntentForResult crop = pickAndCrop(ui);
        shadowOf(ui).receiveResult(crop.intent, Activity.RESULT_OK, null); // the cropper wrote no file
        assertEquals("图像不存在，上传失败", ShadowToast.getTextOfLatestToast());
        // On this failure path the wait dialog opened for the upload must be dismissed too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A missing file means no upload ever reached the server.
        assertTrue(server.state().uploads.isEmpty());
    }

    private static UserInfoActivity openProfile() {
        // A new home activity each time, so every opened profile reads the user as stored at that
        // moment.
        Activity home = Robolectric.buildActivity(MainTenantActivity.class).setup().get();
        home.findViewById(R.id.ll_main_user).performClick();
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void assertShows(Activity screen, List<String> texts) {
        // visibleTexts collects the texts shown under the decor view; containsAll ignores order
        // and extra texts, and the full list is the failure message.
        List<String> shown = visibleTexts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(texts));
    }

    private static MaterialDialog latest() {
        // The most recent dialog shown anywhere; the helpers rely on the one they just opened
        // being the latest.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Confirms the open dialog and waits until the update has come back (the wait dialog is gone). */
    private static void confirm() {
        latest().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> !latest().isShowing());
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce pass
        activity.findViewById(id).performClick();
    }

    private static void pickItem(Activity ui, int row, int which) {
        click(ui, row);
        ListView list = latest().getListView();
        // performItemClick needs a row view, so one is built from the adapter at that position,
        // and the position also serves as the id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // The dialog closes only after the update returns, so later steps see the saved value.
        waitUntil(() -> !latest().isShowing());
    }

    private static void pickCity(Activity ui, int row, int province, int city) {
        click(ui, row);
        // The picker's first child is the province wheel and its second the city wheel.
        View picker = latest().getCustomView().findViewById(R.id.citypicker);
        drag(((android.view.ViewGroup) picker).getChildAt(0), province);
        drag(((android.view.ViewGroup) picker).getChildAt(1), city);
        confirm();
    }

    /** Drags a picker wheel up by the given number of rows (40dp each). */
    private static void drag(View wheel, int rows) {
        // The drag distance is rows × 40dp × density; for example, 2 rows at density 1.5 move from
        // y 500 to y 380.
        float y = 500, to = y - rows * 40 * wheel.getResources().getDisplayMetrics().density;
        // Down, move and up at the same x make one upward drag, fed straight to the wheel's
        // onTouchEvent without dispatch through its parents.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** Opens the input screen from a profile row, types, saves, and hands its result back to the profile. */
    private static UserInfoInputActivity input(UserInfoActivity ui, int row, String text) {
        click(ui, row);
        // The profile starts the input screen for a result, and this request is used later to
        // route the result back.
        IntentForResult request = shadowOf(ui).getNextStartedActivityForResult();
        UserInfoInputActivity in = Robolectric.buildActivity(UserInfoInputActivity.class, request.intent).setup().get();
        ((EditText) in.findViewById(R.id.et_updata_user)).setText(text);
        in.getTvSave().performClick();
        // Only a finished input screen has a result to return; a refused value leaves it open,
        // nothing is delivered, and the caller can check isFinishing on the returned screen.
        if (in.isFinishing()) {
            // Robolectric does not hand the result across by itself, so the input screen's result
            // code and intent are passed to the profile, which then sends the update.
            shadowOf(ui).receiveResult(request.intent, shadowOf(in).getResultCode(), shadowOf(in).getResultIntent());
            waitUntil(() -> !latest().isShowing());
        }
        return in;
    }

    /** Picks a picture from the gallery; returns the crop request the profile then starts. */
    private static IntentForResult pickAndCrop(UserInfoActivity ui) throws Exception {
        // External storage has to read as mounted for the picked picture to be written there and
        // used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank 64×64 PNG gives the upload real bytes to compare against the server's copy.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(ui, R.id.user_info_face);
        ListView list = latest().getListView();
        // The first entry of the face dialog opens the gallery, whose request must carry request
        // code 2.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        IntentForResult gallery = shadowOf(ui).getNextStartedActivityForResult();
        assertEquals(2, gallery.requestCode);
        // Returning the picked file's URI as the gallery result makes the profile start the crop
        // request, which is returned so the caller can write the output or leave it missing.
        shadowOf(ui).receiveResult(gallery.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(picked)));
        return shadowOf(ui).getNextStartedActivityForResult();
    }
}
