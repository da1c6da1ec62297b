package so.wwb.sportbox.model.manager.common.vo;

import java.util.List;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.so.SiteI18nSo;

public class SiteI18nVo extends BaseObjectVo<SiteI18n, SiteI18nSo> {

    private static final long serialVersionUID = 1L;

    /** the texts (one per locale) that saveCloseReminder writes for the result's module, type and key */
    private List<SiteI18n> sv;

    public List<SiteI18n> getSv() { return sv; }

    public void setSv(List<SiteI18n> sv) { this.sv = sv; }
}
