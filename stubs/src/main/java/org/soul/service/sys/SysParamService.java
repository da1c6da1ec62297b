// Stand-in for the in-house framework's system parameter service: the inherited record calls on sys_param.
package org.soul.service.sys;

import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.vo.SysParamListVo;
import org.soul.model.sys.vo.SysParamVo;
import org.soul.service.support.BaseService;

public class SysParamService extends BaseService<SysParamMapper, SysParamListVo, SysParamVo, SysParam, Integer> {
}
