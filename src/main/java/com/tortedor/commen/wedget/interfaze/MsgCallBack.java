/*
 * Callback carrying one untyped message; the receiver must cast it.
 */
package com.tortedor.commen.wedget.interfaze;

public interface MsgCallBack {

    public void call(Object msg);
}
