package so.wwb.sportbox.service.manager.sys;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.SysThemeMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysThemeService;
import so.wwb.sportbox.model.manager.sys.po.SysTheme;
import so.wwb.sportbox.model.manager.sys.vo.SysThemeListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysThemeVo;

/**
 * SysThemeService服务类
 *
 */
public class SysThemeService extends BaseService<SysThemeMapper,SysThemeListVo,SysThemeVo,SysTheme,Integer> implements ISysThemeService {

}
