package dialog;

/**
 * The permission a PermissionDialog asks for.
 */
public class Permission {
    public String label;

    public Permission(String label) {
        this.label = label;
    }
}
