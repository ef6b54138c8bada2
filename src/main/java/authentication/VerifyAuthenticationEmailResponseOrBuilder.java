/*
 * Interface body is empty, so only MessageLiteOrBuilder's protobuf lite methods are available.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VerifyAuthenticationEmailResponseOrBuilder extends MessageLiteOrBuilder {
}
