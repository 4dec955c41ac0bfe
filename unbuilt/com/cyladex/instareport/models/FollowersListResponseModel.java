/*
 * Maps one page of a followers-list JSON response by Gson field names: the user list, a cursor for
 * the next page, the page size and the status.
 */
package com.cyladex.instareport.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

public class FollowersListResponseModel extends JSONObject {
    @SerializedName("users")
    public List<OtherUserModel> users;

    @SerializedName("next_max_id")
    public String nextMaxId;

    @SerializedName("page_size")
    public int pageSize;

    @SerializedName("status")
    public String status;
}
