/*
 * Maps each VerificationType ordinal to a switch case number, EMAIL to 1 and PHONE_NUMBER to 2,
 * filled once at class load.
 */
package com.qualarel.kingspay.view.intro.login;

public final class VerificationTypeSwitchMap {
    /**
     * Sized from values(), so a newly added constant maps to 0 until a line assigns it.
     */
    public static final int[] $SwitchMap$com$qualarel$kingspay$view$intro$login$VerificationType = new int[VerificationType.values().length];

    static {
        $SwitchMap$com$qualarel$kingspay$view$intro$login$VerificationType[VerificationType.EMAIL.ordinal()] = 1;
        $SwitchMap$com$qualarel$kingspay$view$intro$login$VerificationType[VerificationType.PHONE_NUMBER.ordinal()] = 2;
    }
}
