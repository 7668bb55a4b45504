/*
 * Requests compare equal by their ApiAction configuration, and objects that are not a Request fall
 * back to identity.
 */
package com.netease.loginapi.request;

public abstract class AbstractRequestInfo implements Request
{

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof Request)
        {
            Request request = (Request) o;
            // A null config equals nothing.
            return getConfig() != null && getConfig().equals(request.getConfig());
        }
        return super.equals(o);
    }
}
