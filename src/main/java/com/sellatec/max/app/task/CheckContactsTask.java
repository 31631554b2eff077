/*
 * Uploads the contact list given at construction through the inherited api in call(), then hands
 * the Boolean reply to the injected UserState in onSuccess. userState must be injected before
 * onSuccess runs, because saveUploadResult dereferences it.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Contact;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

/**
 * Sends the contact list to the API, and the Boolean answer goes to UserState.setContactsUploaded.
 */
public class CheckContactsTask extends RequestTask<Boolean> {
    @Inject  UserState userState;
    private List<Contact> contacts;

    public CheckContactsTask(int requestId, List<Contact> contacts) {
        super(requestId);
        this.contacts = contacts;
    }

    public Boolean uploadContacts() throws ApiException {
        return api.uploadContacts(contacts);
    }

    public void saveUploadResult(Boolean result) {
        // Unboxing means a null result from the API throws NullPointerException here instead of
        // recording false.
        userState.setContactsUploaded(result.booleanValue());
    }

    @Override
    public void onSuccess(Boolean result) {
        saveUploadResult(result);
    }

    @Override
    public Boolean call() throws ApiException {
        return uploadContacts();
    }
}
