package so.wwb.sportbox.iservice.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.vo.PayScoreListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogVo;
import so.wwb.sportbox.model.game.vo.PayScoreVo;

public interface IPayScoreService extends IBaseService<PayScoreListVo, PayScoreVo, PayScore, Integer> {

    /** Puts the current site's pay score record on the list vo. */
    PayScoreLogListVo getPayScore(PayScoreLogListVo payScoreLogListVo);

    /** Applies a LIVE or DEMO pay score entry to the site's record and logs it. */
    PayScoreLogVo saveByPayScoreLogVo(PayScoreLogVo payScoreLogVo);
}
