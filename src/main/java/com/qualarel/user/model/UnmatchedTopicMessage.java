/*
 * A lite protobuf message with no fields, built on GeneratedMessageLite. dynamicMethod serves the
 * runtime's requests for new instances, builders, the registered default instance and a parser
 * created on first demand and then reused. Because it has no fields, the field array is null and
 * the initialized check always returns 1. DEFAULT_INSTANCE is set in the static block before
 * parser() or the Builder constructor reads it.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code UnmatchedTopicMessage}
 */
public final class UnmatchedTopicMessage extends
        GeneratedMessageLite<UnmatchedTopicMessage, UnmatchedTopicMessage.Builder> implements
        UnmatchedTopicMessageOrBuilder {
    /**
     * Volatile, so threads that skip the lock still see a fully built parser once it is stored.
     */
    private static volatile Parser<UnmatchedTopicMessage> PARSER;

    private UnmatchedTopicMessage() {
    }

    public static Parser<UnmatchedTopicMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnmatchedTopicMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // No fields, hence no field names and a null array.
                Object[] objects = null;
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UnmatchedTopicMessage> parser = PARSER;
                // Double-checked: only the first callers take the class lock, and re-reading
                // PARSER inside it makes them share one instance.
                if (parser == null) {
                    synchronized (UnmatchedTopicMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UnmatchedTopicMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1; with no fields, nothing can make the message uninitialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // No cached state to set, since the answer above is constant.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final UnmatchedTopicMessage DEFAULT_INSTANCE;

    static {
        // Assigned once during class load and registered by class, so the runtime can locate this
        // default from the type alone.
        UnmatchedTopicMessage defaultInstance = new UnmatchedTopicMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UnmatchedTopicMessage.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UnmatchedTopicMessage, UnmatchedTopicMessage.Builder> implements
            UnmatchedTopicMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
