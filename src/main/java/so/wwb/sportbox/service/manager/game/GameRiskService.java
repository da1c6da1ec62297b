/*
 * Maintains game risk rows. updateGameRisk batch-writes odds settings from an array on the value
 * object, stamping each row with the update date and user taken from the search object. searchAll
 * and loadCache both read every row through queryall and shape it for a page or for a cache.
 * loadCache nests the rows first by game name and then by play classify.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.game.GameRiskMapper;
import so.wwb.sportbox.iservice.manager.game.IGameRiskService;
import so.wwb.sportbox.model.manager.game.po.GameRisk;
import so.wwb.sportbox.model.manager.game.so.GameRiskSo;
import so.wwb.sportbox.model.manager.game.vo.GameRiskListVo;
import so.wwb.sportbox.model.manager.game.vo.GameRiskVo;

public class GameRiskService extends BaseService<GameRiskMapper, GameRiskListVo, GameRiskVo, GameRisk, Integer> implements IGameRiskService {

	@Transactional
	public GameRiskVo updateGameRisk(GameRiskVo vo) {
		if (vo.getGameRisks() == null) {
			vo.setErrMsg("保存失败！");
			vo.setSuccess(false);
			return vo;
		}
		// Arrays.asList wraps the array without copying it, so the stamps set below land on the
		// same objects the mapper writes.
		List<GameRisk> gameRiskList = Arrays.asList(vo.getGameRisks());
		for (GameRisk gk : gameRiskList) {
			gk.setUpdateDate(vo.getSearch().getUpdateDate());
			gk.setUpdateUserName(vo.getSearch().getUpdateUserName());
		}
		// Only the three named columns are written, and other columns of each row keep their
		// stored values. Success means at least one row changed, so a batch that matches no ids
		// reports failure.
		int batch = mapper.batchUpdateOnly(gameRiskList, new String[] { "oddsSetting", "updateDate", "updateUserName" });
		vo.setSuccess(batch > 0);
		return vo;
	}

	@Override
	public GameRiskVo searchAll(GameRiskVo gameRiskVo) {
		List<GameRisk> gameRiskList = mapper.queryall();
		Map<Object, GameRisk> map = CollectionTool.toEntityMap(gameRiskList, "id");
		gameRiskVo.setGameRiskMap(map);
		List<GameRisk> gameRiskNList = mapper.searchGameClassify();
		gameRiskVo.setGameRiskList(gameRiskNList);
		return gameRiskVo;
	}

	@Override
	public Map<String, HashMap<String, GameRisk>> loadCache(GameRiskListVo vo) {

		Map<String, HashMap<String, GameRisk>> resultMap = new HashMap<String, HashMap<String, GameRisk>>();
		List<GameRisk> gameRiskList = mapper.queryall();
		if (gameRiskList == null || gameRiskList.size() == 0) {
			return resultMap;
		}
		HashMap<String, GameRisk> playMap;
		GameRisk gameType;
		for (GameRisk gameRisk : gameRiskList) {
			playMap = new HashMap<String, GameRisk>();
			// The first row seen for a game name and play classify wins: for rows (A, x, r1) then
			// (A, x, r2), the cache holds A → {x → r1}. A fresh playMap is built on each pass but
			// is stored only when the game name is new.
			if (resultMap.get(gameRisk.getGameName()) == null) {
				playMap.put(gameRisk.getPlayClassify(), gameRisk);
				resultMap.put(gameRisk.getGameName(), playMap);
			} else {
				gameType = resultMap.get(gameRisk.getGameName()).get(gameRisk.getPlayClassify());
				if (gameType == null) {
					resultMap.get(gameRisk.getGameName()).put(gameRisk.getPlayClassify(), gameRisk);
				}
			}
		}

		return resultMap;
	}

}
