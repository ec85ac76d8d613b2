package event;

/**
 * Posted when the account on this device changes; screens that refresh on a user update refresh
 * on it too.
 */
public class AccountChangedEvent extends UserUpdateEvent {
}
