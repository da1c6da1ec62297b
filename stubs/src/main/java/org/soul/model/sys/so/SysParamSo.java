// Stand-in for the in-house framework's system parameter search object.
package org.soul.model.sys.so;

import org.soul.model.sys.po.SysParam;

public class SysParamSo extends SysParam {

    private static final long serialVersionUID = 1L;
}
