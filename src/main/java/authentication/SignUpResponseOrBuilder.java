/*
 * Adds no fields of its own; callers get only MessageLiteOrBuilder methods.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SignUpResponseOrBuilder extends MessageLiteOrBuilder {
}
