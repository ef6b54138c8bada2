/*
 * Protobuf lite read view of UndoReshareAsSuperuserPostResponse and builder; no accessors.
 */
package com.qualarel.user.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UndoReshareAsSuperuserPostResponseOrBuilder extends MessageLiteOrBuilder {
}
