/*
 * Shares one Gson instance, created when the class loads, through getGson.
 */
package com.qualarel.kingspay.model;

import com.google.gson.Gson;

public final class GsonHolder {

  private static final Gson gson = new Gson();


  public static final Gson getGson() {
    return gson;
  }

}
