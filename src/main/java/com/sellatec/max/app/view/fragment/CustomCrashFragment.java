/*
 * Crash screen with restart and show-error buttons, wired through CrashRestartClickListener and
 * CrashExitClickListener. uploadCrashLog saves an "AndroidCrashLog" record in the background. The
 * record holds the user id, app version, device model and the stack trace carried in the host
 * activity's intent. CrashLogSaveCallback receives the result. The data provider comes from the
 * AppContext of the host activity.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.avos.avoscloud.AVObject;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.presenter.MainPresenter;
import com.sellatec.max.app.presenter.UiManager;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.ui.EventView;
import com.sellatec.max.app.view.ui.callback.ErrorCallback;

public class CustomCrashFragment extends BaseMaxFragment<ErrorCallback, UiManager> implements EventView {
    private Button restartButton;
    private Button showErrorButton;

    public CustomCrashFragment() {
        super();
    }

    final void uploadCrashLog() {
        // Falls back to 0 when nobody is logged in.
        int myId = (AccountManager.getCurrentAccount() != null) ? AccountManager.getCurrentAccount().getMyId() : 0;

        String version = SystemUtils.getVersionName();
        String device = getDeviceModel();
        // The host activity must be the one CustomActivityOnCrash launched, because the trace is
        // read from its intent.
        String stackTrace = CustomActivityOnCrash.getStackTraceFromIntent(getActivity().getIntent());
        AVObject post = new AVObject("AndroidCrashLog");
        post.put("lokerId", myId);
        post.put("appVersion", version);
        post.put("device", device);
        post.put("stackTrace", stackTrace);
        post.saveInBackground(new CrashLogSaveCallback(this));
    }

    /**
     * Adds the manufacturer only when the model does not already start with it, case-sensitively.
     * For example, "MFR" with "M1" gives "MFR M1", while "MFR" with "MFR M1" gives "MFR M1".
     */
    private static String getDeviceModel(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if(!model.startsWith(manufacturer)){
            return manufacturer + " " + model;
        }
        return model;
    }

    protected MainPresenter getAppService() {
        return AppContext.fromContext(this.getActivity()).getDataManager();
    }

    @Override
    protected UiManager getDataProvider() {
        return getAppService();
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.app_name);
    }

    @Override
    protected void initViews() {
        restartButton = (Button) getView().findViewById(R.id.btn_restart);
        showErrorButton = (Button) getView().findViewById(R.id.btn_show_error);

        restartButton.setOnClickListener(new CrashRestartClickListener(this));
        showErrorButton.setOnClickListener(new CrashExitClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_crash, container, false);
    }
}
