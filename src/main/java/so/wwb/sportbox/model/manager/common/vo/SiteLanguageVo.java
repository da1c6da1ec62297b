/*
 * Binds BaseObjectVo to SiteLanguage and SiteLanguageSo and declares nothing else, so all
 * behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.so.SiteLanguageSo;

public class SiteLanguageVo extends BaseObjectVo<SiteLanguage, SiteLanguageSo> {

    private static final long serialVersionUID = 1L;
}
