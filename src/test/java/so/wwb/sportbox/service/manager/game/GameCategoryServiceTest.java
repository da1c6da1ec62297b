/*
 * Saves categories through IGameCategoryService.saveOrUpdate and reads them back through load. The
 * ids carry r so they are new on every run, and the no values -r and -r + 1 are consecutive. With
 * no category numbered between them, j is loaded immediately before k. A second save of an
 * existing id fails and leaves the first name in place.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.IGameCategoryService;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;
import so.wwb.sportbox.model.merchant.setting.vo.GameCategoryListVo;
import so.wwb.sportbox.model.merchant.setting.vo.GameCategoryVo;

public class GameCategoryServiceTest extends ProviderTestBase {

    private final IGameCategoryService service = service(IGameCategoryService.class);
    /**
     * Shifted by 100,000,000 so that -r is a large negative number and both test categories sort
     * ahead of small positive numbers.
     */
    private final int r = (int) (System.nanoTime() % 100_000_000) + 100_000_000;

    private GameCategoryVo category(String id, int no, String name) {
        GameCategory category = new GameCategory();
        category.setId(id);
        category.setNo(no);
        category.setCnName(name);
        GameCategoryVo vo = new GameCategoryVo();
        vo.setResult(category);
        return vo;
    }

    @Test
    public void newCategoriesAreAddedOnceAndLoadedInTheirOrder() {
        assertTrue(service.saveOrUpdate(category("k" + r, -r + 1, "后")).isSuccess());
        assertTrue(service.saveOrUpdate(category("j" + r, -r, "先")).isSuccess());
        // a category that exists already is left as it is
        assertFalse(service.saveOrUpdate(category("k" + r, 5, "改")).isSuccess());

        Map<String, GameCategory> loaded = service.load(new GameCategoryListVo());
        assertEquals("后", loaded.get("k" + r).getCnName());
        List<String> ids = new ArrayList<>(loaded.keySet());
        // Adjacent in the map's key order, j before k, because k's no is j's plus one.
        assertEquals(ids.indexOf("j" + r) + 1, ids.indexOf("k" + r));
    }
}
