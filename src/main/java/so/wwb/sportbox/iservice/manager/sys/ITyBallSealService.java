package so.wwb.sportbox.iservice.manager.sys;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealVo;

public interface ITyBallSealService extends IBaseService<TyBallSealListVo, TyBallSealVo, TyBallSeal, Integer> {

    TyBallSealVo updateTyBallSeal(TyBallSealVo vo);

    /** The settings keyed by sport type; null when there are none (the CacheBase loader). */
    Map<String, TyBallSeal> loadTyBallSeal(TyBallSealVo tyBallSealVo);
}
