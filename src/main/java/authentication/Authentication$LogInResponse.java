package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.obrenia.auth.model.Oauth$TokenResponse;

public final class Authentication$LogInResponse extends GeneratedMessageLite<Authentication$LogInResponse, Authentication$LogInResponse.LogInResponseBuilder> implements AuthenticationExtraOrBuilderH {
    private static final Authentication$LogInResponse DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$LogInResponse> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private Oauth$TokenResponse token_;

    public static final class LogInResponseBuilder extends GeneratedMessageLite.Builder<Authentication$LogInResponse, Authentication$LogInResponse.LogInResponseBuilder> implements AuthenticationExtraOrBuilderH {
        private LogInResponseBuilder() {
            super(Authentication$LogInResponse.DEFAULT_INSTANCE);
        }
    }

    private Authentication$LogInResponse() {
    }

    public static Parser<Authentication$LogInResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public Oauth$TokenResponse getToken() {
        Oauth$TokenResponse response = this.token_;
        return response == null ? Oauth$TokenResponse.getDefaultInstance() : response;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$LogInResponse();
            case NEW_BUILDER:
                return new LogInResponseBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Authentication$LogInResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$LogInResponse.class) {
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
        Authentication$LogInResponse defaultInstance = new Authentication$LogInResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$LogInResponse.class, defaultInstance);
    }
}
