/*
 * Lookup tables that turn login, phone verification and sign-up result enum constants into small
 * case numbers, so a switch can branch on an int. Each array is indexed by a constant's ordinal()
 * and is sized to that enum's values().length, so every ordinal is in range. The static block
 * fills the tables once, when the class first loads. Any constant not assigned below keeps the
 * array default of 0, which matches no numbered case and so falls through to a switch's default
 * branch.
 */
package com.qualarel.kingspay.dao;

import authentication.Authentication;
import com.obrenia.profile.model.ProfileOuterClass;

// Ordinal lookup tables for switches over login, sign-up and phone verification results.
public final class ErrorSwitchMaps {
  /**
   * This table is created at its declaration, while the other three are assigned inside the static
   * block, so each of those must be given its array there before any entries are written into it.
   */
  public static final int[] $SwitchMap$authentication$Authentication$LogInError$ErrorCode = new int[Authentication.LogInError.ErrorCode.values().length];
  public static final int[] $SwitchMap$com$newmedia$profile$model$ProfileOuterClass$VerifyPhoneError$ErrorCode;
  public static final int[] $SwitchMap$authentication$Authentication$SignUpError$ErrorCode;
  public static final int[] $SwitchMap$authentication$Authentication$SignUpResponse$ResponseCase;

  static {
    // The login codes get 1 through 5 in the order listed. For example, UNCONFIRMED_USER reads
    // back 4 at index UNCONFIRMED_USER.ordinal(), and any login code not listed here reads 0.
    $SwitchMap$authentication$Authentication$LogInError$ErrorCode[Authentication.LogInError.ErrorCode.UNKNOWN.ordinal()] = 1;
    $SwitchMap$authentication$Authentication$LogInError$ErrorCode[Authentication.LogInError.ErrorCode.UNAVAILABLE_SCOPE_REQUESTED.ordinal()] = 2;
    $SwitchMap$authentication$Authentication$LogInError$ErrorCode[Authentication.LogInError.ErrorCode.UNRECOGNIZED.ordinal()] = 3;
    $SwitchMap$authentication$Authentication$LogInError$ErrorCode[Authentication.LogInError.ErrorCode.UNCONFIRMED_USER.ordinal()] = 4;
    $SwitchMap$authentication$Authentication$LogInError$ErrorCode[Authentication.LogInError.ErrorCode.INVALID_QUICK_MAIL_VERIFICATION_TOKEN.ordinal()] = 5;
    $SwitchMap$com$newmedia$profile$model$ProfileOuterClass$VerifyPhoneError$ErrorCode = new int[ProfileOuterClass.VerifyPhoneError.ErrorCode.values().length];
    $SwitchMap$com$newmedia$profile$model$ProfileOuterClass$VerifyPhoneError$ErrorCode[ProfileOuterClass.VerifyPhoneError.ErrorCode.UNKNOWN.ordinal()] = 1;
    $SwitchMap$com$newmedia$profile$model$ProfileOuterClass$VerifyPhoneError$ErrorCode[ProfileOuterClass.VerifyPhoneError.ErrorCode.INVALID_FORMAT.ordinal()] = 2;
    $SwitchMap$com$newmedia$profile$model$ProfileOuterClass$VerifyPhoneError$ErrorCode[ProfileOuterClass.VerifyPhoneError.ErrorCode.NUMBER_TAKEN.ordinal()] = 3;
    $SwitchMap$com$newmedia$profile$model$ProfileOuterClass$VerifyPhoneError$ErrorCode[ProfileOuterClass.VerifyPhoneError.ErrorCode.UNRECOGNIZED.ordinal()] = 4;
    $SwitchMap$authentication$Authentication$SignUpError$ErrorCode = new int[Authentication.SignUpError.ErrorCode.values().length];
    // Only VALIDATION_FAILED is numbered for sign-up errors, so every other sign-up error code
    // reads 0 and takes the default path.
    $SwitchMap$authentication$Authentication$SignUpError$ErrorCode[Authentication.SignUpError.ErrorCode.VALIDATION_FAILED.ordinal()] = 1;
    $SwitchMap$authentication$Authentication$SignUpResponse$ResponseCase = new int[Authentication.SignUpResponse.ResponseCase.values().length];
    $SwitchMap$authentication$Authentication$SignUpResponse$ResponseCase[Authentication.SignUpResponse.ResponseCase.TOKEN.ordinal()] = 1;
    $SwitchMap$authentication$Authentication$SignUpResponse$ResponseCase[Authentication.SignUpResponse.ResponseCase.UNCONFIRMED.ordinal()] = 2;
    // RESPONSE_NOT_SET gets its own number, 3, so a response with no case set is handled apart
    // from TOKEN (1) and UNCONFIRMED (2) rather than falling to default.
    $SwitchMap$authentication$Authentication$SignUpResponse$ResponseCase[Authentication.SignUpResponse.ResponseCase.RESPONSE_NOT_SET.ordinal()] = 3;
  }
}
