package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$ConnectFacebookRequest extends GeneratedMessageLite<Authentication$ConnectFacebookRequest, Authentication$ConnectFacebookRequest.ConnectFacebookRequestBuilder> implements AuthenticationExtraOrBuilderC {
    private static final Authentication$ConnectFacebookRequest DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$ConnectFacebookRequest> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";

    public static final class ConnectFacebookRequestBuilder extends GeneratedMessageLite.Builder<Authentication$ConnectFacebookRequest, Authentication$ConnectFacebookRequest.ConnectFacebookRequestBuilder> implements AuthenticationExtraOrBuilderC {
        private ConnectFacebookRequestBuilder() {
            super(Authentication$ConnectFacebookRequest.DEFAULT_INSTANCE);
        }
    }

    private Authentication$ConnectFacebookRequest() {
    }

    public static Parser<Authentication$ConnectFacebookRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$ConnectFacebookRequest();
            case NEW_BUILDER:
                return new ConnectFacebookRequestBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Authentication$ConnectFacebookRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$ConnectFacebookRequest.class) {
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
        Authentication$ConnectFacebookRequest defaultInstance = new Authentication$ConnectFacebookRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$ConnectFacebookRequest.class, defaultInstance);
    }
}
