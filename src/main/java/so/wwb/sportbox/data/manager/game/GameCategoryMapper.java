package so.wwb.sportbox.data.manager.game;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

public interface GameCategoryMapper extends IBaseMapper<GameCategory, String> {

    /** Every game category, in the order of no. */
    List<GameCategory> searchGameCategoryPlay();

    /** Inserts the category when its id is new; the rows inserted. */
    int batchInsertNotExist(GameCategory gameCategory);
}
