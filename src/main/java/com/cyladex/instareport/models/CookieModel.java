/*
 * Plain data holder with public fields and no logic. Any field stays null until code sets it, and
 * nothing here keeps the fields consistent with one another.
 */
package com.cyladex.instareport.models;

/**
 * One account's session cookie. finalCookie lists each cookie with its expiry, domain and path,
 * simpleCookie is the "name=value;" header form, gui the csrftoken value. name and value are
 * filled when a stored Cookie list is read back as CookieModel.
 */
public class CookieModel {
    public String finalCookie;
    public String simpleCookie;
    public String gui;
    public String userId;
    public String name;
    public String value;
}
