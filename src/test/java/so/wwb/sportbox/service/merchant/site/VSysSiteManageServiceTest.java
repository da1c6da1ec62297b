/*
 * Builds merchant sites with saveBuildSite, once from the basic form alone and twice from the
 * basic, scheme and template forms. Each time the rows the build wrote are read back through the
 * mappers. basic() inserts an owner user first, because the form refers to it by id. Each list
 * pairs one filled entry with one empty one, and the counts show that only the filled entry is
 * saved. The checks cover the owner's site id, the site code, the params and maintenance rows, the
 * domain, the game and theme relations, and the default agent.
 */
package so.wwb.sportbox.service.merchant.site;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.data.mapper.sys.SysParamMapper;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.data.manager.common.SiteCurrencyMapper;
import so.wwb.sportbox.data.manager.common.SiteI18nMapper;
import so.wwb.sportbox.data.manager.game.SysUserGameRelationMapper;
import so.wwb.sportbox.data.manager.sys.*;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.sys.IVSysSiteManageService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.manager.common.po.*;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.sys.po.*;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public class VSysSiteManageServiceTest extends ProviderTestBase {

    private final IVSysSiteManageService service = service(IVSysSiteManageService.class);

    /** The basic form of a new merchant's site: one name, area, currency and language, plus entries without a value. */
    private VSysSiteManageVo basic() {
        SysUserExtend owner = new SysUserExtend();
        owner.setUsername("owner" + System.nanoTime());
        // nanoTime mod 1e9 in base 36 takes at most 6 digits (36^6 is 2,176,782,336), so the code
        // is "C" plus up to 6 upper-case characters.
        owner.setCode("C" + Long.toString(System.nanoTime() % 1_000_000_000L, 36).toUpperCase());
        owner.setUserType("2");
        owner.setSubsysCode("merchant");
        // The agent's parent ids and names are later built on these: "<ownerId>,1" and "<owner
        // username>,boss".
        owner.setParentIds("1");
        owner.setParentUserNames("boss");
        service(SysUserExtendMapper.class).insert(owner);
        VSysSiteManageVo vo = new VSysSiteManageVo();
        vo.setResult(new VSysSiteManage());
        vo.getResult().setSysUserId(owner.getId());
        SiteI18n name = new SiteI18n();
        name.setLocale("zh_CN");
        SiteOperateArea area = new SiteOperateArea();
        area.setCode("CN");
        SiteLanguage language = new SiteLanguage();
        language.setLanguage("zh_CN");
        SiteCurrency currency = new SiteCurrency();
        currency.setCode("CNY");
        vo.setSiteNameList(Arrays.asList(name, new SiteI18n()));
        vo.setSiteOperateAreaList(Arrays.asList(area, new SiteOperateArea()));
        vo.setSiteCurrencyList(Arrays.asList(currency, new SiteCurrency()));
        vo.setSiteLanguageList(Arrays.asList(language, new SiteLanguage()));
        return vo;
    }

    @Test
    public void buildsASiteFromTheBasicFormAndFromAllThreeForms() {
        VSysSiteManageVo basic = basic();
        Integer siteId = service.saveBuildSite(basic).getResult().getId();
        SysUserExtend owner = service(SysUserExtendMapper.class).get(basic.getResult().getSysUserId());
        assertEquals(siteId, owner.getSiteId());
        // The build generates a site code 4 characters long.
        assertEquals(4, service(SysSiteMapper.class).get(siteId).getCode().length());
        Criteria bySite = Criteria.add("siteId", Operator.EQ, siteId);
        assertEquals("1 1 15 3", service(SiteI18nMapper.class).count(bySite) + " " + service(SiteCurrencyMapper.class).count(bySite) + " "
                + service(SysParamMapper.class).count(bySite) + " " + service(SysMaintainMapper.class).count(bySite));
        // The domain is the lower-cased owner code, a dot, then the DOMAIN_URL_MERCHANT default
        // value.
        assertEquals(owner.getCode().toLowerCase() + "." + ParamTool.getSysParam(BossParamEnum.DOMAIN_URL_MERCHANT).getDefaultValue(),
                service(SysDomainMapper.class).search(bySite).get(0).getDomain());
        // saveBuildSite also writes the domain back into the form passed in.
        assertEquals(service(SysDomainMapper.class).search(bySite).get(0).getDomain(), basic.getSiteDomain());

        // Two sites in a row, each with its own default agent "defaultagent" / "0000".
        for (int i = 0; i < 2; i++) {
            basic = basic();
            // Locale and time zone are given only in the three-form build.
            basic._getParams().put("Locale", "zh_CN");
            basic._getParams().put("TimeZone", "GMT+08:00");
            VSysSiteManageVo scheme = new VSysSiteManageVo();
            scheme.setSysUserGameRelationsQuota(new SysUserGameRelation());
            scheme.setSysUserGameRelationsOpen(new SysUserGameRelation());
            VSysSiteManageVo template = new VSysSiteManageVo();
            template.setPcThemes(new SysTheme());
            template.setMobilesThemes(new SysTheme());
            template.getMobilesThemes().setId(12);
            siteId = service.saveBuildSite(basic, scheme, template).getResult().getId();
            owner = service(SysUserExtendMapper.class).get(basic.getResult().getSysUserId());

            Criteria ofOwner = Criteria.add("sysUserId", Operator.EQ, owner.getId());
            // The two relation objects (quota and open) yield two game-relation rows for the
            // owner.
            assertEquals(2, service(SysUserGameRelationMapper.class).count(ofOwner));
            assertEquals(Integer.valueOf(12), service(SysUserThemeRelationMapper.class).search(ofOwner).get(0).getMobileThemeId());
            // The search is scoped by site id, so each of the two builds finds its own default
            // agent.
            SysUserExtend agent = service(SysUserExtendMapper.class).search(Criteria.add("siteId", Operator.EQ, siteId)
                    .addAnd("username", Operator.EQ, "defaultagent")).get(0);
            assertEquals("0000 " + owner.getCode() + " " + owner.getId() + ",1 " + owner.getUsername() + ",boss",
                    agent.getCode() + " " + agent.getOwnerCode() + " " + agent.getParentIds() + " " + agent.getParentUserNames());
        }
    }
}
