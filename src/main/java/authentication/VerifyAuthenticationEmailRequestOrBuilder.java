/*
 * No fields or getters declared here; only MessageLiteOrBuilder's inherited methods apply.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VerifyAuthenticationEmailRequestOrBuilder extends MessageLiteOrBuilder {
}
