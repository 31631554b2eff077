package com.sellatec.max.app.presenter;

/**
 * Marker: attachView skips the checkState call for UIs implementing this.
 */
public interface NonAutoAttachUi {
}
