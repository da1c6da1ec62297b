/*
 * A single theme, with SysTheme also used as its search type.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.SysTheme;

public class SysThemeVo extends BaseObjectVo<SysTheme, SysTheme> {

    private static final long serialVersionUID = 1L;
}
