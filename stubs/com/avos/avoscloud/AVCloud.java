package com.avos.avoscloud;

import java.util.Map;

/**
 * Stand-in for the cloud SDK's AVCloud: calls the cloud functions defined on the in-process
 * server (CloudServer.define). A name with no function answers code 1, as the server does.
 */
public class AVCloud {

    /**
     * Accepted: the in-process server has one environment for staging and production.
     */
    public static void setProductionMode(boolean productionMode) {
    }

    public static <T> T callFunction(String name, Map<String, ?> params) throws AVException {
        return (T) CloudServer.get().call(name, params);
    }
}
