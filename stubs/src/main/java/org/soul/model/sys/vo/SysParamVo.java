// Stand-in for the in-house framework's system parameter value object.
package org.soul.model.sys.vo;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.so.SysParamSo;

public class SysParamVo extends BaseObjectVo<SysParam, SysParamSo> {

    private static final long serialVersionUID = 1L;
}
