// Stand-in for the GDT ad SDK's AdData (com.qq.e.comm.pi): an express ad's bound data.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
