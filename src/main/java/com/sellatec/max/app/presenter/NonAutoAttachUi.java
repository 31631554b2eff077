package com.sellatec.max.app.presenter;

/**
 * Marker: attachUi skips the checkState call for UIs implementing this.
 */
public interface NonAutoAttachUi {
}
