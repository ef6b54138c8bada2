/*
 * Gson-mapped fee amount with equality, hashing and toString based on that single long.
 */
package com.qualarel.kingspay.model;

import com.google.gson.annotations.SerializedName;

public final class FeeResponse {

  /**
   * A primitive long, so a missing "fee" key leaves 0 rather than null.
   */
  @SerializedName("fee")
  private long fee;

  public final long getFee() {
    return this.fee;
  }

  @Override
  public boolean equals(Object obj) {
    // Null and other types fail instanceof, so they give false. The same reference gives true.
    if (this != obj) {
      return (obj instanceof FeeResponse) && this.fee == ((FeeResponse) obj).fee;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.fee);
  }

  @Override
  public String toString() {
    return "FeeResponse(fee=" + this.fee + ')';
  }
}
