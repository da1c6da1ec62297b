package so.wwb.sportbox.model.merchant.site.so;

import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;

/**
 * Search object of site masters: plus a domain, resolved to its site.
 */
public class VSiteMasterSo extends VSiteMaster {

    private static final long serialVersionUID = 1L;

    private String domain;

    public String getDomain() { return domain; }

    public void setDomain(String domain) { this.domain = domain; }
}
