package event;

/**
 * Posted when the account on this device changes.
 */
public class AccountChangedEvent {
}
