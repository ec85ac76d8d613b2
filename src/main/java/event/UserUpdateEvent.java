package event;

/**
 * Posted when the user's data is updated.
 */
public class UserUpdateEvent {
}
