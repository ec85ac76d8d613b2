package message;

/**
 * Posted when the home page header is clicked.
 */
public class HeaderClickEvent {
}
