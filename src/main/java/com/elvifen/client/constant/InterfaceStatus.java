/*
 * Holds the status string that marks a successful call; RequestHandler compares against it.
 */
package com.elvifen.client.constant;

/**
 * 接口返回状态码
 */
public class InterfaceStatus {

    public static final String STATUS_SUCCESS = "1"; //api,调用成功
}
