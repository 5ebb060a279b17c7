/*
 * Freeze request with the same parameters and MAC layout as a recharge request.
 */
package com.cyvolio.thundercore.server.request;

public class FrozeRequest extends RechargeRequest{

}
