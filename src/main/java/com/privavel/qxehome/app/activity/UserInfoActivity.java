/*
 * Shows the logged-in user's profile and lets the user edit it field by field; every edit changes
 * the shared User object and sends it to the server. initData fills the views from the user held
 * by AppContext. onClick routes each row to a list dialog, a date or city picker, or a text-input
 * screen whose answer comes back through onActivityResult. Changing the avatar is a chain of
 * activity results: album pick (request 2) or camera capture (request 1) leads to a crop (request
 * 0), then an upload to an image host whose returned URL is saved as the photo. All profile
 * updates share mHandler, which on success copies the user into AppContext and, once a portrait
 * thumbnail exists, redraws the avatar and the blurred background.
 */
package com.privavel.qxehome.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.privavel.qxehome.app.AppConfig;
import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.api.TenantApi;
import com.privavel.qxehome.app.base.BaseActivity;
import com.privavel.qxehome.app.bean.Result;
import com.privavel.qxehome.app.bean.User;
import com.privavel.qxehome.app.utils.FileUtils;
import com.privavel.qxehome.app.utils.ImageUtils;
import com.privavel.qxehome.app.utils.StringUtils;
import com.privavel.qxehome.app.utils.TDevice;
import com.privavel.qxehome.app.utils.ToastUtils;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.utils.imageprocess.ABImageProcess;
import com.privavel.qxehome.app.utils.imageprocess.blur.FastBlur;
import com.privavel.qxehome.app.utils.log.Logger;
import com.privavel.qxehome.app.widget.dialog.picker.CityPicker;
import com.privavel.qxehome.app.widget.glide.GlideCircleTransform;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are package-visible because the view binder assigns them directly rather than through
 * setters.
 */
public class UserInfoActivity extends BaseActivity {
    @Bind(R.id.user_info_face)
    ImageView userInfoFace;
    @Bind(R.id.user_info_regdate)
    TextView userInfoRegdate;
    @Bind(R.id.user_info_nick)
    TextView userInfoNick;
    @Bind(R.id.user_info_name)
    TextView userInfoName;
    @Bind(R.id.user_info_name_real)
    TextView userInfoNameReal;
    @Bind(R.id.user_info_phone)
    TextView userInfoPhone;
    @Bind(R.id.user_info_mail)
    TextView userInfoMail;
    @Bind(R.id.user_info_sex)
    TextView userInfoSex;
    @Bind(R.id.user_info_birthday)
    TextView userInfoBirthday;
    @Bind(R.id.user_info_city)
    TextView userInfoCity;
    @Bind(R.id.user_info_province)
    TextView userInfoProvince;
    @Bind(R.id.user_info_blood)
    TextView userInfoBlood;
    @Bind(R.id.user_info_horoscope)
    TextView userInfoHoroscope;
    @Bind(R.id.user_info_job)
    TextView userInfoJob;
    @Bind(R.id.user_info_degree)
    TextView userInfoDegree;
    @Bind(R.id.iv_landlord_photo_bg)
    ImageView ivLandlordPhotoBg;
    @Bind(R.id.rl_real_name)
    RelativeLayout rlRealName;

    /**
     * This is the login user from AppContext. Edits mutate it in place before the request is sent,
     * while AppContext.updateUserInfo runs only after the server reports success.
     */
    private User mUser;
    /**
     * Side length in pixels of the square crop output, passed as both outputX and outputY.
     */
    private static final int CROP = 225;// 裁剪

    /**
     * These match item positions in R.array.dialog_face: position 0 opens the album and position 1
     * opens the camera. ACTION_TYPE_PHOTO is also the request code for the camera result.
     */
    public static final int ACTION_TYPE_ALBUM = 0;
    public static final int ACTION_TYPE_PHOTO = 1;


    /**
     * This is the file URI the camera writes to. It is set in startTakePhoto, kept across
     * recreation through the saved instance state, and read when request 1 returns.
     */
    private Uri origUri;
    private Uri cropUri;
    /**
     * These are the crop destination chosen by getUploadTempFile. uploadNewPhoto reads them once
     * the crop result (request 0) arrives.
     */
    private File protraitFile;
    /**
     * This is a 200x200 thumbnail of the cropped portrait. Once it is non-null it stays set, which
     * stops updataInfo from showing the wait dialog and makes every later successful update redraw
     * the avatar from it.
     */
    private Bitmap protraitBitmap;
    private String protraitPath;
    /**
     * Absolute path of the most recent camera capture, set together with origUri.
     */
    private String theLarge;

