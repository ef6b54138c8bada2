/*
 * Adds no members; only inherits the methods of protobuf-lite's MessageLiteOrBuilder.
 */
package com.obrenia.auth.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthModelOrBuilder03 extends MessageLiteOrBuilder {
}
