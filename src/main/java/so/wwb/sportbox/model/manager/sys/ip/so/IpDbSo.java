package so.wwb.sportbox.model.manager.sys.ip.so;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;

public class IpDbSo extends IpDb {

    private static final long serialVersionUID = 1L;

    /** the dotted IPv4 address that getIp looks up */
    private String ipStr;

    public String getIpStr() { return ipStr; }

    public void setIpStr(String ipStr) { this.ipStr = ipStr; }
}
