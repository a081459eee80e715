/*
 * Gson model for the login reply, with its data parsed as a UserInfo.
 */
package com.elvifen.client.entity;

public class LoginInterfaceBean extends CommonBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
