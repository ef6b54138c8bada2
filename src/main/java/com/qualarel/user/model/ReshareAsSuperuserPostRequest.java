/*
 * A lite protobuf message type with no fields, built on GeneratedMessageLite. The runtime reaches
 * it only through dynamicMethod, which hands out fresh instances, builders, the single registered
 * default instance and a parser made lazily under a class lock. With no fields, the field list
 * given to newMessageInfo is null and the message always reports itself initialized.
 * DEFAULT_INSTANCE is set in the static block, before parser() or the Builder can read it.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ReshareAsSuperuserPostRequest extends
        GeneratedMessageLite<ReshareAsSuperuserPostRequest, ReshareAsSuperuserPostRequest.Builder> implements
        ReshareAsSuperuserPostRequestOrBuilder {
    /**
     * Volatile, so threads that skip the lock in GET_PARSER still see a fully built parser.
     */
    private static volatile Parser<ReshareAsSuperuserPostRequest> PARSER;

    private ReshareAsSuperuserPostRequest() {
    }

    public static Parser<ReshareAsSuperuserPostRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReshareAsSuperuserPostRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // No fields, so there are no field names to pass and the array is null.
                Object[] objects = null;
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ReshareAsSuperuserPostRequest> parser = PARSER;
                // Checked again under the class lock so that concurrent first calls share one
                // parser instead of each publishing its own.
                if (parser == null) {
                    synchronized (ReshareAsSuperuserPostRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ReshareAsSuperuserPostRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // With no fields, nothing can be missing, so the constant 1 is returned and
                // nothing is cached.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, which matches the constant answer above.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final ReshareAsSuperuserPostRequest DEFAULT_INSTANCE;

    static {
        // The private constructor makes this the only route to a default instance; registering it
        // lets the runtime find it by class.
        ReshareAsSuperuserPostRequest defaultInstance = new ReshareAsSuperuserPostRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ReshareAsSuperuserPostRequest.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReshareAsSuperuserPostRequest, ReshareAsSuperuserPostRequest.Builder> implements
            ReshareAsSuperuserPostRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
