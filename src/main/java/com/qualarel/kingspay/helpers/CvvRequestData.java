/*
 * A RequestTypeProvider that always reports RequestType.CVV_REQUEST and carries no other data.
 */
package com.qualarel.kingspay.helpers;

public final class CvvRequestData implements RequestTypeProvider {
    @Override
    public RequestType getRequestType() {
        return RequestType.CVV_REQUEST;
    }
}
