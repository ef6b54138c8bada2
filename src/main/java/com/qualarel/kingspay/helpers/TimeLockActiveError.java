/*
 * AppError carrying one long lockTime, with value semantics so two errors with the same lockTime
 * compare equal.
 */
package com.qualarel.kingspay.helpers;

import com.obrenia.errorhandler.AppError;

public final class TimeLockActiveError implements AppError {
    private final long lockTime;

    public final long getLockTime() {
        return this.lockTime;
    }

    public TimeLockActiveError(long lockTime) {
        this.lockTime = lockTime;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise a null or other type fails the instanceof
        // test and gives false.
        if (this != obj) {
            return (obj instanceof TimeLockActiveError) && this.lockTime == ((TimeLockActiveError) obj).lockTime;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode agrees with equals, since both use only lockTime.
        return Long.hashCode(this.lockTime);
    }

    @Override
    public String toString() {
        return "TimeLockActiveError(lockTime=" + this.lockTime + ')';
    }
}
