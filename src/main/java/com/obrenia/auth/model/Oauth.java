package com.obrenia.auth.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Outer class of the OAuth messages: the token request of both grants, the token that the
 * sign-in server issues, and its error.
 */
public final class Oauth {
  private Oauth() {}

  public interface TokenRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string client_id = 1;</code>
     * @return The clientId.
     */
    String getClientId();

    /**
     * <code>.oauth.TokenRequest.GrantType grant_type = 2;</code>
     * @return The grantType.
     */
    TokenRequest.GrantType getGrantType();

    /**
     * <code>string code = 3;</code>
     * @return The code.
     */
    String getCode();

    /**
     * <code>string refresh_token = 4;</code>
     * @return The refreshToken.
     */
    String getRefreshToken();
  }
  /**
   * A code is exchanged for a token with grant CODE; a stored refresh token is exchanged for a
   * new one with grant REFRESH_TOKEN.
   */
  public static final class TokenRequest extends
      GeneratedMessageLite<
          TokenRequest, TokenRequest.Builder> implements
      TokenRequestOrBuilder {
    private TokenRequest() {
      clientId_ = "";
      code_ = "";
      refreshToken_ = "";
    }
    public enum GrantType
        implements Internal.EnumLite {
      /**
       * <code>CODE = 0;</code>
       */
      CODE(0),
      /**
       * <code>REFRESH_TOKEN = 1;</code>
       */
      REFRESH_TOKEN(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>CODE = 0;</code>
       */
      public static final int CODE_VALUE = 0;
      /**
       * <code>REFRESH_TOKEN = 1;</code>
       */
      public static final int REFRESH_TOKEN_VALUE = 1;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static GrantType valueOf(int value) {
        return forNumber(value);
      }

      public static GrantType forNumber(int value) {
        switch (value) {
          case 0: return CODE;
          case 1: return REFRESH_TOKEN;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<GrantType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          GrantType> internalValueMap =
            new Internal.EnumLiteMap<GrantType>() {
              @Override
              public GrantType findValueByNumber(int number) {
                return GrantType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return GrantTypeVerifier.INSTANCE;
      }

      private static final class GrantTypeVerifier implements
           Internal.EnumVerifier {
              static final Internal.EnumVerifier           INSTANCE = new GrantTypeVerifier();
              @Override
              public boolean isInRange(int number) {
                return GrantType.forNumber(number) != null;
              }
            };

      private final int value;

      private GrantType(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:oauth.TokenRequest.GrantType)
    }

    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private String clientId_;
    /**
     * <code>string client_id = 1;</code>
     * @return The clientId.
     */
    @Override
    public String getClientId() {
      return clientId_;
    }
    /**
     * <code>string client_id = 1;</code>
     * @param value The clientId to set.
     */
    private void setClientId(
        String value) {
      value.getClass();
  
      clientId_ = value;
    }

    public static final int GRANT_TYPE_FIELD_NUMBER = 2;
    private int grantType_;
    /**
     * <code>.oauth.TokenRequest.GrantType grant_type = 2;</code>
     * @return The grantType.
     */
    @Override
    public GrantType getGrantType() {
      GrantType result = GrantType.forNumber(grantType_);
      return result == null ? GrantType.UNRECOGNIZED : result;
    }
    /**
     * <code>.oauth.TokenRequest.GrantType grant_type = 2;</code>
     * @param value The grantType to set.
     */
    private void setGrantType(GrantType value) {
      grantType_ = value.getNumber();
  
    }

    public static final int CODE_FIELD_NUMBER = 3;
    private String code_;
    /**
     * <code>string code = 3;</code>
     * @return The code.
     */
    @Override
    public String getCode() {
      return code_;
    }
    /**
     * <code>string code = 3;</code>
     * @param value The code to set.
     */
    private void setCode(
        String value) {
      value.getClass();
  
      code_ = value;
    }

    public static final int REFRESH_TOKEN_FIELD_NUMBER = 4;
    private String refreshToken_;
    /**
     * <code>string refresh_token = 4;</code>
     * @return The refreshToken.
     */
    @Override
    public String getRefreshToken() {
      return refreshToken_;
    }
    /**
     * <code>string refresh_token = 4;</code>
     * @param value The refreshToken to set.
     */
    private void setRefreshToken(
        String value) {
      value.getClass();
  
      refreshToken_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TokenRequest, Builder> implements
        TokenRequestOrBuilder {
      // Construct using Oauth.TokenRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string client_id = 1;</code>
       * @return The clientId.
       */
      @Override
      public String getClientId() {
        return instance.getClientId();
      }
      /**
       * <code>string client_id = 1;</code>
       * @param value The clientId to set.
       * @return This builder for chaining.
       */
      public Builder setClientId(
          String value) {
        copyOnWrite();
        instance.setClientId(value);
        return this;
      }

      /**
       * <code>.oauth.TokenRequest.GrantType grant_type = 2;</code>
       * @return The grantType.
       */
      @Override
      public GrantType getGrantType() {
        return instance.getGrantType();
      }
      /**
       * <code>.oauth.TokenRequest.GrantType grant_type = 2;</code>
       * @param value The grantType to set.
       * @return This builder for chaining.
       */
      public Builder setGrantType(GrantType value) {
        copyOnWrite();
        instance.setGrantType(value);
        return this;
      }

      /**
       * <code>string code = 3;</code>
       * @return The code.
       */
      @Override
      public String getCode() {
        return instance.getCode();
      }
      /**
       * <code>string code = 3;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(
          String value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }

      /**
       * <code>string refresh_token = 4;</code>
       * @return The refreshToken.
       */
      @Override
      public String getRefreshToken() {
        return instance.getRefreshToken();
      }
      /**
       * <code>string refresh_token = 4;</code>
       * @param value The refreshToken to set.
       * @return This builder for chaining.
       */
      public Builder setRefreshToken(
          String value) {
        copyOnWrite();
        instance.setRefreshToken(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:oauth.TokenRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TokenRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "clientId_",
              "grantType_",
              "code_",
              "refreshToken_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\f" +
                "\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TokenRequest> parser = PARSER;
          if (parser == null) {
            synchronized (TokenRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TokenRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:oauth.TokenRequest)
    private static final TokenRequest DEFAULT_INSTANCE;
    static {
      TokenRequest defaultInstance = new TokenRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TokenRequest.class, defaultInstance);
    }

    public static TokenRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TokenRequest> PARSER;

    public static Parser<TokenRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TokenResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string access_token = 1;</code>
     * @return The accessToken.
     */
    String getAccessToken();

    /**
     * <code>string refresh_token = 2;</code>
     * @return The refreshToken.
     */
    String getRefreshToken();

    /**
     * <code>int64 expires_in = 3;</code>
     * @return The expiresIn.
     */
    long getExpiresIn();
  }
  /**
   * The issued token pair. expires_in is the lifetime of the access token counted from the
   * moment it is received (UserPreferences2 adds it to the save time in milliseconds).
   */
  public static final class TokenResponse extends
      GeneratedMessageLite<
          TokenResponse, TokenResponse.Builder> implements
      TokenResponseOrBuilder {
    private TokenResponse() {
      accessToken_ = "";
      refreshToken_ = "";
    }
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private String accessToken_;
    /**
     * <code>string access_token = 1;</code>
     * @return The accessToken.
     */
    @Override
    public String getAccessToken() {
      return accessToken_;
    }
    /**
     * <code>string access_token = 1;</code>
     * @param value The accessToken to set.
     */
    private void setAccessToken(
        String value) {
      value.getClass();
  
      accessToken_ = value;
    }

    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private String refreshToken_;
    /**
     * <code>string refresh_token = 2;</code>
     * @return The refreshToken.
     */
    @Override
    public String getRefreshToken() {
      return refreshToken_;
    }
    /**
     * <code>string refresh_token = 2;</code>
     * @param value The refreshToken to set.
     */
    private void setRefreshToken(
        String value) {
      value.getClass();
  
      refreshToken_ = value;
    }

    public static final int EXPIRES_IN_FIELD_NUMBER = 3;
    private long expiresIn_;
    /**
     * <code>int64 expires_in = 3;</code>
     * @return The expiresIn.
     */
    @Override
    public long getExpiresIn() {
      return expiresIn_;
    }
    /**
     * <code>int64 expires_in = 3;</code>
     * @param value The expiresIn to set.
     */
    private void setExpiresIn(long value) {
      
      expiresIn_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TokenResponse, Builder> implements
        TokenResponseOrBuilder {
      // Construct using Oauth.TokenResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string access_token = 1;</code>
       * @return The accessToken.
       */
      @Override
      public String getAccessToken() {
        return instance.getAccessToken();
      }
      /**
       * <code>string access_token = 1;</code>
       * @param value The accessToken to set.
       * @return This builder for chaining.
       */
      public Builder setAccessToken(
          String value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
      }

      /**
       * <code>string refresh_token = 2;</code>
       * @return The refreshToken.
       */
      @Override
      public String getRefreshToken() {
        return instance.getRefreshToken();
      }
      /**
       * <code>string refresh_token = 2;</code>
       * @param value The refreshToken to set.
       * @return This builder for chaining.
       */
      public Builder setRefreshToken(
          String value) {
        copyOnWrite();
        instance.setRefreshToken(value);
        return this;
      }

      /**
       * <code>int64 expires_in = 3;</code>
       * @return The expiresIn.
       */
      @Override
      public long getExpiresIn() {
        return instance.getExpiresIn();
      }
      /**
       * <code>int64 expires_in = 3;</code>
       * @param value The expiresIn to set.
       * @return This builder for chaining.
       */
      public Builder setExpiresIn(long value) {
        copyOnWrite();
        instance.setExpiresIn(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:oauth.TokenResponse)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TokenResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "accessToken_",
              "refreshToken_",
              "expiresIn_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TokenResponse> parser = PARSER;
          if (parser == null) {
            synchronized (TokenResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TokenResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:oauth.TokenResponse)
    private static final TokenResponse DEFAULT_INSTANCE;
    static {
      TokenResponse defaultInstance = new TokenResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TokenResponse.class, defaultInstance);
    }

    public static TokenResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TokenResponse> PARSER;

    public static Parser<TokenResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TokenErrorOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.oauth.TokenError.Code code = 1;</code>
     * @return The code.
     */
    TokenError.Code getCode();

    /**
     * <code>string user_message = 2;</code>
     * @return The userMessage.
     */
    String getUserMessage();
  }
  /**
   * Error body of a failed token request. LOGGED_OUT: the refresh token is no longer valid, the
   * user has to sign in again.
   */
  public static final class TokenError extends
      GeneratedMessageLite<
          TokenError, TokenError.Builder> implements
      TokenErrorOrBuilder {
    private TokenError() {
      userMessage_ = "";
    }
    public enum Code
        implements Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>LOGGED_OUT = 1;</code>
       */
      LOGGED_OUT(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>LOGGED_OUT = 1;</code>
       */
      public static final int LOGGED_OUT_VALUE = 1;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Code valueOf(int value) {
        return forNumber(value);
      }

      public static Code forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return LOGGED_OUT;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Code>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          Code> internalValueMap =
            new Internal.EnumLiteMap<Code>() {
              @Override
              public Code findValueByNumber(int number) {
                return Code.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return CodeVerifier.INSTANCE;
      }

      private static final class CodeVerifier implements
           Internal.EnumVerifier {
              static final Internal.EnumVerifier           INSTANCE = new CodeVerifier();
              @Override
              public boolean isInRange(int number) {
                return Code.forNumber(number) != null;
              }
            };

      private final int value;

      private Code(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:oauth.TokenError.Code)
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * <code>.oauth.TokenError.Code code = 1;</code>
     * @return The code.
     */
    @Override
    public Code getCode() {
      Code result = Code.forNumber(code_);
      return result == null ? Code.UNRECOGNIZED : result;
    }
    /**
     * <code>.oauth.TokenError.Code code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(Code value) {
      code_ = value.getNumber();
  
    }

    public static final int USER_MESSAGE_FIELD_NUMBER = 2;
    private String userMessage_;
    /**
     * <code>string user_message = 2;</code>
     * @return The userMessage.
     */
    @Override
    public String getUserMessage() {
      return userMessage_;
    }
    /**
     * <code>string user_message = 2;</code>
     * @param value The userMessage to set.
     */
    private void setUserMessage(
        String value) {
      value.getClass();
  
      userMessage_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TokenError, Builder> implements
        TokenErrorOrBuilder {
      // Construct using Oauth.TokenError.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.oauth.TokenError.Code code = 1;</code>
       * @return The code.
       */
      @Override
      public Code getCode() {
        return instance.getCode();
      }
      /**
       * <code>.oauth.TokenError.Code code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(Code value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }

      /**
       * <code>string user_message = 2;</code>
       * @return The userMessage.
       */
      @Override
      public String getUserMessage() {
        return instance.getUserMessage();
      }
      /**
       * <code>string user_message = 2;</code>
       * @param value The userMessage to set.
       * @return This builder for chaining.
       */
      public Builder setUserMessage(
          String value) {
        copyOnWrite();
        instance.setUserMessage(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:oauth.TokenError)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TokenError();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "code_",
              "userMessage_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TokenError> parser = PARSER;
          if (parser == null) {
            synchronized (TokenError.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TokenError>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:oauth.TokenError)
    private static final TokenError DEFAULT_INSTANCE;
    static {
      TokenError defaultInstance = new TokenError();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TokenError.class, defaultInstance);
    }

    public static TokenError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TokenError> PARSER;

    public static Parser<TokenError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
