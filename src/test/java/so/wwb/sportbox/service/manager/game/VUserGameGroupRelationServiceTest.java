/*
 * Checks the owner view of game groups. A search by owner and group type returns that owner's
 * groups of the type. It also returns the owner's type-3 users that have no link of that group
 * type, as a count and a comma-joined id string. Groups, users and links are inserted directly
 * under an owner id unique to this run.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.IVUserGameGroupRelationService;
import so.wwb.sportbox.model.manager.game.vo.VUserGameGroupRelationListVo;

public class VUserGameGroupRelationServiceTest extends ProviderTestBase {

    private final IVUserGameGroupRelationService service = service(IVUserGameGroupRelationService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * For a non-negative nanoTime the owner id lies between 300,000,000 and 399,999,999.
     */
    private final int owner = (int) (System.nanoTime() % 100_000_000) + 300_000_000;

    /**
     * Inserts a sys_user_extend row under this owner with the given user type and returns its id.
     */
    private int agent(String type) {
        return jdbc.queryForObject("INSERT INTO sys_user_extend (owner_id, user_type) VALUES (?, ?) RETURNING id", Integer.class, owner, type);
    }

    @Test
    public void ownersGroupsAndTheAgentsWithoutAGroupOfTheType() {
        int group = jdbc.queryForObject("INSERT INTO game_group (name, group_type, status, owner_id) VALUES (?, '1', '1', ?) RETURNING id",
                Integer.class, "own" + owner, owner);
        jdbc.update("INSERT INTO game_group (name, group_type, status, owner_id) VALUES (?, '2', '1', ?)", "open" + owner, owner);
        int linked = agent("3");
        int free = agent("3");
        int otherFree = agent("3");
        // A type-4 user is left out of the free users.
        agent("4");
        jdbc.update("INSERT INTO sys_user_game_relation (sys_user_id, group_id, group_type) VALUES (?, ?, '1')", linked, group);
        // free is linked only with group type 2, so for a type-1 search it still counts as free.
        jdbc.update("INSERT INTO sys_user_game_relation (sys_user_id, group_id, group_type) VALUES (?, ?, '2')", free, group);

        VUserGameGroupRelationListVo list = new VUserGameGroupRelationListVo();
        list.getSearch().setOwnerId(owner);
        list.getSearch().setGroupType("1");
        list = service.searchUserGameGroupRelation(list);
        assertEquals(1, list.getResult().size());
        assertEquals("own" + owner, list.getResult().get(0).getName());
        assertEquals(2, (int) list.getCountOtherIds());
        // Each free id is preceded by a comma, here free then otherFree; linked is left out
        // because it has a type-1 link.
        assertEquals("," + free + "," + otherFree, list.getOtherIds());
    }
}
