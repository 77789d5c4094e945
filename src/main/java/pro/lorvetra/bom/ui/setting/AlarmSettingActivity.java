package pro.lorvetra.bom.ui.setting;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAlarmSelect;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAlarmSelect_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAlarmSelect_data_alarm;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAlarmUpdate;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

/**
 * Alarm settings screen (Activity)
 */

public class AlarmSettingActivity extends BaseActivity {

    /**
     * Log tag for every message written by this screen.
     */
    private static final String TAG = "AlarmSettingActivity";

    @BindView(R.id.toolbar) Toolbar toolbar; // toolbar

    /**
     * The master switch. It has no change listener; it only reacts to clicks through
     * totalAlarmClick.
     */
    @BindView(R.id.switchAlarmTotal) Switch switchAlarmTotal;

    /**
     * Category switches 1 to 9. Each one matches the server category code with the same digit,
     * from "1" to "9".
     */
    @BindView(R.id.switchAlarm1) Switch switchAlarm1;
    @BindView(R.id.switchAlarm2) Switch switchAlarm2;
    @BindView(R.id.switchAlarm3) Switch switchAlarm3;
    @BindView(R.id.switchAlarm4) Switch switchAlarm4;
    @BindView(R.id.switchAlarm5) Switch switchAlarm5;
    @BindView(R.id.switchAlarm6) Switch switchAlarm6;
    @BindView(R.id.switchAlarm7) Switch switchAlarm7;
    @BindView(R.id.switchAlarm8) Switch switchAlarm8;
    @BindView(R.id.switchAlarm9) Switch switchAlarm9;

    String appColor; // service main color
    LoadingDialogUtil loading; // loading dialog

    /**
     * Starts true so that the switches set during startup and by the first load do not send
     * updates. It is set back to false only after a select result has been handled.
     */
    boolean totalSelect = true; // while switches are set automatically, keeps the individual listeners from sending updates

    /* UI */
    @Override protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before any switch field is used. The fields
        // stay null until bind fills them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        loading = new LoadingDialogUtil(this);
        appColor = SpfManager.getInstance().getString("SVC_COLOR", ""); // service main color
        appColor = serviceColorOrDefault(appColor); // 없거나 형식이 틀리면 앱 기본 색상