    /**
     * A new picker is assigned each time its dialog is built; the dialog's positive-button
     * callback then reads the current values from it.
     */
    private DatePicker mDatePicker;
    private CityPicker mCityPicker;

    public static final String TAG = UserInfoActivity.class.getSimpleName();
    /**
     * Computed once when the class loads; cropped portraits are written under this
     * external-storage directory.
     */
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/QXEHome/Portrait/";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        getTvTitle().setText(R.string.title_user_info);
    }

    @Override
    public void initData() {
        // The login user and the strings that are compared with equals below (gender, province and
        // city names) must be non-null, or this method throws.
        mUser = AppContext.getInstance().getLoginUser();

        // The same photo URL is loaded twice: once blurred as the background and once
        // circle-cropped as the avatar. Using the application context ties these requests to the
        // app rather than to this activity.
        RequestManager mRequestManager = Glide.with(getApplicationContext());
        mRequestManager.load(mUser.getPhoto()).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(new BitmapImageViewTarget(ivLandlordPhotoBg) {
                    // Overriding setResource blurs the decoded bitmap before it is displayed,
                    // instead of showing it as it is.
                    @Override
                    protected void setResource(Bitmap resource) {
                        ivLandlordPhotoBg.setImageBitmap(ABImageProcess.fastBlur(UserInfoActivity.this, resource, ivLandlordPhotoBg));
                    }
                });

        mRequestManager.load(mUser.getPhoto())
                .centerCrop()
                .placeholder(R.mipmap.avatar_shadow)
                .transform(new GlideCircleTransform(this))
                .into(userInfoFace);
        userInfoRegdate.setText("注册时间：" + mUser.getCreateTime());
        userInfoNick.setText(mUser.getNickName());
        // A value of 0 shows the editable name row. Any other value shows rlRealName, whose name
        // view has no click handler. Only one of the two is made visible here; the other keeps its
        // layout visibility.
        if (mUser.getIsRealNameAuth() == 0) {//未认证
            userInfoName.setVisibility(View.VISIBLE);
            userInfoName.setText(mUser.getName());
        } else {//已认证
            rlRealName.setVisibility(View.VISIBLE);
            userInfoNameReal.setText(mUser.getName());
        }
        userInfoPhone.setText(mUser.getPhoneNumber());
        userInfoMail.setText(mUser.getEmail());
        String sex = "";
        // Gender "1" and "2" map to the male and female labels; any other value is shown as it is.
        // For example, after showDialogSex stores the label text as the gender, the next initData
        // falls through to the else branch and shows that label.
        if (mUser.getGender().equals("1"))
            sex = "男";
        else if (mUser.getGender().equals("2")) {
            sex = "女";
        } else {
            sex = mUser.getGender();
        }
        userInfoSex.setText(sex);
        userInfoBirthday.setText(mUser.getBirthday());
        // "未设置" is the not-set placeholder. An unset province shows the placeholder, and an unset
        // city adds nothing. For example, province P with city unset shows "P", and both unset
        // shows "未设置" alone.
        userInfoCity.setText((mUser.getProvinceName().equals("未设置") ? "未设置" : mUser.getProvinceName()) + (mUser.getCityName().equals("未设置") ? "" : mUser.getCityName()));
        userInfoProvince.setText((mUser.getHomeTownProvinceName().equals("未设置") ? "未设置" : mUser.getHomeTownProvinceName()) + (mUser.getHomeTownCityName().equals("未设置") ? "" : mUser.getHomeTownCityName()));
        userInfoBlood.setText(mUser.getBloodType());
        userInfoHoroscope.setText(mUser.getHoroscope());
        userInfoJob.setText(mUser.getJob());
        userInfoDegree.setText(mUser.getDegrees());
    }

    @Override
    @OnClick({R.id.user_info_face, R.id.user_info_nick, R.id.user_info_name,
            R.id.user_info_mail, R.id.user_info_sex, R.id.user_info_birthday,
            R.id.user_info_city, R.id.user_info_province, R.id.user_info_blood,
            R.id.user_info_horoscope, R.id.user_info_job, R.id.user_info_degree})
    public void onClick(View v) {
        // Text fields start UIHelper's input screen with an AppConfig key as the request code and
        // the current text pre-filled; onActivityResult matches the same key. The other rows open
        // dialogs.
        switch (v.getId()) {
            case R.id.user_info_face:
                showDialogFace();
                break;
            case R.id.user_info_nick:
                UIHelper.showUserInfoInputActivity(this, AppConfig.USER_NICK, getString(R.string.user_info_nick), userInfoNick.getText().toString());
                break;
            case R.id.user_info_name:
                UIHelper.showUserInfoInputActivity(this, AppConfig.USER_NAME, getString(R.string.user_info_name), userInfoName.getText().toString());
                break;
            case R.id.user_info_mail:
                UIHelper.showUserInfoInputActivity(this, AppConfig.USER_MAIL, getString(R.string.user_info_mail), userInfoMail.getText().toString());
                break;
            case R.id.user_info_sex:
                showDialogSex();
                break;
            case R.id.user_info_birthday:
                showDialogDatePicker();
                break;
            case R.id.user_info_city:
                // Type 0 edits the current residence shown in userInfoCity; type 1 edits the
                // hometown, which is shown in userInfoProvince.
                showDialogCityPicker(0);
                break;
            case R.id.user_info_province:
                showDialogCityPicker(1);
                break;
            case R.id.user_info_blood:
                showDialogBlood();
                break;
            case R.id.user_info_horoscope:
                showDialogHoroscope();
                break;
            case R.id.user_info_job:
                UIHelper.showUserInfoInputActivity(this, AppConfig.USER_JOB, getString(R.string.user_info_job), userInfoJob.getText().toString());
                break;
            case R.id.user_info_degree:
                showDialogDegree();
                break;
        }
    }

    private void showDialogFace() {
        new MaterialDialog.Builder(this)
                .items(R.array.dialog_face)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the tapped position in dialog_face; goToSelectPicture maps 0 to
                        // the album and 1 to the camera.
                        goToSelectPicture(which);
                    }
                }).show();
    }

    private void showDialogSex() {
        new MaterialDialog.Builder(this)
                .items(R.array.dialog_sex)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The stored ids are 1-based list positions, so the second item (which =
                        // 1) gets id 2. The same mapping is used for blood type, horoscope and
                        // degree. The view is updated right away, without waiting for the server's
                        // reply.
                        mUser.setGenderId(which + 1);
                        mUser.setGender(text.toString());
                        updataInfo(mUser);
                        userInfoSex.setText(text);
                    }
                }).show();
    }

    private void showDialogDatePicker() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_picker_date, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // DatePicker months are 0-based, hence the +1, and nothing is zero-padded.
                        // For example, the fifth day of the third month gives year + "-3-5".
                        String date = mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth();
                        mUser.setBirthday(date);
                        updataInfo(mUser);
                        userInfoBirthday.setText(date);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        // The picker is looked up after build() but before show(); the positive callback reads it
        // through this field.
        mDatePicker = (DatePicker) dialog.getCustomView().findViewById(R.id.datePicker);
        TDevice.setDatePickerDividerColor(this, mDatePicker);
        dialog.show();
    }

    private void showDialogCityPicker(final int type) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_picker_city, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Both branches copy the province and city ids and names from the picker,
                        // but into different fields; only the matching view shows the combined
                        // text.
                        if (type == 0) {
                            mUser.setProvinceId(mCityPicker.getProvince());
                            mUser.setCityId(mCityPicker.getCity());
                            mUser.setProvinceName(mCityPicker.getProvinceString());
                            mUser.setCityName(mCityPicker.getCityString());
                            userInfoCity.setText(mCityPicker.getCity_string());
                        } else if (type == 1) {
                            mUser.setHomeTownProvinceId(mCityPicker.getProvince());
                            mUser.setHomeTownCityId(mCityPicker.getCity());
                            mUser.setHomeTownProvinceName(mCityPicker.getProvinceString());
                            mUser.setHomeTownCityName(mCityPicker.getCityString());
                            userInfoProvince.setText(mCityPicker.getCity_string());
                        }
                        // The update is sent whatever the type is; a type other than 0 or 1 would
                        // send the user unchanged.
                        updataInfo(mUser);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        mCityPicker = (CityPicker) dialog.getCustomView().findViewById(R.id.citypicker);
        dialog.show();
    }

    private void showDialogBlood() {
        new MaterialDialog.Builder(this)
                .items(R.array.dialog_blood)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mUser.setBloodTypeId(which + 1);
                        mUser.setBloodType(text.toString());
                        updataInfo(mUser);
                        userInfoBlood.setText(text);
                    }
                }).show();
    }

    private void showDialogHoroscope() {
        new MaterialDialog.Builder(this)
                .items(R.array.dialog_horoscope)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mUser.setHoroscopeId(which + 1);
                        mUser.setHoroscope(text.toString());
                        updataInfo(mUser);
                        userInfoHoroscope.setText(text);
                    }
                }).show();
    }

    private void showDialogDegree() {
        new MaterialDialog.Builder(this)
                .items(R.array.dialog_degree)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mUser.setDegreesId(which + 1);
                        mUser.setDegrees(text.toString());
                        updataInfo(mUser);
                        userInfoDegree.setText(text);
                    }
                }).show();
    }

    /**
     * 进入选择图片
     */
    private void goToSelectPicture(int position) {
        // Any other position does nothing.
        switch (position) {
            case ACTION_TYPE_ALBUM:
                startImagePick();
                break;
            case ACTION_TYPE_PHOTO:
                startTakePhoto();
                break;
        }
    }

    /**
     * 选择图片裁剪
     */
    private void startImagePick() {
        // Below API 19 the picker uses ACTION_GET_CONTENT; from API 19 on it uses ACTION_PICK on
        // MediaStore images. Both use request code 2, whose result URI onActivityResult sends on
        // to the crop.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }


    /**
     * 选择相机裁剪
     */
    private void startTakePhoto() {
        Intent intent;
        String savePath = "";
        // 判断是否挂载了SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/QXEHome/Camera/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }

        }

        // 没有挂载SD卡，无法保存文件
        if (StringUtils.isEmpty(savePath)) {
            ToastUtils.showShort("无法保存照片，请检查SD卡是否挂载");
            return;
        }

        // The name has one-second resolution, so two captures within the same second would get the
        // same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String fileName = "qxehome_"
                + timeStamp + ".jpg";// 照片命名
        File out = new File(savePath, fileName);
        Uri uri = Uri.fromFile(out);

        // With EXTRA_OUTPUT set, the camera writes to this URI, so the result is read back from
        // origUri rather than from the returned intent.
        origUri = uri;

        theLarge = savePath + fileName;// 该照片的绝对路径
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, ACTION_TYPE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // Request 0 is the crop started by startActionCrop; the cropped file is already at
            // protraitPath.
            case 0:
                uploadNewPhoto();// 上传新照片
                break;

            case ACTION_TYPE_PHOTO:// 拍摄照片
                startActionCrop(origUri);
                break;

            // The album result carries the picked image's URI as its data.
            case 2:
                startActionCrop(intent.getData());
                break;
            // These AppConfig keys are compile-time constants distinct from 0, 1 and 2, since Java
            // rejects duplicate case labels. The edited text comes back in the "USER_TEXT" extra.
            case AppConfig.USER_NICK:
                mUser.setNickName(intent.getStringExtra("USER_TEXT"));
                updataInfo(mUser);
                userInfoNick.setText(intent.getStringExtra("USER_TEXT"));
                break;
            case AppConfig.USER_NAME:
                mUser.setName(intent.getStringExtra("USER_TEXT"));
                updataInfo(mUser);
                userInfoName.setText(intent.getStringExtra("USER_TEXT"));
                break;
            case AppConfig.USER_MAIL:
                mUser.setEmail(intent.getStringExtra("USER_TEXT"));
                updataInfo(mUser);
                userInfoMail.setText(intent.getStringExtra("USER_TEXT"));
                break;
            case AppConfig.USER_JOB:
                mUser.setJob(intent.getStringExtra("USER_TEXT"));
                updataInfo(mUser);
                userInfoJob.setText(intent.getStringExtra("USER_TEXT"));
                break;
        }

    }

    private void startActionCrop(Uri data) {

        // This asks an external crop activity for a 1:1 crop scaled to CROP pixels and written to
        // the temp file. If getUploadTempFile returns null because storage is not mounted, the
        // output extra is null.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("output", this.getUploadTempFile(data));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);// 输出图片大小
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);// 去黑边
        intent.putExtra("scaleUpIfNeeded", true);// 去黑边
        // Request code 0 routes the crop result to uploadNewPhoto.
        startActivityForResult(intent, 0);
    }

    /**
     * 拼接文件路径
     */
    private Uri getUploadTempFile(Uri uri) {
        // This local variable shadows the field; the field is assigned at the end so both refer to
        // the same URI.
        Uri cropUri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }

        } else {
            ToastUtils.showShort("无法保存上传的头像，请检查SD卡是否挂载");
            return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        // The path is first resolved as a non-standard URI; if that yields nothing, it is resolved
        // as a standard content URI.
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

        // 如果是标准Uri
        if (StringUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(this, uri);
        }
        // The source file's extension is kept and defaults to jpg. For example, a source ending in
        // ".png" gives "qxehome_crop" + timestamp + ".png".
        String ext = FileUtils.getFileFormat(thePath);
        ext = StringUtils.isEmpty(ext) ? "jpg" : ext;
        // 照片命名
        String cropFileName = "qxehome_crop"
                + timeStamp + "." + ext;
        // 裁剪头像的绝对路径
        protraitPath = FILE_SAVEPATH + cropFileName;
        protraitFile = new File(protraitPath);

        cropUri = Uri.fromFile(protraitFile);
        this.cropUri = cropUri;
        return cropUri;
    }

    /**
     * 上传新照片
     */
    private void uploadNewPhoto() {
        // The wait dialog is shown first. Each failure path below hides it; after a successful
        // upload, updataInfo's handler hides it in onFinish.
        showWaitDialog();
        // Both the path and the file must exist; a 200x200 thumbnail is decoded for display only,
        // while the full cropped file is what gets uploaded.
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {

            protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 200, 200);

        } else {
            ToastUtils.showShort("图像不存在，上传失败");
            hideWaitDialog();
            return;
        }

        if (protraitBitmap != null) {
            //头像上传
            try {
                AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                // RequestParams.put with a File throws FileNotFoundException if the file is
                // missing; that is caught below.
                params.put("pic", protraitFile);
                // Multipart POST of the cropped file; the host is expected to reply with JSON
                // containing a "url" field.
                client.post("http://img.portrait-host.example/upload.php", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            // The body is decoded as UTF-8; a reply without "url" or with invalid
                            // JSON reports the failure and hides the dialog.
                            String responseString = new String(responseBody, "UTF-8");
                            JSONObject _res = new JSONObject(responseString);
                            String url = _res.getString("url");
                            Logger.i("url", url);
                            // The hosted URL becomes the profile photo, and a profile update is
                            // sent; on success mHandler redraws the views from the local thumbnail
                            // rather than reloading the URL.
                            mUser.setPhoto(url);

                            updataInfo(mUser);
                            ToastUtils.showShort("上传成功");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideWaitDialog();
                            ToastUtils.showShort("上传头像失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        hideWaitDialog();
                        ToastUtils.showShort("上传头像失败");
                    }
                });

            } catch (FileNotFoundException e) {
                ToastUtils.showShort("图像不存在，上传失败");
                hideWaitDialog();
            }

        }

    }

    private void updataInfo(User user) {
        // No wait dialog is shown once a thumbnail exists, because during an avatar upload
        // uploadNewPhoto has already shown one.
        if (protraitBitmap == null) {
            showWaitDialog();
        }
        // The request is asynchronous, and every update, whatever field it came from, reports back
        // through the same mHandler.
        TenantApi.updateUserInfo(user, mHandler);
    }

    /**
     * Shared response handler for all profile updates.
     */
    private final TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Gson gson = new Gson();
            Logger.i(TAG, responseString);
            // The reply is parsed with Gson into Result, whose flag tells success from a
            // server-side refusal; on refusal the server's message is shown.
            Result result = gson.fromJson(responseString, Result.class);
            if (result.getFlag()) {//成功
                if (protraitBitmap != null){
                    // The background gets the thumbnail blurred with radius 20, and the avatar
                    // gets a rounded copy of it.
                    ivLandlordPhotoBg.setImageBitmap(FastBlur.doBlur(UserInfoActivity.this,protraitBitmap,20,true));
                    userInfoFace.setImageBitmap(ABImageProcess.getRoundedCornerBitmap(protraitBitmap));
                }
                // AppContext's copy of the user is replaced only after the server accepts the
                // change.
                AppContext.getInstance().updateUserInfo(mUser);
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            ToastUtils.showShort("修改失败！");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after both success and failure, so the wait dialog is hidden either
            // way.
            hideWaitDialog();
        }
    };

    @Override
    public void onBackPressed() {
        // The broadcast goes out before the activity finishes, so other screens can refresh their
        // user data.
        Intent intent = new Intent("com.privavel.action.USER_CHANGE");
        sendBroadcast(intent);
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // origUri is saved because the camera app may cause this activity to be recreated before
        // its result arrives; onRestoreInstanceState reads it back under the same "uri" key.
        outState.putParcelable("uri", origUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            origUri = savedInstanceState.getParcelable("uri");
        }
    }

}
