/*
 * Maintains play subdivision rows and serves them to a cache as JSON grouped by game category.
 * saveOrUpdate inserts a single row, and load reads every row, groups them by category and
 * serializes each group.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.GamePlayNMapper;
import so.wwb.sportbox.iservice.manager.game.IGamePlayNService;
import so.wwb.sportbox.model.manager.game.po.GamePlayN;
import so.wwb.sportbox.model.manager.game.vo.GamePlayNListVo;
import so.wwb.sportbox.model.manager.game.vo.GamePlayNVo;

/**
 * 玩法细分service实现
 */
public class GamePlayNService extends BaseService<GamePlayNMapper, GamePlayNListVo, GamePlayNVo, GamePlayN, String> implements IGamePlayNService {

    @Override
    public GamePlayNVo saveOrUpdate(GamePlayNVo objectVo) {
        // A caller-supplied createDate is kept; only a missing one is set to now.
        if (objectVo.getResult().getCreateDate() == null){
            objectVo.getResult().setCreateDate(new Date());
        }
        int index = mapper.batchInsertNotExist(objectVo.getResult());
        // A zero count marks failure. Any other count leaves success as it was on the vo.
        if (index == 0){
            objectVo.setSuccess(false);
        }
        return objectVo;
    }

    @Override
    public Map<String, String> load(GamePlayNListVo gamePlayNListVo) {
        // Rows are sorted by sortNo before grouping, and each category's list is built from this
        // sorted list.
        List<GamePlayN> gamePlayNS = mapper.allSearch(Order.asc("sortNo"));
        Map<String,List<GamePlayN>> gamePlayNMap = CollectionTool.groupByProperty(gamePlayNS, "gameCategoryId", String.class);
        Map<String, String>  cacheMap = null;
        // With no rows the method returns null, not an empty map.
        if (gamePlayNMap.size() > 0){
            // A LinkedHashMap keeps categories in the grouping map's iteration order.
            cacheMap = new LinkedHashMap<String, String>(128, 1.0F);
            for (Map.Entry<String, List<GamePlayN>> entry : gamePlayNMap.entrySet()){
                cacheMap.put(entry.getKey(), JsonTool.toJson(entry.getValue()));
            }
        }
        return  cacheMap;
    }
}
