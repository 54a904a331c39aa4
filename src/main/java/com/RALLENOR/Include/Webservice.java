package com.RALLENOR.Include;

/**
 * Addresses of the app's web service. The base is the system property "webservice.base"; by
 * default it is this machine, where the replacement from stubs/ listens.
 */
public class Webservice {
    public static final String Base = System.getProperty("webservice.base", "http://127.0.0.1:8080/");
    public static final String SubCategory = Base + "SubCategory";
    public static final String Quote = Base + "Quote";
}
