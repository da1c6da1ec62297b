package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.game.IVSysUserExtendWalletService;
import so.wwb.sportbox.iservice.manager.game.IGamePlayQuotaNService;
import so.wwb.sportbox.iservice.manager.game.IVGamePlayNService;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletVo;
import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.vo.GamePlayQuotaNListVo;
import so.wwb.sportbox.model.manager.game.vo.GamePlayQuotaNVo;
import so.wwb.sportbox.model.merchant.setting.vo.VGamePlayNListVo;

/** The inherited record calls, through services that add nothing to them. */
public class GamePlayQuotaNServiceTest extends ProviderTestBase {

    private final IGamePlayQuotaNService service = service(IGamePlayQuotaNService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final int group = (int) (System.nanoTime() % 100_000_000) + 400_000_000;

    private GamePlayQuotaNVo quota(String play, double maxBet) {
        GamePlayQuotaN quota = new GamePlayQuotaN();
        quota.setGameGroupId(group);
        quota.setGamePlayId(play);
        quota.setMaxBet(maxBet);
        GamePlayQuotaNVo vo = new GamePlayQuotaNVo();
        vo.setResult(quota);
        return vo;
    }

    @Test
    public void recordsAreInsertedFoundPagedUpdatedAndDeleted() {
        int id = service.insert(quota("a", 100)).getResult().getId();
        service.insert(quota("b", 200));

        GamePlayQuotaNVo get = new GamePlayQuotaNVo();
        get.getSearch().setId(id);
        assertEquals("a", service.get(get).getResult().getGamePlayId());
        GamePlayQuotaNVo byPlay = new GamePlayQuotaNVo();
        byPlay.getSearch().setGameGroupId(group);
        byPlay.getSearch().setGamePlayId("b");
        assertEquals(200, service.search(byPlay).getResult().getMaxBet(), 1e-9);

        GamePlayQuotaNListVo list = new GamePlayQuotaNListVo();
        list.getSearch().setGameGroupId(group);
        list.getPaging().setPageSize(1);
        list = service.search(list);
        assertEquals(2, list.getPaging().getTotalCount());
        assertEquals(1, list.getResult().size());
        assertEquals(2, service.count(list));

        GamePlayQuotaNVo update = quota("a", 150);
        update.getResult().setId(id);
        update.setProperties("maxBet");
        assertTrue(service.updateOnly(update).isSuccess());
        assertEquals(150, service.get(get).getResult().getMaxBet(), 1e-9);
        assertTrue(service.delete(get).isSuccess());
        assertNull(service.get(get).getResult());

        // the view services answer the same calls
        String play = "v" + group;
        jdbc.update("INSERT INTO game_category (id, no, cn_name) VALUES (?, 1, '视图')", play);
        jdbc.update("INSERT INTO game_play_n (id, game_category_id, show_name) VALUES (?, ?, '玩法')", play, play);
        VGamePlayNListVo plays = new VGamePlayNListVo();
        plays.getSearch().setGameCategoryId(play);
        assertEquals("视图", service(IVGamePlayNService.class).search(plays).getResult().get(0).getCnName());
        int account = jdbc.queryForObject("INSERT INTO sys_user_extend (status) VALUES ('1') RETURNING id", Integer.class);
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 12.5)", account);
        VSysUserExtendWalletVo wallet = new VSysUserExtendWalletVo();
        wallet.getSearch().setId(account);
        assertEquals(12.5, service(IVSysUserExtendWalletService.class).get(wallet).getResult().getBalance(), 1e-9);
    }
}
