package com.qualarel.kingspay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped wrapper around the "banks" JSON array. getBanks returns null if that key is absent.
 */
public final class BanksResponse {

  @SerializedName(value = "banks")
  private List<Bank> banks;

  public final List<Bank> getBanks() {
    return this.banks;
  }
}
