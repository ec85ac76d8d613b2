package app.listener;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

import app.invitee.InviteeListFragment;

/**
 * @Description 审核未通过：点击状态查看原因
 */
public class AuditClickListener implements View.OnClickListener {

    /**
     * The adapter is used only for its mContext, which the dialog is built on.
     */
    public final InviteeListFragment.InviteeAdapter adapter;
    public final Map map;

    public AuditClickListener(InviteeListFragment.InviteeAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf turns a missing auditStr or auditRemark into the text "null" instead of
        // throwing. The single button just closes the dialog.
        new AlertDialog.Builder(adapter.mContext)
                .setTitle(String.valueOf(map.get("auditStr")))
                .setMessage(String.valueOf(map.get("auditRemark")))
                .setPositiveButton("知道了", null)
                .show();
    }
}
