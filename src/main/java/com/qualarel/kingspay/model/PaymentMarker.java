package com.qualarel.kingspay.model;

/**
 * Marker interface with no members.
 */
public interface PaymentMarker {
}
