package event;

/**
 * Posted when the user logs in or the user's info changes.
 */
public class LoginResponse {
}
