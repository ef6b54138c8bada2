/*
 * Empty protobuf lite interface: its whole contract comes from MessageLiteOrBuilder.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LegacyTokensResponseOrBuilder extends MessageLiteOrBuilder {
}
