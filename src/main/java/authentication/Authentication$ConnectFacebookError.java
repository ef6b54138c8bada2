package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$ConnectFacebookError extends GeneratedMessageLite<Authentication$ConnectFacebookError, Authentication$ConnectFacebookError.ConnectFacebookErrorBuilder> implements AuthenticationExtraOrBuilderB {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Authentication$ConnectFacebookError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<Authentication$ConnectFacebookError> PARSER;
    private int code_;
    private String message_ = "";

    public static final class ConnectFacebookErrorBuilder extends GeneratedMessageLite.Builder<Authentication$ConnectFacebookError, Authentication$ConnectFacebookError.ConnectFacebookErrorBuilder> implements AuthenticationExtraOrBuilderB {
        private ConnectFacebookErrorBuilder() {
            super(Authentication$ConnectFacebookError.DEFAULT_INSTANCE);
        }
    }

    private Authentication$ConnectFacebookError() {
    }

    public static Parser<Authentication$ConnectFacebookError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$ConnectFacebookError();
            case NEW_BUILDER:
                return new ConnectFacebookErrorBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"code_", "message_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Authentication$ConnectFacebookError> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$ConnectFacebookError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Authentication$ConnectFacebookError defaultInstance = new Authentication$ConnectFacebookError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$ConnectFacebookError.class, defaultInstance);
    }
}
