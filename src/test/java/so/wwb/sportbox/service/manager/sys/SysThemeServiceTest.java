package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ISysThemeService;
import so.wwb.sportbox.model.manager.sys.po.SysTheme;
import so.wwb.sportbox.model.manager.sys.vo.SysThemeListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysThemeVo;

public class SysThemeServiceTest extends ProviderTestBase {

    @Test
    public void inheritedRecordCalls() {
        ISysThemeService service = service(ISysThemeService.class);
        String code = "th" + System.nanoTime();
        SysThemeVo vo = new SysThemeVo();
        for (String name : new String[] {"dark", "light"}) {
            vo.setResult(new SysTheme());
            vo.getResult().setCode(code);
            vo.getResult().setName(name);
            assertTrue(service.insert(vo).isSuccess());
        }
        SysThemeListVo list = new SysThemeListVo();
        list.getSearch().setCode(code);
        assertEquals(2, service.search(list).getPaging().getTotalCount());
        assertEquals(2, service.count(list));

        // updateOnly writes just the named column; get and search by example read it back.
        SysTheme light = vo.getResult();
        light.setName("blue");
        light.setCode("not-written");
        vo.setProperties("name");
        assertTrue(service.updateOnly(vo).isSuccess());
        SysThemeVo byExample = new SysThemeVo();
        byExample.getSearch().setCode(code);
        byExample.getSearch().setName("blue");
        assertEquals(light.getId(), service.search(byExample).getResult().getId());

        assertTrue(service.delete(vo).isSuccess());
        byExample.getSearch().setId(light.getId());
        assertNull(service.get(byExample).getResult());
        assertEquals(1, service.allSearch(list).size());
    }
}
