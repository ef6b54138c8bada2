/*
 * A lite protobuf error message with an enum code (field 1) and a string message (field 2), built
 * on GeneratedMessageLite. The nested Code enum maps wire numbers 0 to 3 to constants. Its
 * forNumber is the single lookup that the value map and the range verifier both delegate to, so a
 * number outside 0 to 3 gives null, or false from isInRange. dynamicMethod serves runtime requests
 * and describes the fields as bitField0_, code_ with its verifier, and message_. The static block
 * must set DEFAULT_INSTANCE before parser() or the Builder use it.
 */
package com.qualarel.user.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UndoReshareAsSuperuserPostError extends
        GeneratedMessageLite<UndoReshareAsSuperuserPostError, UndoReshareAsSuperuserPostError.Builder> implements
        UndoReshareAsSuperuserPostErrorOrBuilder {
    /**
     * Volatile, so a parser published under the lock in GET_PARSER is seen complete by readers
     * that do not lock.
     */
    private static volatile Parser<UndoReshareAsSuperuserPostError> PARSER;

    private UndoReshareAsSuperuserPostError() {
        // The message text starts empty rather than null; code_ keeps the int default 0, which
        // forNumber maps to UNKNOWN.
        message_ = "";
    }

    /**
     * Protobuf enum {@code UndoReshareAsSuperuserPostError.Code}
     */
    public enum Code
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>POST_NOT_FOUND = 1;</code>
         */
        POST_NOT_FOUND(1),
        /**
         * <code>SUPERUSER_NOT_FOUND = 2;</code>
         */
        SUPERUSER_NOT_FOUND(2),
        /**
         * <code>YOU_ARE_NOT_ADMIN_OF_THIS_SUPERUSER = 3;</code>
         */
        YOU_ARE_NOT_ADMIN_OF_THIS_SUPERUSER(3),
        /**
         * The semicolon ends the list of constants so the fields and methods below can follow.
         */
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>POST_NOT_FOUND = 1;</code>
         */
        public static final int POST_NOT_FOUND_VALUE = 1;
        /**
         * <code>SUPERUSER_NOT_FOUND = 2;</code>
         */
        public static final int SUPERUSER_NOT_FOUND_VALUE = 2;
        /**
         * <code>YOU_ARE_NOT_ADMIN_OF_THIS_SUPERUSER = 3;</code>
         */
        public static final int YOU_ARE_NOT_ADMIN_OF_THIS_SUPERUSER_VALUE = 3;


        @Override
        public final int getNumber() {
            // The wire number given to the constructor, for example 3 for
            // YOU_ARE_NOT_ADMIN_OF_THIS_SUPERUSER.
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Code valueOf(int value) {
            // Kept only as a deprecated alias; the result is exactly that of forNumber, including
            // null for unknown numbers.
            return forNumber(value);
        }

        /**
         * A switch over the known numbers; for example, forNumber(2) gives SUPERUSER_NOT_FOUND and
         * forNumber(4) or forNumber(-1) gives null. Callers must handle null.
         */
        public static Code forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return POST_NOT_FOUND;
                case 2:
                    return SUPERUSER_NOT_FOUND;
                case 3:
                    return YOU_ARE_NOT_ADMIN_OF_THIS_SUPERUSER;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Code>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * A single shared map whose lookup is just forNumber, so the map and the enum can never
         * disagree.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Code> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Code>() {
                    @Override
                    public Code findValueByNumber(int number) {
                        return Code.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            // Returns one shared verifier rather than building a new one each time.
            return Code.ValidatorVerifier.INSTANCE;
        }

        private static final class ValidatorVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new Code.ValidatorVerifier();

            @Override
            public boolean isInRange(int number) {
                // Defined through forNumber, so the range is exactly the listed constants:
                // isInRange(3) is true and isInRange(4) is false. A new constant must be added to
                // the switch to count as valid.
                return Code.forNumber(number) != null;
            }
        }

        private final int value;

        private Code(int value) {
            this.value = value;
        }
    }

    /**
     * Field numbers must match the ones used on the wire: code is 1 and message is 2.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    private int bitField0_;
    /**
     * Holds the raw wire number, not a Code, so numbers with no constant can still be stored;
     * forNumber turns it back into an enum value.
     */
    private int code_;

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;

    public static Parser<UndoReshareAsSuperuserPostError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
                             Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UndoReshareAsSuperuserPostError();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Field names are resolved reflectively by the protobuf runtime.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "code_",
                        Code.internalGetVerifier(),
                        "message_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UndoReshareAsSuperuserPostError> parser = PARSER;
                if (parser == null) {
                    synchronized (UndoReshareAsSuperuserPostError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UndoReshareAsSuperuserPostError>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, because neither field has to be set for the message to count as
                // initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final UndoReshareAsSuperuserPostError DEFAULT_INSTANCE;

    static {
        // Registered by class at load time; the parser and every Builder start from this default.
        UndoReshareAsSuperuserPostError defaultInstance = new UndoReshareAsSuperuserPostError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UndoReshareAsSuperuserPostError.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UndoReshareAsSuperuserPostError, UndoReshareAsSuperuserPostError.Builder> implements
            UndoReshareAsSuperuserPostErrorOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
