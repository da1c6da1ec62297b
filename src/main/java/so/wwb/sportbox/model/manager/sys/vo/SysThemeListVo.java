/*
 * A list of themes, in which the SysTheme entity doubles as its own search object.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.SysTheme;

public class SysThemeListVo extends BaseListVo<SysTheme, SysTheme, AbstractQuery<SysTheme>> {

    private static final long serialVersionUID = 1L;
}
