/*
 * Plain holder for the logged-in user's customer_id, token, name and account, all strings. Gson
 * fills it from LoginInterfaceBean's data, and the same field names serve as the JSON keys when it
 * is stored.
 */
package com.elvifen.client.entity;

/**
 * The logged-in user, also saved as JSON under Key.KEY_USER.
 */
public class UserInfo {

    private String customer_id;
    private String token;
    private String name;
    private String account;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
