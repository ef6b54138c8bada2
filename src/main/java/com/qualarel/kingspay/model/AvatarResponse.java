/*
 * Gson-mapped holder for an avatar's "url" field. The value is null when the JSON omits it.
 */
package com.qualarel.kingspay.model;

import com.google.gson.annotations.SerializedName;

public final class AvatarResponse {

  @SerializedName("url")
  private String url;

  public final String getUrl() {
    return this.url;
  }
}
