/*
 * Empty extension of MessageLiteOrBuilder, offering only its inherited protobuf lite methods.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VerifyAuthenticationEmailErrorOrBuilder extends MessageLiteOrBuilder {
}
