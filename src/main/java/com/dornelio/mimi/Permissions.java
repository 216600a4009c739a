package com.dornelio.mimi;

public final class Permissions {
    public static final class MessagePermission {
        /**
         * Full permission name, prefixed with the application id com.dornelio.mimi.
         */
        public static final String JPUSH_MESSAGE = "com.dornelio.mimi.permission.JPUSH_MESSAGE";

    }
}
