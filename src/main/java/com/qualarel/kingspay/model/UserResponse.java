package com.qualarel.kingspay.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped user profile with name, username, user id and a nested avatar object.
 */
public final class UserResponse {

  @SerializedName(value = "name")
  private String name;
  @SerializedName("username")
  private String username;
  @SerializedName(value = "user_id")
  private String userId;
  @SerializedName(value = "avatar")
  private AvatarResponse avatar;

  /**
   * Returns null when the "avatar" object is absent. When the object is present but has no "url",
   * getUrl also gives null.
   */
  public final String getAvatarUrl() {
    AvatarResponse avatarResponse = this.avatar;
    return avatarResponse != null
        ? avatarResponse.getUrl()
        : null;
  }

  public final String getName() {
    return this.name;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final String getUsername() {
    return this.username;
  }

}
