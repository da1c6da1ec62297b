/*
 * Checks the no-result match service against the database. Two records are batch-inserted through
 * the concrete bean and read back through a filter on a league name unique to this run. One of
 * them is then marked handled through updateStatus and found again through a status filter. The
 * nanosecond clock in the league name keeps rows from earlier runs out of every count.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.INoResultMatchesService;
import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesListVo;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesVo;

public class NoResultMatchesServiceTest extends ProviderTestBase {

    private final INoResultMatchesService service = service(INoResultMatchesService.class);
    private final String league = "NR" + System.nanoTime();

    private NoResultMatches record(int matchesId) {
        NoResultMatches m = new NoResultMatches();
        m.setMatchesId(matchesId);
        m.setLeagueName(league);
        m.setHteam("H");
        m.setGteam("G");
        // The onlykey is the league plus the match id, so record(2) gets league + "2", which the
        // last check expects.
        m.setOnlykey(league + matchesId);
        m.setStartTime(new Date());
        m.setCreateTime(new Date());
        m.setStatus(false);
        return m;
    }

    @Test
    public void recordsAreAddedTogetherAndHandledOneByOne() {
        // the no-result alert calls the bean itself
        service(NoResultMatchesService.class).batchInsertNoResultMatches(Arrays.asList(record(1), record(2)));
        NoResultMatchesListVo list = new NoResultMatchesListVo();
        list.getSearch().setLeagueName(league);
        // Sorting ascending by matchesId makes found.get(1) the record with matchesId 2.
        list.getQuery().addOrder("matchesId", org.soul.commons.query.sort.Direction.ASC);
        List<NoResultMatches> found = service.allSearch(list);
        assertEquals(2, found.size());

        NoResultMatchesVo handled = new NoResultMatchesVo();
        handled.setResult(found.get(1));
        // The status is set on the fetched entity that handled wraps, so updateStatus writes true
        // for that row alone.
        found.get(1).setStatus(true);
        service.updateStatus(handled);
        list.getSearch().setStatus(true);
        // With the status filter set to true only the second record remains, so index 0 holds its
        // onlykey and the count is 1.
        assertEquals(league + 2, service.allSearch(list).get(0).getOnlykey());
        assertEquals(1, service.count(list));
    }
}
