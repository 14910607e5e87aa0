/*
 * Value holder for a list of UPIApp entries, with equality, hash and string form all derived from
 * that list. The no-argument constructor leaves apps null and no method here assigns it; equals
 * compares the lists with a null-safe check.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.react.D11PaymentManager;

import java.util.List;

public final class UpiResponse
{

    public UpiResponse()
    {
    }

    public final List<D11PaymentManager.UPIApp> getApps()
    {
        return apps;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof UpiResponse))
        {
            return false;
        }
        obj = (UpiResponse)obj;
        return Intrinsics.areEqual(apps, ((UpiResponse) (obj)).apps);
    }

    @Override
    public int hashCode()
    {
        return apps.hashCode();
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("UpiResponse(apps=").append(apps).append(")").toString();
    }

    private List<D11PaymentManager.UPIApp> apps;
}
