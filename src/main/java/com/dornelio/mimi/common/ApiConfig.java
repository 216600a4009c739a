/*
 * Holds the single base URL constant for the remote API.
 */
package com.dornelio.mimi.common;

public class ApiConfig {

    public static final String baseUrl = "https://api.example";
}
