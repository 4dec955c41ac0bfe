/*
 * Field names match the response's snake_case keys because Gson maps them by name; logged_in_user
 * stays null when the key is absent.
 */
package com.cyladex.instareport.models;

/**
 * Login response, read with Gson; only the logged-in user is kept.
 */
public class PrivateLoginModel {
    public LoggedInUser logged_in_user;

    public static class LoggedInUser {
        public long pk;
        public String username;
        public String full_name;
        public String profile_pic_url;
    }
}
