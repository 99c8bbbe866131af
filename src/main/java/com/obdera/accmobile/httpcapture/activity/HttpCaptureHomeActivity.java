/*
 * Entry screen of the capture tool: it links to the captured-request list, clears the shared
 * RequestStore, and toggles capture with a checkbox. The checkbox writes CaptureSwitch and shows
 * or hides a floating AgentWindow. When ConfigManager reports the setup unavailable, it asks
 * PermissionRequester instead. onResume reads CaptureSwitch back, so the checkbox and window match
 * the stored state whenever the screen returns. The permission callback refreshes the window's
 * network info.
 */
package com.obdera.accmobile.httpcapture.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdera.accmobile.httpcapture.base.BaseActivity;

import capture.sdk.app.core.Ids;
import app.pad.base.module.login.Layouts;
import capture.sdk.app.core.Strings;
import capture.sdk.app.core.net.proxy.AgentWindow;
import app.core.util.ConfigManager;
import capture.sdk.app.core.net.proxy.PermissionRequester;
import capture.sdk.app.core.store.RequestStore;
import capture.sdk.app.core.util.CaptureSwitch;
import track.util2.NetworkUtil;

/**
 * 调试功能首页
 */
public class HttpCaptureHomeActivity extends BaseActivity {

    public TextView cleanView;
    public TextView netView;
    public TextView requestsView;
    public CheckBox enterCheckBox;
    /**
     * Floating window created in initViews; it may be null, so each use checks it first.
     */
    public AgentWindow agentHelper;

    @Override
    public int getLayoutId() {
        return Layouts.activity_debug_home;
    }

    @Override
    public void initTitle() {
        getTitleView().setText(getString(Strings.debug_agent_package));
    }

    @Override
    public void initListeners() {
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        requestsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(HttpCaptureListActivity.class);
            }
        });
        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the store shared with the list screen, whose onResume redraws when the
                // store is empty.
                RequestStore.getInstance().clear();
                showToast(getString(Strings.debug_clean_success));
            }
        });
        enterCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CaptureSwitch.setEnabled(isChecked);
                if (isChecked && !ConfigManager.isAvailable(context)) {
                    // Unticking re-enters this listener with false, which stores the switch as
                    // disabled and hides the window before this call continues.
                    buttonView.setChecked(false);
                    // If the request reports false, the window stays hidden; otherwise execution
                    // goes on to applyDebugSwitch with the original true.
                    if (!PermissionRequester.getInstance().request(context)) {
                        return;
                    }
                }
                applyDebugSwitch(isChecked);
            }
        });
    }

    @Override
    public void initViews() {
        netView = (TextView) findViewById(Ids.tv_debug_net);
        requestsView = (TextView) findViewById(Ids.tv_debug_requests);
        cleanView = (TextView) findViewById(Ids.tv_debug_clean);
        enterCheckBox = (CheckBox) findViewById(Ids.cb_debug_enter);
        agentHelper = AgentWindow.create(context);
    }

    @Override
    public void loadData() {
    }

    /**
     * Only changes what is on screen; the stored switch is handled by the callers, and nothing
     * happens while no window exists.
     */
    public final void applyDebugSwitch(boolean isChecked) {
        if (agentHelper != null) {
            if (isChecked) {
                agentHelper.show();
            } else {
                agentHelper.hide();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only NetworkUtil's request code: it creates the window here if initViews could
        // not, then refreshes its network label.
        if (requestCode == NetworkUtil.REQUEST_CODE) {
            if (agentHelper == null) {
                agentHelper = AgentWindow.create(context);
            }
            if (agentHelper != null) {
                agentHelper.netInfoView.setText(NetworkUtil.getNetInfo(context));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncs only when the setup is available. setChecked fires the listener only on a change,
        // so applyDebugSwitch also runs directly to match the window when the box already had that
        // state.
        if (ConfigManager.isAvailable(context)) {
            boolean isCheck = CaptureSwitch.isEnabled();
            enterCheckBox.setChecked(isCheck);
            applyDebugSwitch(isCheck);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HttpCaptureHomeActivity.class);
        // NEW_TASK lets a non-Activity context, such as the application context, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
