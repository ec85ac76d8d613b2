/*
 * Supplies the invitee list endpoint to ListPresenter and returns null for the request parameters.
 */
package app.invitee;

import android.os.Bundle;

import app.ui.ListPresenter;

import api.ApiConstants;

public class InviteeListPresenter extends ListPresenter {

    public InviteeListPresenter(InviteeListFragment view) {
        super();

    }

    @Override
    public String getUrl() {
        return ApiConstants.INVITEE_LIST_URL;
    }

    @Override
    public Bundle getParams() {
        return null;
    }
}
