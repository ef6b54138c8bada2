/*
 * Checked exception whose getter returns its list of missing permission strings as stored.
 */
package com.obrenia.errorhandler.error;

import java.util.List;

public final class NoPermissionsException extends Exception {

    private List<String> missingPermissions;

    public final List<String> getMissingPermissions() {
        return missingPermissions;
    }
}
