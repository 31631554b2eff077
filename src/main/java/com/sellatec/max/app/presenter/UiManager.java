/*
 * Keeps the set of views attached to a component and gives each one a configuration from the
 * subclass's buildUiConfig. Error states and events carry a UI id, which findUi maps to an
 * attached view through getUiId; ids with no match are ignored. Views attached before the
 * component is initialised get their onUiAttached and onUiRefresh calls from onInit. Views
 * attached later get them at once in attachView.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.CodeState;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.view.ui.BaseView;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class UiManager<U extends BaseView<UC>, UC> extends BaseComponent {

    /**
     * Copy-on-write set, so the loops in findUi and onInit iterate over a snapshot and are not
     * disturbed by an attach or detach during the loop.
     */
    private final Set<U> uis = new CopyOnWriteArraySet<U>();

    /**
     * Live read-only view of uis, handed to subclasses so they see the current views but cannot
     * add or remove them.
     */
    private final Set<U> readOnlyUis = Collections.unmodifiableSet(uis);

    protected synchronized U findUi(int uiId) {
        for (U ui : uis) {
            if (getUiId(ui) == uiId) {
                return ui;
            }
        }
        return null;
    }

    protected void applyUiState(ApiErrorState uiState) {
        U ui = findUi(uiState.uiId);
        if (ui != null) {
            ui.showError(uiState.error);
        }
    }

    protected final void dispatchEvent(CodeState uiEvent) {
        Preconditions.checkNotNull(uiEvent, "event cannot be null");
        U ui = findUi(uiEvent.uiId);
        if (ui == null) {
            return;
        }
        onUiRefresh(ui);
    }

    protected int getUiId(U ui) {
        return ui.hashCode();
    }

    protected String getUiTag(U ui) {
        return null;
    }

    protected final Set<U> getUis() {
        return readOnlyUis;
    }

    public final synchronized void attachView(U ui) {
        Preconditions.checkArgument(ui != null, "ui cannot be null");
        Preconditions.checkState(!uis.contains(ui), "UI is already attached");
        uis.add(ui);
        ui.showResult(buildUiConfig(ui));

        if (isInited()) {
            if (!ui.isAttached() && !(ui instanceof NonAutoAttachUi)) {
                checkState(getUiTag(ui));
            }
            onUiAttached(ui);
            onUiRefresh(ui);
        }
    }

    protected final void checkState(String filterId) {
        if (getView() != null) {
        }
    }

    public final synchronized void detachView(U ui) {
        Preconditions.checkArgument(ui != null, "ui cannot be null");
        Preconditions.checkState(uis.contains(ui), "ui is not attached");

        // Subclass hooks run while the view is still in the set, before its config is cleared with
        // showResult(null).
        onUiDetached(ui);

        ui.showResult(null);

        uis.remove(ui);
    }

    @Override
    protected void onInit() {
        if (!uis.isEmpty()) {
            for (U ui : uis) {
                onUiAttached(ui);
                onUiRefresh(ui);
            }
        }
    }

    protected void onUiAttached(U ui) {
        // NO-OP
    }

    protected void onUiDetached(U ui) {
        // NO-OP
    }

    protected void onUiRefresh(U ui) {
        // NO-OP
    }

    protected abstract UC buildUiConfig(U ui);
}
