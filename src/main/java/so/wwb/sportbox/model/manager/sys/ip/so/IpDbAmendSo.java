/*
 * Extends IpDbAmend without adding fields, so it has every inherited property unchanged.
 */
package so.wwb.sportbox.model.manager.sys.ip.so;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;

public class IpDbAmendSo extends IpDbAmend {

    private static final long serialVersionUID = 1L;
}
