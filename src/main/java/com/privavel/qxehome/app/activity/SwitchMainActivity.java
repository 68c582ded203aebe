/*
 * Shows a short transition screen when the user swaps between the landlord and tenant roles.
 * onCreate reads the current role from AppContext, resets its current value to 0, closes that
 * role's main activity through AppManager and labels the screen for the other role. A 2000 ms fade
 * from 0.9 to 1.0 alpha then ends in startMainStatus, which flips the stored role and opens the
 * matching main activity.
 */
package com.privavel.qxehome.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.privavel.qxehome.app.AppContext;
import com.privavel.qxehome.app.AppManager;
import com.privavel.qxehome.app.R;
import com.privavel.qxehome.app.activity.landlord.MainLandlordActivity;
import com.privavel.qxehome.app.activity.tenant.MainTenantActivity;
import com.privavel.qxehome.app.utils.UIHelper;

public class SwitchMainActivity extends AppCompatActivity {

    private AppContext appContext;
    private TextView tvSwitchText;
    private View rlSwitchBg;
    private boolean isLandlord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view=View.inflate(this, R.layout.activity_switch,null);
        setContentView(view);
        rlSwitchBg = findViewById(R.id.rl_switch_bg);
        tvSwitchText = (TextView) findViewById(R.id.tv_switch_text);
        appContext = AppContext.getInstance();
        // This is the role at entry; it decides the label, the background color and which main
        // activity is finished now.
        isLandlord = appContext.isLandlord();
        appContext.setCurrent(0);
        if (isLandlord) {
            tvSwitchText.setText("切换至房客主页");
            tvSwitchText.setTextColor(getResources().getColor(R.color.title_color));
            rlSwitchBg.setBackgroundColor(getResources().getColor(R.color.color_switch));
            AppManager.getAppManager().finishActivity(MainLandlordActivity.class);
        } else {
            tvSwitchText.setText("切换至房东主页");
            tvSwitchText.setTextColor(getResources().getColor(R.color.title_color));
            rlSwitchBg.setBackgroundColor(getResources().getColor(R.color.tab_bark));
            AppManager.getAppManager().finishActivity(MainTenantActivity.class);
        }
        //渐变展示切换屏
        AlphaAnimation fadeIn = new AlphaAnimation(0.9f,1.0f);
        fadeIn.setDuration(2000);
        view.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
               startMainStatus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });
    }

    /**
     * Reads the role from AppContext again instead of the cached field and switches to the
     * opposite one: a landlord gets setConfigLandlord(false) and showMainAactivity(this, false), a
     * tenant the reverse. finish() then removes this transition screen from the back stack.
     */
    protected void startMainStatus() {
        if (appContext.isLandlord()){
            appContext.setConfigLandlord(false);
            UIHelper.showMainAactivity(this,false);
        }else {
            appContext.setConfigLandlord(true);
            UIHelper.showMainAactivity(this,true);
        }
        finish();
    }

}
