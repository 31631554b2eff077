/*
 * Binds a MainPresenter to an EventView under the ErrorCallback type; the class declares only its
 * two final fields and a constructor.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.view.ui.EventView;
import com.sellatec.max.app.view.ui.callback.ErrorCallback;

class ViewListenerAdapter implements ErrorCallback {
    final MainPresenter presenter;
    final EventView view;

    ViewListenerAdapter(MainPresenter presenter, EventView view) {
        this.presenter = presenter;
        this.view = view;
    }
}
