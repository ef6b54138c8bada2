package com.obrenia.tools.better;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Outer class of the messages of the local key-value store.
 */
public final class KeyValueMessages {
  private KeyValueMessages() {}

  public interface ValueAndTimeEntryOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes value = 1;</code>
     * @return The value.
     */
    ByteString getValue();

    /**
     * <code>int64 time_millis = 2;</code>
     * @return The timeMillis.
     */
    long getTimeMillis();
  }
  /**
   * One stored value: its serialized bytes and the time in milliseconds it was saved at. An entry
   * with time_millis 0 stands for no value.
   */
  public static final class ValueAndTimeEntry extends
      GeneratedMessageLite<
          ValueAndTimeEntry, ValueAndTimeEntry.Builder> implements
      ValueAndTimeEntryOrBuilder {
    private ValueAndTimeEntry() {
      value_ = ByteString.EMPTY;
    }
    public static final int VALUE_FIELD_NUMBER = 1;
    private ByteString value_;
    /**
     * <code>bytes value = 1;</code>
     * @return The value.
     */
    @Override
    public ByteString getValue() {
      return value_;
    }
    /**
     * <code>bytes value = 1;</code>
     * @param value The value to set.
     */
    private void setValue(ByteString value) {
      value.getClass();
  
      value_ = value;
    }

    public static final int TIME_MILLIS_FIELD_NUMBER = 2;
    private long timeMillis_;
    /**
     * <code>int64 time_millis = 2;</code>
     * @return The timeMillis.
     */
    @Override
    public long getTimeMillis() {
      return timeMillis_;
    }
    /**
     * <code>int64 time_millis = 2;</code>
     * @param value The timeMillis to set.
     */
    private void setTimeMillis(long value) {
      
      timeMillis_ = value;
    }

    public static ValueAndTimeEntry parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ValueAndTimeEntry, Builder> implements
        ValueAndTimeEntryOrBuilder {
      // Construct using KeyValueMessages.ValueAndTimeEntry.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes value = 1;</code>
       * @return The value.
       */
      @Override
      public ByteString getValue() {
        return instance.getValue();
      }
      /**
       * <code>bytes value = 1;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(ByteString value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }

      /**
       * <code>int64 time_millis = 2;</code>
       * @return The timeMillis.
       */
      @Override
      public long getTimeMillis() {
        return instance.getTimeMillis();
      }
      /**
       * <code>int64 time_millis = 2;</code>
       * @param value The timeMillis to set.
       * @return This builder for chaining.
       */
      public Builder setTimeMillis(long value) {
        copyOnWrite();
        instance.setTimeMillis(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:better.ValueAndTimeEntry)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ValueAndTimeEntry();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "value_",
              "timeMillis_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ValueAndTimeEntry> parser = PARSER;
          if (parser == null) {
            synchronized (ValueAndTimeEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ValueAndTimeEntry>(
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


    // @@protoc_insertion_point(class_scope:better.ValueAndTimeEntry)
    private static final ValueAndTimeEntry DEFAULT_INSTANCE;
    static {
      ValueAndTimeEntry defaultInstance = new ValueAndTimeEntry();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ValueAndTimeEntry.class, defaultInstance);
    }

    public static ValueAndTimeEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ValueAndTimeEntry> PARSER;

    public static Parser<ValueAndTimeEntry> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  static {
  }

  // @@protoc_insertion_point(outer_class_scope)
}
