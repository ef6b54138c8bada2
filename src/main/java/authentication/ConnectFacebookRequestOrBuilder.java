/*
 * Empty protobuf lite view that inherits every method from MessageLiteOrBuilder.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConnectFacebookRequestOrBuilder extends MessageLiteOrBuilder {
}
