package com.syvetor.basis.componentprovider.syh.bean;

/** The device's MSA identifiers (OAID and CDID), as read by the device-id service. */
public class MdidInfoBean {
    /**
     * Both ids stay null until their setter runs; callers must handle null.
     */
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
