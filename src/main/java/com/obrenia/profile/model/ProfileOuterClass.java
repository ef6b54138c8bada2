package com.obrenia.profile.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Outer class of the profile messages: the phone number check and its error.
 */
public final class ProfileOuterClass {
  private ProfileOuterClass() {}

  public interface VerifyPhoneRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string country_code = 1;</code>
     * @return The countryCode.
     */
    String getCountryCode();

    /**
     * <code>string phone_number = 2;</code>
     * @return The phoneNumber.
     */
    String getPhoneNumber();
  }
  /**
   * Asks whether a phone number is well formed and not yet taken by an account.
   */
  public static final class VerifyPhoneRequest extends
      GeneratedMessageLite<
          VerifyPhoneRequest, VerifyPhoneRequest.Builder> implements
      VerifyPhoneRequestOrBuilder {
    private VerifyPhoneRequest() {
      countryCode_ = "";
      phoneNumber_ = "";
    }
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    private String countryCode_;
    /**
     * <code>string country_code = 1;</code>
     * @return The countryCode.
     */
    @Override
    public String getCountryCode() {
      return countryCode_;
    }
    /**
     * <code>string country_code = 1;</code>
     * @param value The countryCode to set.
     */
    private void setCountryCode(
        String value) {
      value.getClass();
  
      countryCode_ = value;
    }

    public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
    private String phoneNumber_;
    /**
     * <code>string phone_number = 2;</code>
     * @return The phoneNumber.
     */
    @Override
    public String getPhoneNumber() {
      return phoneNumber_;
    }
    /**
     * <code>string phone_number = 2;</code>
     * @param value The phoneNumber to set.
     */
    private void setPhoneNumber(
        String value) {
      value.getClass();
  
      phoneNumber_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          VerifyPhoneRequest, Builder> implements
        VerifyPhoneRequestOrBuilder {
      // Construct using ProfileOuterClass.VerifyPhoneRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string country_code = 1;</code>
       * @return The countryCode.
       */
      @Override
      public String getCountryCode() {
        return instance.getCountryCode();
      }
      /**
       * <code>string country_code = 1;</code>
       * @param value The countryCode to set.
       * @return This builder for chaining.
       */
      public Builder setCountryCode(
          String value) {
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
      }

      /**
       * <code>string phone_number = 2;</code>
       * @return The phoneNumber.
       */
      @Override
      public String getPhoneNumber() {
        return instance.getPhoneNumber();
      }
      /**
       * <code>string phone_number = 2;</code>
       * @param value The phoneNumber to set.
       * @return This builder for chaining.
       */
      public Builder setPhoneNumber(
          String value) {
        copyOnWrite();
        instance.setPhoneNumber(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:profile.VerifyPhoneRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VerifyPhoneRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "countryCode_",
              "phoneNumber_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<VerifyPhoneRequest> parser = PARSER;
          if (parser == null) {
            synchronized (VerifyPhoneRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VerifyPhoneRequest>(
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


    // @@protoc_insertion_point(class_scope:profile.VerifyPhoneRequest)
    private static final VerifyPhoneRequest DEFAULT_INSTANCE;
    static {
      VerifyPhoneRequest defaultInstance = new VerifyPhoneRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        VerifyPhoneRequest.class, defaultInstance);
    }

    public static VerifyPhoneRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VerifyPhoneRequest> PARSER;

    public static Parser<VerifyPhoneRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface VerifyPhoneErrorOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.profile.VerifyPhoneError.ErrorCode error_code = 1;</code>
     * @return The errorCode.
     */
    VerifyPhoneError.ErrorCode getErrorCode();

    /**
     * <code>string message = 2;</code>
     * @return The message.
     */
    String getMessage();
  }
  /**
   * Error body of a failed phone number check. NUMBER_TAKEN: an account already uses the number.
   */
  public static final class VerifyPhoneError extends
      GeneratedMessageLite<
          VerifyPhoneError, VerifyPhoneError.Builder> implements
      VerifyPhoneErrorOrBuilder {
    private VerifyPhoneError() {
      message_ = "";
    }
    public enum ErrorCode
        implements Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>INVALID_FORMAT = 1;</code>
       */
      INVALID_FORMAT(1),
      /**
       * <code>NUMBER_TAKEN = 2;</code>
       */
      NUMBER_TAKEN(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>INVALID_FORMAT = 1;</code>
       */
      public static final int INVALID_FORMAT_VALUE = 1;
      /**
       * <code>NUMBER_TAKEN = 2;</code>
       */
      public static final int NUMBER_TAKEN_VALUE = 2;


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
      public static ErrorCode valueOf(int value) {
        return forNumber(value);
      }

      public static ErrorCode forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return INVALID_FORMAT;
          case 2: return NUMBER_TAKEN;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ErrorCode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ErrorCode> internalValueMap =
            new Internal.EnumLiteMap<ErrorCode>() {
              @Override
              public ErrorCode findValueByNumber(int number) {
                return ErrorCode.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return ErrorCodeVerifier.INSTANCE;
      }

      private static final class ErrorCodeVerifier implements
           Internal.EnumVerifier {
              static final Internal.EnumVerifier           INSTANCE = new ErrorCodeVerifier();
              @Override
              public boolean isInRange(int number) {
                return ErrorCode.forNumber(number) != null;
              }
            };

      private final int value;

      private ErrorCode(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:profile.VerifyPhoneError.ErrorCode)
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 1;
    private int errorCode_;
    /**
     * <code>.profile.VerifyPhoneError.ErrorCode error_code = 1;</code>
     * @return The errorCode.
     */
    @Override
    public ErrorCode getErrorCode() {
      ErrorCode result = ErrorCode.forNumber(errorCode_);
      return result == null ? ErrorCode.UNRECOGNIZED : result;
    }
    /**
     * <code>.profile.VerifyPhoneError.ErrorCode error_code = 1;</code>
     * @param value The errorCode to set.
     */
    private void setErrorCode(ErrorCode value) {
      errorCode_ = value.getNumber();
  
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    /**
     * <code>string message = 2;</code>
     * @return The message.
     */
    @Override
    public String getMessage() {
      return message_;
    }
    /**
     * <code>string message = 2;</code>
     * @param value The message to set.
     */
    private void setMessage(
        String value) {
      value.getClass();
  
      message_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          VerifyPhoneError, Builder> implements
        VerifyPhoneErrorOrBuilder {
      // Construct using ProfileOuterClass.VerifyPhoneError.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.profile.VerifyPhoneError.ErrorCode error_code = 1;</code>
       * @return The errorCode.
       */
      @Override
      public ErrorCode getErrorCode() {
        return instance.getErrorCode();
      }
      /**
       * <code>.profile.VerifyPhoneError.ErrorCode error_code = 1;</code>
       * @param value The errorCode to set.
       * @return This builder for chaining.
       */
      public Builder setErrorCode(ErrorCode value) {
        copyOnWrite();
        instance.setErrorCode(value);
        return this;
      }

      /**
       * <code>string message = 2;</code>
       * @return The message.
       */
      @Override
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 2;</code>
       * @param value The message to set.
       * @return This builder for chaining.
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:profile.VerifyPhoneError)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VerifyPhoneError();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "errorCode_",
              "message_",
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
          Parser<VerifyPhoneError> parser = PARSER;
          if (parser == null) {
            synchronized (VerifyPhoneError.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VerifyPhoneError>(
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


    // @@protoc_insertion_point(class_scope:profile.VerifyPhoneError)
    private static final VerifyPhoneError DEFAULT_INSTANCE;
    static {
      VerifyPhoneError defaultInstance = new VerifyPhoneError();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        VerifyPhoneError.class, defaultInstance);
    }

    public static VerifyPhoneError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VerifyPhoneError> PARSER;

    public static Parser<VerifyPhoneError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
