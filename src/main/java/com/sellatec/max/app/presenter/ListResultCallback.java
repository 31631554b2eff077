package com.sellatec.max.app.presenter;

import com.sellatec.max.app.util.AddressCallback;
import com.sellatec.max.app.util.AddressInfo;

/**
 * Stores the located address, with this listId on the notice.
 */
class ListResultCallback implements AddressCallback {
  private final DynamicPresenter presenter;
  private final int listId;

  ListResultCallback(DynamicPresenter presenter, int listId) {
    this.presenter = presenter;
    this.listId = listId;
  }

  @Override public void onSuccess(AddressInfo result) {
    presenter.dynamicStore.setLocation(listId, result);
  }

  /**
   * Failure is ignored, so the previously stored location stays in place.
   */
  @Override public void onFailure() {
  }
}
