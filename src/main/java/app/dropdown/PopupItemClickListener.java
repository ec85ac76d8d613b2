package app.dropdown;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the item clicked in the list popup into the text field and closes the popup.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownAutoCompleteView view;

    public PopupItemClickListener(DropdownAutoCompleteView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        DropdownAutoCompleteView.replaceTextWithItem(view, view.getAdapter().getItem(position));
        view.listPopup.mPopup.dismiss();
    }
}
