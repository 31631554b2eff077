/*
 * Hands out a new CloudApiImpl as the ApiService on each call.
 */
package com.sellatec.max.app.api;

/**
 * 获取接口实例
 */
public class ApiFactory {

    public static ApiService getApi() {
        return new CloudApiImpl();
    }

}
