/*
 * Callback with no arguments, used only to signal an event.
 */
package com.tortedor.commen.wedget.interfaze;

public interface JustCallBack {

    public void call();
}
