/*
 * Delivery thread for a Subscribe method, mapped to a scheduler in EventBus.subscribe.
 */
package app.eventbus;

public enum ThreadMode {
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
