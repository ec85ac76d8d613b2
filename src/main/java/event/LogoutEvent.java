package event;

/**
 * Posted when the user's session ends.
 */
public class LogoutEvent {
}
