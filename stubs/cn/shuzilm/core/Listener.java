// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), which no registry serves: the id callback.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
