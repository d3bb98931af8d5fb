// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the id listener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean supported, IdSupplier idSupplier);
}
