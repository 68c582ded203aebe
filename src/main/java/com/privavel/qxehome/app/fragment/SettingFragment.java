/*
 * Settings screen for the notification toggle, cache clearing, password change, mode switching and
 * logout. initView sets each view from the application's current notification, landlord and login
 * state, then registers this fragment as the click listener for four of the views. onClick routes
 * those clicks by view id. The toggle has its own listener, which writes the new choice both to
 * the application and to NIMClient, so the stored flag and the chat notifications stay in step
 * only through that listener.
 */
package com.privavel.qxehome.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.SimpleBackPage;
import com.privavel.qxehome.app.base.BaseFragment;
import com.privavel.qxehome.app.utils.UIHelper;
import com.privavel.qxehome.app.widget.togglebutton.ToggleButton;
import com.netease.nimlib.sdk.NIMClient;

/**
 * 设置：推送开关、清除缓存、修改密码、切换身份、退出登录
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tb_setting_notify)
    ToggleButton tbSettingNotify;
    @Bind(R.id.tv_setting_clear_cache)
    TextView tvSettingClearCache;
    @Bind(R.id.tv_setting_updata_pwd)
    TextView tvSettingUpdataPwd;
    @Bind(R.id.tv_setting_switch)
    TextView tvSettingSwitch;
    @Bind(R.id.btn_setting_logout)
    Button btnSettingLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(View view) {
        // The toggle's starting position mirrors the flag stored in the application.
        if (getApplication().isNotificationToggle()) {
            tbSettingNotify.setToggleOn();
        } else {
            tbSettingNotify.setToggleOff();
        }
        tbSettingNotify.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Saves the choice first and then applies it to NIMClient at once, so a reopened
                // settings screen shows the same state.
                getApplication().setNotificationToggle(on);
                NIMClient.toggleNotification(on);
            }
        });
        // The label offers the mode opposite to the current one: a landlord is offered tenant
        // mode, and anyone else landlord mode.
        tvSettingSwitch.setText(getApplication().isLandlord() ? "切换至房客模式" : "切换至房东模式");
        // 修改密码和退出登录只对已登录用户显示
        boolean login = getApplication().isLogin();
        tvSettingUpdataPwd.setVisibility(login ? View.VISIBLE : View.GONE);
        btnSettingLogout.setVisibility(login ? View.VISIBLE : View.GONE);

        // The toggle is not registered here; it reports through its OnToggleChanged listener
        // instead.
        tvSettingClearCache.setOnClickListener(this);
        tvSettingUpdataPwd.setOnClickListener(this);
        tvSettingSwitch.setOnClickListener(this);
        btnSettingLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_clear_cache:
                UIHelper.clearAppCache(getActivity());
                break;
            case R.id.tv_setting_updata_pwd:
                // Opens the password page while this activity stays open underneath.
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.UPDATA_PWD);
                break;
            case R.id.tv_setting_switch:
                // The other main activity is started first and this one finished afterwards, so
                // settings does not remain open in the old mode.
                UIHelper.showSwitchMainActivity(getActivity());
                getActivity().finish();
                break;
            case R.id.btn_setting_logout:
                // Reachable only while logged in, because initView hides this button otherwise;
                // the application logs out before the screen closes.
                getApplication().Logout();
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
