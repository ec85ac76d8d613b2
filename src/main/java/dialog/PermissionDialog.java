/*
 * Builds a vertical dialog in code from values set on a Builder: a message, a permission label and
 * a confirm button. Pressing the button calls the listener with this dialog and a new Permission
 * wrapping the label, then dismisses the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells which permission is needed; the button hands the dialog and the permission to the callback.
 */
public class PermissionDialog extends Dialog {

    /**
     * The texts are copied into views when the dialog is constructed, so changing them afterwards
     * has no effect. callback is read at each click, so replacing it later still takes effect.
     */
    public static class Builder {
        public Context context;
        public String message;
        public String permissionLabel;
        public String confirmText;
        public Listener callback;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public interface Listener {
        void onClick(PermissionDialog dialog, Permission permission);
    }

    public PermissionDialog(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(builder.context);
        message.setText(builder.message);
        TextView label = new TextView(builder.context);
        label.setText(builder.permissionLabel);
        Button confirm = new Button(builder.context);
        confirm.setText(builder.confirmText);
        // The callback runs before dismiss, so it still sees the dialog showing. With no callback
        // the button only dismisses. Each click wraps the label in a fresh Permission.
        confirm.setOnClickListener(v -> {
            if (builder.callback != null) builder.callback.onClick(this, new Permission(builder.permissionLabel));
            dismiss();
        });
        layout.addView(message);
        layout.addView(label);
        layout.addView(confirm);
        setContentView(layout);
    }
}
