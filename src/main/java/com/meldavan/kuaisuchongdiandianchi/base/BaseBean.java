package com.meldavan.kuaisuchongdiandianchi.base;

/**
 * The wrapper of every server reply.
 */
public class BaseBean<T> {
    public boolean success;
    public T result;
    public String errorMsg;

    public boolean isSuccess() {
        return success;
    }
}
