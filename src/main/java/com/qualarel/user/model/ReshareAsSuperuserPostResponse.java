/*
 * A field-less lite protobuf message built on GeneratedMessageLite. Its dynamicMethod is the
 * single entry point the runtime uses to get new instances, builders, the default instance and a
 * lazily created shared parser. The field description is null and the initialized check is fixed
 * at 1, because the message has nothing to set or check. The static block must set
 * DEFAULT_INSTANCE before parser() or new Builders run, since both depend on it.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ReshareAsSuperuserPostResponse extends
        GeneratedMessageLite<ReshareAsSuperuserPostResponse, ReshareAsSuperuserPostResponse.Builder> implements
        ReshareAsSuperuserPostResponseOrBuilder {
    /**
     * Marked volatile so the double-checked publication in GET_PARSER is safe for readers that do
     * not lock.
     */
    private static volatile Parser<ReshareAsSuperuserPostResponse> PARSER;

    private ReshareAsSuperuserPostResponse() {
    }

    public static Parser<ReshareAsSuperuserPostResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReshareAsSuperuserPostResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // No fields, so the runtime is given a null field array.
                Object[] objects = null;
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ReshareAsSuperuserPostResponse> parser = PARSER;
                // Only the first callers reach the lock; after PARSER is set, each later call
                // returns from the unlocked read.
                if (parser == null) {
                    synchronized (ReshareAsSuperuserPostResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ReshareAsSuperuserPostResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Fixed at 1 because an empty message has no fields that could be missing; there
                // is no memoized state.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Ignored, since the answer above never changes.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final ReshareAsSuperuserPostResponse DEFAULT_INSTANCE;

    static {
        // Assigned and registered once at class load, so every parser and builder of this type
        // shares the same default.
        ReshareAsSuperuserPostResponse defaultInstance = new ReshareAsSuperuserPostResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ReshareAsSuperuserPostResponse.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ReshareAsSuperuserPostResponse, ReshareAsSuperuserPostResponse.Builder> implements
            ReshareAsSuperuserPostResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
