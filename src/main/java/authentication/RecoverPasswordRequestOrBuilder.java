/*
 * Adds no accessors; only MessageLiteOrBuilder's inherited protobuf lite methods apply.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecoverPasswordRequestOrBuilder extends MessageLiteOrBuilder {
}
