package com.elvifen.client.entity;

/**
 * Fields every response carries: status "1" means success, msg is the server's message.
 */
public class CommonBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
