package com.cyvolio.thundercore.client.response;

/**
 * One row of a qrytrans reply (transType I in, O out; amounts in yuan): the same record the server
 * writes, under the client's package.
 */
public class TransRecord extends com.cyvolio.thundercore.server.response.TransRecord {
}