        toolbarInit(); // toolbar setup
        // This runs before viewInit, so no listeners are attached yet and these setChecked calls
        // send no updates.
        totalChecking(true); // default switch states
        viewInit(); // view setup
        // The result arrives in mHandler as what 1014. That handler also clears totalSelect, which
        // turns the category listeners on.
        apiApp2BldAlarmSelect(true); // load alarm info
    }

    /**
     * <p>Total alarm</p>
     * Alarm switch click
     */
    @OnClick(R.id.switchAlarmTotal) void totalAlarmClick() {
        // The update result triggers a reload, and the reload calls setChecked on every category.
        // Raising the flag here stops those programmatic changes from each sending their own
        // update.
        totalSelect = true; // suppress individual listeners

        // The switch has already toggled by the time the click runs, so isChecked is the new state
        // the user chose.
        if(switchAlarmTotal.isChecked()) {
            apiApp2BldAlarmUpdate("total", "Y", true); // update alarm
        } else {
            apiApp2BldAlarmUpdate("total", "N", true); // update alarm
        }

    }

    /**
     * Sets all category switches
     */
    private void totalChecking(boolean isChecked) {
        // Calling setChecked fires a category listener whenever one is attached. Callers decide,
        // through totalSelect, whether that sends an update.
        switchAlarm1.setChecked(isChecked);
        switchAlarm2.setChecked(isChecked);
        switchAlarm3.setChecked(isChecked);
        switchAlarm4.setChecked(isChecked);
        switchAlarm5.setChecked(isChecked);
        switchAlarm6.setChecked(isChecked);
        switchAlarm7.setChecked(isChecked);
        switchAlarm8.setChecked(isChecked);
        switchAlarm9.setChecked(isChecked);
    }

    /**
     * View setup
     */
    private void viewInit() {

        // Any exception while attaching the listeners is only logged. Switches after the failing
        // one are then left without a listener.
        try {

            // All nine listeners follow the same pattern. Each sends its own category code with
            // "Y" or "N", and only does so while totalSelect is false, which means the user made
            // the change by hand.
            switchAlarm1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\ud55c\uc778\ud68c\uc18c\uc2dd Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("1", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("1", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uc790\uc720\uad11\uc7a5 Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("2", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("2", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"Q&A Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("3", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("3", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uad6c\uc778/\uad6c\uc9c1 Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("4", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("4", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uae34\uae09\uc0c1\ud669 Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("5", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("5", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uc911\uace0\uc7a5\ud130 Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("6", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("6", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uc18c\uc15c Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("7", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("7", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uc77c\uc815 Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("8", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("8", "N", true); } // update alarm
                    }
                }
            });

            switchAlarm9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    LogUtil.d(TAG,"\uc601\uc0ac\uad00\uacf5\uc9c0 Switch");
                    // skip changes made by the total alarm
                    if(totalSelect == false){
                        if(isChecked == true){ apiApp2BldAlarmUpdate("9", "Y", true); } // update alarm
                        else { apiApp2BldAlarmUpdate("9", "N", true); } // update alarm
                    }
                }
            });

        } catch (Exception e) {
            LogUtil.e(TAG,"\ubdf0 \ucd08\uae30\ud654 \uc624\ub958 : " + e.toString());
        }

    }

    /**
     * toolbar setup
     */
    private void toolbarInit() {

        // Any failure while building the toolbar is only logged, and the screen carries on with
        // the default action bar.
        try {
            // inflate the custom toolbar
            LayoutInflater lInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View customToolbarView = lInflater.inflate(R.layout.custom_toolbar, null);

            ImageView ivLeft = customToolbarView.findViewById(R.id.ivLeft);
            TextView tvCenter = customToolbarView.findViewById(R.id.tvCenter);
            ImageView ivRight = customToolbarView.findViewById(R.id.ivRight);

            // views in use > left image, center text
            ivLeft.setVisibility(View.VISIBLE); // left image
            tvCenter.setVisibility(View.VISIBLE); // center text

            // left image
            ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));

            // title text
            tvCenter.setText(getResources().getString(R.string.alarmSetting));

            // use the custom toolbar, turn off all default toolbar options
            ActionBar actionBar = getSupportActionBar();
            // DISPLAY_SHOW_CUSTOM is the only display option that stays set. Home, up and title
            // are turned off explicitly in the lines below.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setHomeButtonEnabled(false); // default home button off
            actionBar.setDisplayHomeAsUpEnabled(false); // default up indicator off
            actionBar.setDisplayShowTitleEnabled(false); // default title off

            // custom view fills the toolbar
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            // The custom view gets its parent only from this call. The getParent cast below
            // therefore has to come after it.
            getSupportActionBar().setCustomView(customToolbarView, layoutParams);

            // remove toolbar insets
            Toolbar parent = (Toolbar) customToolbarView.getParent();
            // Without zero insets the toolbar keeps its default start inset, and the custom view
            // does not reach the left edge.
            parent.setContentInsetsAbsolute(0,0);
            parent.setNavigationIcon(null);

            // left button closes the screen
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    finish();
                }
            });

        } catch (Exception e) {
            LogUtil.e(TAG,"\ud234\ubc14 \ucd08\uae30\ud654 \uc624\ub958 : " + e.toString());
        }
    }

    /**
     * Load alarm info (app2bld.notice.select)
     * @param showLoading whether to show the loading dialog
     */
    private void apiApp2BldAlarmSelect(boolean showLoading) {
        try {
            // The dialog stays open until mHandler closes it. That happens when a select result is
            // handled, or when an update reports something other than success.
            loading.showDialog(showLoading); // loading dialog

            // result handler closes the loading dialog
            BLDLoginSettingClient.getInstance().requestApp2BldAlarmSelect(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG,"\uc54c\ub9bc \uc815\ubcf4(app2bld.notice.select) \ubd88\ub7ec\uc624\uae30 \uc2e4\ud328 : " + e.toString());
        }
    }

    /**
     * Update alarm (app2bld.notice.update)
     */
    private void apiApp2BldAlarmUpdate(String type, String code, boolean showLoading) {
        // type is a category code from "1" to "9", or "total". code is "Y" or "N". The result
        // arrives in mHandler as what 1015.
        try {
            loading.showDialog(showLoading); // loading dialog

            // result handler
            BLDLoginSettingClient.getInstance().requestApp2BldAlarmUpdate(type, code, mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG,"\uc54c\ub9bc \uc218\uc815(app2bld.notice.update) \ubd88\ub7ec\uc624\uae30 \uc2e4\ud328 : " + e.toString());
        }
    }

    /* Applies an alarm setting result to its switch */
    private void alarmOnOff(String code, String title, String value) {

        // Korean association news
        if("1".equals(code)) {
            // The thumb is tinted when the switch is on; an off switch has its tint cleared.
            if ("Y".equals(value)) {
                switchAlarm1.setChecked(true);
                // Color.parseColor throws on a value it cannot parse. When called from mHandler,
                // that jumps to the catch block there.
                switchAlarm1.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm1.setChecked(false); switchAlarm1.getThumbDrawable().clearColorFilter(); }
        }

        // free forum
        if("2".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm2.setChecked(true);
                switchAlarm2.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm2.setChecked(false); switchAlarm2.getThumbDrawable().clearColorFilter(); }
        }

        // Q&A
        if("3".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm3.setChecked(true);
                switchAlarm3.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm3.setChecked(false); switchAlarm3.getThumbDrawable().clearColorFilter(); }
        }

        // jobs
        if("4".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm4.setChecked(true);
                switchAlarm4.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm4.setChecked(false); switchAlarm4.getThumbDrawable().clearColorFilter(); }
        }

        // emergency
        if("5".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm5.setChecked(true);
                switchAlarm5.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm5.setChecked(false); switchAlarm5.getThumbDrawable().clearColorFilter(); }
        }

        // second-hand market
        if("6".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm6.setChecked(true);
                switchAlarm6.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm6.setChecked(false); switchAlarm6.getThumbDrawable().clearColorFilter(); }
        }

        // social
        if("7".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm7.setChecked(true);
                switchAlarm7.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm7.setChecked(false); switchAlarm7.getThumbDrawable().clearColorFilter(); }
        }

        // schedule
        if("8".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm8.setChecked(true);
                switchAlarm8.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm8.setChecked(false); switchAlarm8.getThumbDrawable().clearColorFilter(); }
        }

        // consulate notices
        if("9".equals(code)) {
            if ("Y".equals(value)) {
                switchAlarm9.setChecked(true);
                switchAlarm9.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
            } else { switchAlarm9.setChecked(false); switchAlarm9.getThumbDrawable().clearColorFilter(); }
        }

    }

    /* Handler */
    Handler mHandler = new Handler() {

        // This Handler is created on the main thread, so results are handled on the UI thread.
        // That is why the switches can be changed here directly.
        @Override
        public void handleMessage(Message message) {

            super.handleMessage(message);

            switch (message.what) {

                case BLDApiId.RESPONSE_APP2BLD_ALARM_SELECT: // alarm info result (app2bld.notice.select)
                    // Messages of any other type, or null, fall through without closing the
                    // dialog.
                    if(message.obj != null && message.obj instanceof ResponseAlarmSelect) {
                        try {
                            ResponseAlarmSelect_data select_results = ((ResponseAlarmSelect) message.obj).getData();
                            // A null result throws here and is caught below. The dialog then stays
                            // open and totalSelect is not changed.
                            String result = select_results.getResult(); // result code

                            // Only "success", "failed" and "error" are handled. Any other code
                            // goes straight to closing the dialog and clearing the flag.
                            if (result.equals("success")) { // success

                                // with no alarm info yet (first login after sign-up) the server inserts it, so load again
                                String message_results = select_results.getMessage();
                                // "insert" means the server has just created the rows, so the same
                                // select is requested again. The switches are filled in on that
                                // second pass.
                                if ( "insert".equals(message_results) ) {
                                    LogUtil.d(TAG,"\uc54c\ub9bc \uc815\ubcf4 \uac00\uc838\uc624\uae30(app2bld.notice.select) \uc815\ubcf4 \uc5c6\uc74c > DB INSERT \uc131\uacf5.");
                                    apiApp2BldAlarmSelect(true); // load alarm info
                                } else {
                                    LogUtil.d(TAG,"\uc54c\ub9bc \uc815\ubcf4 \uac00\uc838\uc624\uae30(app2bld.notice.select) \uc131\uacf5.");

                                    // update the alarm switches
                                    ArrayList<ResponseAlarmSelect_data_alarm> alarms = select_results.getAlarm(); // alarm info
                                    // The master switch is on only when every category returned is
                                    // "Y". An empty list gives 0 == 0, so it is turned on. For
                                    // example, 9 categories with 8 set to "Y" turn it off.
                                    int switchOnCount = 0; // switches turned on

                                    for(int i=0; i<alarms.size(); i++) {
                                        String code = alarms.get(i).getCat_code(); // category code
                                        String title = alarms.get(i).getName(); // category title
                                        String value = alarms.get(i).getIs_noti(); // alarm setting

                                        // totalSelect is still true at this point, so the
                                        // setChecked calls inside send no updates.
                                        alarmOnOff(code, title, value);

                                        // counted for the total alarm switch
                                        if ("Y".equals(value)) {
                                            switchOnCount++;
                                        }
                                    }

                                    // total alarm switch
                                    if(alarms.size() == switchOnCount) { // all categories on
                                        switchAlarmTotal.setChecked(true);
                                        switchAlarmTotal.getThumbDrawable().setColorFilter(Color.parseColor(appColor), PorterDuff.Mode.SRC_IN);
                                    } else { // some or all off
                                        switchAlarmTotal.setChecked(false);
                                        switchAlarmTotal.getThumbDrawable().clearColorFilter();
                                    }
                                }

                            } else if (result.equals("failed")) { // failed
                                LogUtil.d(TAG,"\uc54c\ub9bc \uc815\ubcf4 \uac00\uc838\uc624\uae30(app2bld.notice.select) \uc2e4\ud328.");
                                ToastUtil.showLong(getResources().getString(R.string.error_toast_catch_fail));
                                // On "failed" or "error" the screen closes after the toast. The
                                // lines after this if/else still run on the finishing activity.
                                finish(); // close
                            } else if (result.equals("error")) { // error
                                LogUtil.e(TAG,"\uc54c\ub9bc \uc815\ubcf4 \uac00\uc838\uc624\uae30(app2bld.notice.select) \uc624\ub958.");
                                ToastUtil.showLong(getResources().getString(R.string.error_toast_catch_fail));
                                finish(); // close
                            }

                            // An exception raised earlier in this block, such as a null list, skips
                            // both this line and the flag reset.
                            loading.closeDialog(); // close loading dialog
                            // From here on, user changes to the category switches send updates
                            // again.
                            totalSelect = false; // automatic selection done, individual switches active again

                        } catch (Exception e) {
                            LogUtil.e(TAG,"\uc54c\ub9bc \uc815\ubcf4 \uacb0\uacfc \ud578\ub4e4\ub7ec \uc624\ub958 : " + e.toString());
                        }
                    }
                    break;

                case BLDApiId.RESPONSE_APP2BLD_ALARM_UPDATE: // alarm update result (app2bld.notice.update)
                    if( message.obj != null && message.obj instanceof ResponseAlarmUpdate ) {

                        try {
                            // result code
                            String result = ((ResponseAlarmUpdate) message.obj).getData().getResult();

                            // success
                            if (result.equals("success")) {
                                // On success the dialog from the update stays open. The reload
                                // passes false and relies on the select result to close it.
                                LogUtil.d(TAG,"\uc54c\ub9bc \uc218\uc815(app2bld.notice.select) \uc131\uacf5.");
                                apiApp2BldAlarmSelect(false); // load alarm info

                            // failed
                            } else {
                                LogUtil.d(TAG,"\uc54c\ub9bc \uc218\uc815(app2bld.notice.select) \uc2e4\ud328.");

                                loading.closeDialog(); // close loading dialog
                                // reload so the unsaved switch shows the server's value again; the
                                // select result clears totalSelect, so the reload sends no updates
                                totalSelect = true;
                                apiApp2BldAlarmSelect(true); // load alarm info
                            }

                        } catch (Exception e) {
                            LogUtil.e(TAG,"\uc54c\ub9bc \uc218\uc815 \uacb0\uacfc \ud578\ub4e4\ub7ec \uc624\ub958 : " + e.toString());
                        }

                    }
                    break;
            }
        }
    };

}
