/*
 * A field-less lite protobuf message built on GeneratedMessageLite. The runtime calls
 * dynamicMethod for everything it needs: new instances, builders, the default instance and a
 * single parser created lazily under a class lock. With nothing to describe, the field array is
 * null and the initialized check always returns 1. The static block must assign DEFAULT_INSTANCE
 * first, since parser() and the Builder both read it.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UndoReshareAsSuperuserPostResponse extends
        GeneratedMessageLite<UndoReshareAsSuperuserPostResponse, UndoReshareAsSuperuserPostResponse.Builder> implements
        UndoReshareAsSuperuserPostResponseOrBuilder {
    /**
     * Volatile, to make the double-checked publication in GET_PARSER visible to threads reading
     * without a lock.
     */
    private static volatile Parser<UndoReshareAsSuperuserPostResponse> PARSER;

    private UndoReshareAsSuperuserPostResponse() {
    }

    public static Parser<UndoReshareAsSuperuserPostResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UndoReshareAsSuperuserPostResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Null, because the message declares no fields.
                Object[] objects = null;
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UndoReshareAsSuperuserPostResponse> parser = PARSER;
                // The lock is entered only while no parser exists yet, and the second read inside
                // it keeps concurrent first calls from making two.
                if (parser == null) {
                    synchronized (UndoReshareAsSuperuserPostResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UndoReshareAsSuperuserPostResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Constant 1, because a message with no fields cannot lack one.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is kept, since the answer above is fixed.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final UndoReshareAsSuperuserPostResponse DEFAULT_INSTANCE;

    static {
        // Created through the private constructor and registered by class, so this one instance is
        // the default for all parsing and building.
        UndoReshareAsSuperuserPostResponse defaultInstance = new UndoReshareAsSuperuserPostResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UndoReshareAsSuperuserPostResponse.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UndoReshareAsSuperuserPostResponse, UndoReshareAsSuperuserPostResponse.Builder> implements
            UndoReshareAsSuperuserPostResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
