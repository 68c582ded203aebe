/*
 * Holds the app's custom permission string for receiving messages.
 */
package com.privavel.qxehome.app;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "com.privavel.qxehome.permission.RECEIVE_MSG";
    }
}
