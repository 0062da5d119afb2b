/*
 * Sends a request to a bound service through a Binder transaction. accept wraps the listener in a
 * ResultCallbackStub, writes the service's interface token, the callback binder and the typed
 * payload into a Parcel, and passes the Parcel to transact on the service proxy.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelRequestCallback implements ParcelCallback
{
    /**
     * Selects the transaction: 0 sends code 1 with callback kind 0, and any other value sends code
     * 2 with callback kind 1 and an extra null binder after the payload.
     */
    public final int mode;
    public final RequestData payload;

    public ParcelRequestCallback(RequestClient factory, RequestData payload, int mode)
    {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj, Object listenerObj)
    {
        int mode = this.mode;
        RequestData payload = this.payload;
        com.google.android.gms.common.internal.a client = (ServiceClient) obj;
        ResultSource listener = (ResultSource) listenerObj;
        switch(mode)
        {
            case 0:
            {
                ResultCallbackStub callback = new ResultCallbackStub(0, listener);
                ServiceProxyBase service = (ServiceProxy) client.q();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                int marker = ParcelHelper.marker;
                // The write order here, token then callback then payload, is the order in which
                // the receiving side reads the Parcel.
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeTypedObject(parcel, payload);
                service.transact(1, parcel);
                return;
            }

            default:
            {
                ResultCallbackStub callback = new ResultCallbackStub(1, listener);
                ServiceProxyBase service = (ServiceProxy) client.q();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                int marker = ParcelHelper.marker;
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeTypedObject(parcel, payload);
                parcel.writeStrongBinder(null);
                service.transact(2, parcel);
                return;
            }
        }
    }
}
