/*
 * A lite protobuf message with no fields, built on GeneratedMessageLite. The runtime reaches it
 * only through dynamicMethod, which returns new instances, builders, the registered default
 * instance and a parser created once and shared. Because there are no fields, the field array is
 * null and the initialized answer is always 1. DEFAULT_INSTANCE is filled in the static block,
 * which both parser() and the Builder constructor rely on.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UnPinSuperuserPostRequest extends
        GeneratedMessageLite<UnPinSuperuserPostRequest, UnPinSuperuserPostRequest.Builder> implements
        UnPinSuperuserPostRequestOrBuilder {
    /**
     * Volatile, so a parser stored under the lock is visible in full to threads that read without
     * it.
     */
    private static volatile Parser<UnPinSuperuserPostRequest> PARSER;

    private UnPinSuperuserPostRequest() {
    }

    public static Parser<UnPinSuperuserPostRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnPinSuperuserPostRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Null, as there are no fields to name.
                Object[] objects = null;
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UnPinSuperuserPostRequest> parser = PARSER;
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // re-reading under it keeps concurrent first callers on one instance.
                if (parser == null) {
                    synchronized (UnPinSuperuserPostRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UnPinSuperuserPostRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1; with no fields, the initialized check cannot fail.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing to store, because the answer above is constant.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final UnPinSuperuserPostRequest DEFAULT_INSTANCE;

    static {
        // Registered by class so the runtime can find this default without a reference to it.
        UnPinSuperuserPostRequest defaultInstance = new UnPinSuperuserPostRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UnPinSuperuserPostRequest.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UnPinSuperuserPostRequest, UnPinSuperuserPostRequest.Builder> implements
            UnPinSuperuserPostRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
