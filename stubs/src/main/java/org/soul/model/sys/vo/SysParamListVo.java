// Stand-in for the in-house framework's system parameter list value object.
package org.soul.model.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.so.SysParamSo;

public class SysParamListVo extends BaseListVo<SysParam, SysParamSo, AbstractQuery<SysParamSo>> {

    private static final long serialVersionUID = 1L;
}
