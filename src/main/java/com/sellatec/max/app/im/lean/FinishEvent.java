package com.sellatec.max.app.im.lean;

/**
 * Posted on the EventBus to close the chat screen.
 */
public class FinishEvent {
}
