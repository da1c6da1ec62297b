/*
 * Saves player remarks through saveOrUpdateRemark, pages them by entity user newest first, and
 * checks the lookup of players that have a given remark type. A save without an id updates an
 * existing remark of the same model, type and entity instead of adding one.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.site.IRemarkService;
import so.wwb.sportbox.model.master.player.po.Remark;
import so.wwb.sportbox.model.master.player.vo.RemarkListVo;
import so.wwb.sportbox.model.master.player.vo.RemarkVo;

public class RemarkServiceTest extends ProviderTestBase {

    private final IRemarkService service = service(IRemarkService.class);
    /**
     * A per-run player id from 1,000,000 to 1,999,999, used as both entity and entity user.
     */
    private final int player = (int) (System.nanoTime() % 1_000_000) + 1_000_000;

    /**
     * Passing a null id lets saveOrUpdateRemark choose between insert and update.
     */
    private RemarkVo remark(Integer id, String type, String content) {
        Remark remark = new Remark();
        remark.setId(id);
        remark.setModel("player");
        remark.setRemarkType(type);
        remark.setEntityId(player);
        remark.setEntityUserId(player);
        remark.setRemarkContent(content);
        remark.setOperator("admin");
        RemarkVo vo = new RemarkVo();
        vo.setResult(remark);
        return vo;
    }

    @Test
    public void saveOrUpdateUpdatesTheSameTypeAndPagesNewestFirst() {
        RemarkVo first = service.saveOrUpdateRemark(remark(null, "NOTE", "first"));
        // Without an id, a remark of the same model, type and entity is updated, not added.
        service.saveOrUpdateRemark(remark(null, "NOTE", "changed"));
        // A different type, so a second remark is added.
        service.saveOrUpdateRemark(remark(null, "WARN", "other"));

        RemarkListVo list = new RemarkListVo();
        list.getSearch().setEntityUserId(player);
        // An empty type applies no type filter, since both NOTE and WARN come back.
        list.getSearch().setRemarkType("");
        list.getPaging().setPageSize(10);
        List<Remark> found = service.searchByPaging(list).getResult();
        assertEquals(2, found.size());
        assertEquals("other", found.get(0).getRemarkContent());
        assertEquals("changed", found.get(1).getRemarkContent());
        // The updated remark keeps the id from the first save.
        assertEquals(first.getResult().getId(), found.get(1).getId());

        list.getPaging().setPageNumber(2);
        list.getPaging().setPageSize(1);
        // fromCount is cleared so the offset comes from page 2 with size 1, which skips "other"
        // and returns "changed".
        list.getSearch().setFromCount(null);
        assertEquals("changed", service.searchByPaging(list).getResult().get(0).getRemarkContent());

        RemarkVo players = new RemarkVo();
        players.getSearch().setRemarkType("NOTE");
        // The result holds the ids of entities that have a NOTE remark.
        assertTrue(service.searchPlayerRemark(players).contains(player));
    }

    @Test
    public void searchByPagingWithoutEntityUserQueriesNothing() {
        RemarkListVo list = new RemarkListVo();
        // With no entity user set, the search returns a null result, not an empty list.
        assertNull(service.searchByPaging(list).getResult());
    }
}
