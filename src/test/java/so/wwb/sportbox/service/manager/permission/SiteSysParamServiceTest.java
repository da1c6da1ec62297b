/*
 * Tests the site parameter service against sys_param rows of a module unique to the run. param
 * inserts a row, edit builds a partial copy with only id, value and active set, and load reads a
 * row back by id. savePlayerSetting, saveServiceTrems, batchUpdateRecommended, uploadTone and
 * uploadActive each write only some fields of the edits they get. The assertions pin down which
 * field each call keeps and which it writes. searchByModuleTypeCode finds one row by module, type
 * and code.
 */
package so.wwb.sportbox.service.manager.permission;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.vo.SysParamVo;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.user.ISiteSysParamService;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineAreaVo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

public class SiteSysParamServiceTest extends ProviderTestBase {

    private final ISiteSysParamService service = service(ISiteSysParamService.class);
    /**
     * The module is unique to each run, so searches by module see only this test's rows.
     */
    private final String module = "m" + System.nanoTime();

    /** A stored param of this test's module. */
    private SysParam param(String code, String value, boolean active) {
        SysParam p = new SysParam();
        p.setModule(module);
        p.setParamType("setting");
        p.setParamCode(code);
        p.setParamValue(value);
        p.setActive(active);
        SysParamVo vo = new SysParamVo();
        vo.setResult(p);
        return service.insert(vo).getResult();
    }

    /** The same row carrying new values, as the back office sends it. */
    private SysParam edit(SysParam stored, String value, Boolean active) {
        SysParam p = new SysParam();
        p.setId(stored.getId());
        p.setParamValue(value);
        p.setActive(active);
        return p;
    }

    private SysParam load(SysParam stored) {
        SysParamVo vo = new SysParamVo();
        vo.getSearch().setId(stored.getId());
        return service.get(vo).getResult();
    }

    @Test
    public void playerSettingAndServiceTerms() {
        SysParam address = param("regAddress", "old", true);
        SysParam interval = param("ipRegInterval", "5", true);
        SysParam dayMax = param("ipDayMaxRegNum", "10", true);
        SysParam phone = param("phone", "off", false);
        SysParam mail = param("mail", "off", false);
        SysParam fields = param("fieldSort", "a,b", true);

        SiteConfineAreaVo vo = new SiteConfineAreaVo();
        // The first three edits send active false, and phone and mail send true.
        vo.setRegAddressParam(edit(address, "", false));
        vo.setIpRegIntervalParam(edit(interval, "6", false));
        vo.setIpDayMaxRegNumParam(edit(dayMax, "20", false));
        vo.setPhoneParam(edit(phone, "on", true));
        vo.setMailParam(edit(mail, "on", true));
        // The field order row is found through paramId, and its value comes from fieldSortStr
        // rather than from an edit.
        vo.setParamId(fields.getId());
        vo.setFieldSortStr("b,a");
        service.savePlayerSetting(vo);

        // A blank address becomes "register"; these three keep their active flags.
        assertEquals("register", load(address).getParamValue());
        assertEquals(true, load(address).getActive());
        assertEquals("6", load(interval).getParamValue());
        assertEquals(true, load(dayMax).getActive());
        assertEquals("20", load(dayMax).getParamValue());
        // Phone and mail take both their value and their active flag from the edits.
        assertEquals("on", load(phone).getParamValue());
        assertEquals(true, load(mail).getActive());
        assertEquals("b,a", load(fields).getParamValue());

        // The terms write the phone and mail values alone.
        vo.setPhoneParam(edit(phone, "required", false));
        vo.setMailParam(edit(mail, "required", false));
        service.saveServiceTrems(vo);
        assertEquals("required", load(phone).getParamValue());
        // The edit sent active false, yet phone stays active: only the value is written.
        assertEquals(true, load(phone).getActive());
        assertEquals("required", load(mail).getParamValue());
    }

    @Test
    public void recommendedSettingsCountOnlyTheBatch() {
        SysParam isReward = param("isReward", "0", false);
        SysParam bonus = param("bonus", "old", false);
        SysParam bonusJson = param("bonusJson", "{}", true);
        SiteConfineIpVo vo = new SiteConfineIpVo();
        // isReward and bonus carry active true; the six edits with a null active carry value "2"
        // or "9".
        vo.setIsReward(edit(isReward, "1", true));
        vo.setBonus(edit(bonus, "new", true));
        vo.setBonusJsonId(bonusJson.getId());
        vo.setBonusJson("{\"max\":9}");
        vo.setBonusAudit(edit(param("bonusAudit", "1", true), "2", null));
        vo.setAudit(edit(param("audit", "1", true), "2", null));
        vo.setRewardTheWay(edit(param("rewardTheWay", "1", true), "2", null));
        vo.setRewardMoney(edit(param("rewardMoney", "1", true), "2", null));
        vo.setBonusTrading(edit(param("bonusTrading", "1", true), "2", null));
        SysParam max = param("bonusBonusMax", "1", true);
        vo.setBonusBonusMax(edit(max, "9", null));

        // Nine params are edited, but the expected return is 7, so the count covers only part of
        // the writes made by the call.
        assertEquals(Long.valueOf(7), service.batchUpdateRecommended(vo));
        // isReward gets both its value and its active flag written.
        assertEquals("1", load(isReward).getParamValue());
        assertEquals(true, load(isReward).getActive());
        // bonus gets only its active flag written; its value stays "old".
        assertEquals("old", load(bonus).getParamValue());
        assertEquals(true, load(bonus).getActive());
        // An edit with a null active still has its value written.
        assertEquals("9", load(max).getParamValue());
        // bonusJson is written through its id and the bonusJson string, not through an edit.
        assertEquals("{\"max\":9}", load(bonusJson).getParamValue());
    }

    @Test
    public void searchByModuleTypeCodeAndToneEdits() {
        SysParam tone = param("tone", "a.mp3", true);
        param("other", "b.mp3", true);

        SysParamVo vo = new SysParamVo();
        vo.getSearch().setModule(module);
        vo.getSearch().setParamType("setting");
        vo.getSearch().setParamCode("tone");
        // Module, type and code together select the tone row; the "other" row of the same module
        // and type does not match.
        assertEquals(tone.getId(), service.searchByModuleTypeCode(vo).getResult().getId());

        // No match leaves the result as it was passed in.
        SysParam given = new SysParam();
        given.setRemark("given");
        vo.setResult(given);
        vo.getSearch().setParamCode("missing");
        // The result passed in comes back unchanged when no row matches.
        assertEquals("given", service.searchByModuleTypeCode(vo).getResult().getRemark());

        vo.setResult(edit(tone, "c.mp3", false));
        // uploadTone writes the value only, so the row stays active although the edit sent false.
        service.uploadTone(vo);
        assertEquals("c.mp3", load(tone).getParamValue());
        assertEquals(true, load(tone).getActive());
        vo.setResult(edit(tone, "ignored", false));
        // uploadActive writes the active flag only, so "ignored" never reaches the value.
        service.uploadActive(vo);
        assertEquals(false, load(tone).getActive());
        assertEquals("c.mp3", load(tone).getParamValue());
    }
}
