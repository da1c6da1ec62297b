package so.wwb.sportbox.service.manager.sys;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.SysUserThemeRelationMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysUserThemeRelationService;
import so.wwb.sportbox.model.manager.sys.po.SysUserThemeRelation;
import so.wwb.sportbox.model.manager.sys.vo.SysUserThemeRelationListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysUserThemeRelationVo;

/**
 * SysUserThemeRelationService服务类
 *
 */
public class SysUserThemeRelationService extends BaseService<SysUserThemeRelationMapper,SysUserThemeRelationListVo,SysUserThemeRelationVo,SysUserThemeRelation,Integer> implements ISysUserThemeRelationService {

}
