/*
 * A lite protobuf message with one string field: the user id, field number 1. The protobuf runtime
 * works it only through dynamicMethod, which creates blank instances and builders, returns the
 * shared default instance and makes the parser on first use. It also describes the fields by
 * naming bitField0_ and userId_ so they can be reached reflectively. The static block must run
 * first, because parser() and the Builder constructor both read DEFAULT_INSTANCE.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AddContactResponse extends
        GeneratedMessageLite<AddContactResponse, AddContactResponse.Builder> implements
        AddContactResponseOrBuilder {
    /**
     * Volatile, so a parser published inside the synchronized block in GET_PARSER is fully visible
     * to threads that read it without taking the lock.
     */
    private static volatile Parser<AddContactResponse> PARSER;

    private AddContactResponse() {
        // An unset id reads as an empty string rather than null.
        userId_ = "";
    }

    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Named first in the field description built under BUILD_MESSAGE_INFO, which is how the
     * runtime finds it by name.
     */
    private int bitField0_;
    /**
     * Starts at 2, a value SET_MEMOIZED_IS_INITIALIZED never writes (it stores only 0 or 1), so
     * the initial state stays distinct from any cached result.
     */
    private byte memoizedIsInitialized = 2;
    private String userId_;

    public static Parser<AddContactResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        // Each runtime request is one MethodToInvoke constant, and any constant not listed here
        // throws.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AddContactResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved reflectively by the protobuf runtime.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "userId_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: the unlocked read handles the usual case after the first
                // call, and the second read under the class lock stops two threads from each
                // installing their own parser.
                Parser<AddContactResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AddContactResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AddContactResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return memoizedIsInitialized;
            case SET_MEMOIZED_IS_INITIALIZED:
                // A null arg0 caches 0 and any non-null arg0 caches 1.
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final AddContactResponse DEFAULT_INSTANCE;

    static {
        // Built through the private constructor and registered with GeneratedMessageLite, so the
        // runtime can look up this type's default by class.
        AddContactResponse defaultInstance = new AddContactResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AddContactResponse.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AddContactResponse, AddContactResponse.Builder> implements
            AddContactResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
