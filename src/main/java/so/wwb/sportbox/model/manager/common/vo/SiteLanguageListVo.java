/*
 * Binds BaseListVo to SiteLanguage, SiteLanguageSo and an AbstractQuery of SiteLanguageSo and adds
 * no members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.so.SiteLanguageSo;

public class SiteLanguageListVo extends BaseListVo<SiteLanguage, SiteLanguageSo, AbstractQuery<SiteLanguageSo>> {

    private static final long serialVersionUID = 1L;
}
