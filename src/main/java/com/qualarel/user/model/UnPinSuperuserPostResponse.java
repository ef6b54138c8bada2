/*
 * A lite protobuf message with no fields, layered on GeneratedMessageLite. dynamicMethod answers
 * every runtime request: fresh instances, builders, the shared default instance and a parser built
 * on first use under a class lock. With no fields, the field array is null and the message always
 * counts as initialized. The static block sets DEFAULT_INSTANCE before parser() or the Builder,
 * both of which use it.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UnPinSuperuserPostResponse extends
        GeneratedMessageLite<UnPinSuperuserPostResponse, UnPinSuperuserPostResponse.Builder> implements
        UnPinSuperuserPostResponseOrBuilder {
    /**
     * Volatile, so threads that read it without locking see a fully built parser.
     */
    private static volatile Parser<UnPinSuperuserPostResponse> PARSER;

    private UnPinSuperuserPostResponse() {
    }

    public static Parser<UnPinSuperuserPostResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnPinSuperuserPostResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // No fields, so the runtime receives a null array in place of field names.
                Object[] objects = null;
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UnPinSuperuserPostResponse> parser = PARSER;
                // Re-checked inside the synchronized block so that two first callers cannot each
                // create and publish a parser.
                if (parser == null) {
                    synchronized (UnPinSuperuserPostResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UnPinSuperuserPostResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 unconditionally, because an empty message has nothing whose absence
                // could fail the check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Ignored, as there is no cached flag to update.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final UnPinSuperuserPostResponse DEFAULT_INSTANCE;

    static {
        // Set once at class load and registered by class, so all builders and parsers share it.
        UnPinSuperuserPostResponse defaultInstance = new UnPinSuperuserPostResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UnPinSuperuserPostResponse.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UnPinSuperuserPostResponse, UnPinSuperuserPostResponse.Builder> implements
            UnPinSuperuserPostResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
