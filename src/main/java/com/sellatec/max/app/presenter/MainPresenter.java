/*
 * Wires one PageNavigator display into itself and five feature presenters, and ties their
 * lifecycle to its own. Init registers with the app state store and then inits each feature
 * presenter, and destroy undoes this in reverse. Each attached EventView starts an update-check
 * task that carries its ui id. Results and API errors come back as bus events through the
 * @Subscribe methods. Update results go only to the view whose id matches, while API errors are
 * handed to the base class's state handling.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.AppStateStore;
import com.sellatec.max.app.state.UpdateState;
import com.sellatec.max.app.task.CheckUpdateTask;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.util.TaskExecutor;
import com.sellatec.max.app.view.PageNavigator;
import com.sellatec.max.app.view.ui.EventView;
import com.sellatec.max.app.view.ui.callback.ErrorCallback;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The application's presenter. It hands out the feature presenters, passes the activity's display
 * on to them and inits and destroys them with itself. Its own views are the EventViews, which get
 * API errors and update info.
 */
@Singleton
public class MainPresenter extends UiManager<EventView, ErrorCallback> {
    private final TaskExecutor executor;
    private final ResultCallback dispatcher;
    private final AppStateStore appState;
    private final DynamicPresenter dynamicPresenter;
    private final TravelPresenter travelPresenter;
    private final UserPresenter userPresenter;
    private final IMPresenter imPresenter;
    private final LokerPresenter lokerPresenter;

    @Inject
    public MainPresenter(TaskExecutor executor, ResultCallback dispatcher, AppStateStore appState,
            DynamicPresenter dynamicPresenter, TravelPresenter travelPresenter,
            UserPresenter userPresenter, IMPresenter imPresenter, LokerPresenter lokerPresenter) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.appState = appState;
        this.dynamicPresenter = dynamicPresenter;
        this.travelPresenter = travelPresenter;
        this.userPresenter = userPresenter;
        this.imPresenter = imPresenter;
        this.lokerPresenter = lokerPresenter;
    }

    public DynamicPresenter getDynamicPresenter() {
        return dynamicPresenter;
    }

    public TravelPresenter getTravelPresenter() {
        return travelPresenter;
    }

    public UserPresenter getUserPresenter() {
        return userPresenter;
    }

    public IMPresenter getIMPresenter() {
        return imPresenter;
    }

    public LokerPresenter getLokerPresenter() {
        return lokerPresenter;
    }

    /**
     * Query views (QueryView) are LokerViews, so the Loker presenter serves them.
     */
    public LokerPresenter getQueryPresenter() {
        return lokerPresenter;
    }

    /**
     * The same display goes to this presenter and to every feature presenter, so they always share
     * one display; passing null clears all of them at once.
     */
    public void setDisplay(PageNavigator display) {
        setView(display);
        dynamicPresenter.setView(display);
        travelPresenter.setView(display);
        userPresenter.setView(display);
        imPresenter.setView(display);
        lokerPresenter.setView(display);
    }

    /**
     * Only the display that is set is removed, so a late call from a paused activity does not
     * clear the display of the activity that replaced it.
     */
    public void removeDisplay(PageNavigator display) {
        // A reference comparison, not equals, decides whether the given display is the current
        // one.
        if (getView() == display) {
            // Clearing goes through setDisplay so that the feature presenters lose the display
            // along with this one.
            setDisplay(null);
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registration comes before the feature presenters are initialised, so this presenter is
        // subscribed to state events before any of them is set up.
        appState.register(this);
        dynamicPresenter.init();
        travelPresenter.init();
        userPresenter.init();
        imPresenter.init();
        lokerPresenter.init();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in the reverse of onInit's order, with unregistering and the base class
        // last.
        lokerPresenter.destroy();
        imPresenter.destroy();
        userPresenter.destroy();
        travelPresenter.destroy();
        dynamicPresenter.destroy();
        appState.unregister(this);
        super.onDestroy();
    }

    /**
     * Each attached view asks for update info; the answer comes back tagged with its ui id.
     */
    @Override
    protected void onUiAttached(EventView ui) {
        // The ui id lets onUpdate route the answer back to this one view, and the current version
        // code is sent along for the check.
        CheckUpdateTask task = new CheckUpdateTask(getUiId(ui), SystemUtils.getVersionCode());
        // The task goes to the dispatcher before the executor runs it.
        dispatcher.onResult(task);
        executor.execute(task);
    }

    @Override
    protected ErrorCallback buildUiConfig(EventView ui) {
        // Every attached view gets its own adapter, bound to this presenter and to that view.
        return new ViewListenerAdapter(this, ui);
    }

    @Subscribe
    public void onUpdate(UpdateState state) {
        EventView ui = findUi(state.uiId);
        // The result is ignored when no view has that id any more, for example when the view
        // detached while the check was running.
        if (ui != null) {
            ui.showUpdate(state.info);
        }
    }

    @Subscribe
    public void onApiError(ApiErrorState state) {
        // Unlike updates, API errors are not routed by ui id here; the state goes to the base
        // class as it is.
        applyUiState(state);
    }
}
