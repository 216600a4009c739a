package com.dornelio.mimi.widget.listener;

/**
 * Set on the inbox list by the inbox page; the list calls nothing on it.
 */
public interface OnSendListener {
}
