/*
 * Records a pay score change. saveByPayScoreLogVo signs the amount, creates or updates the site's
 * PayScore row in live or demo mode, then inserts a PayScoreLog linked to that row, all under
 * @Transactional. Both mode helpers insert a new PayScore when it has no id; otherwise they call
 * updatePayScore and raise ServiceException when no row changes. getPayScore only copies the
 * mapper's current score into the given list VO.
 */
package so.wwb.sportbox.service.site;

import java.util.Date;

import org.soul.commons.exception.ServiceException;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.game.PayScoreLogMapper;
import so.wwb.sportbox.data.game.PayScoreMapper;
import so.wwb.sportbox.iservice.game.IPayScoreService;
import so.wwb.sportbox.model.Module;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.vo.PayScoreListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogVo;
import so.wwb.sportbox.model.game.vo.PayScoreVo;

public class PayScoreService extends BaseService<PayScoreMapper, PayScoreListVo, PayScoreVo, PayScore, Integer> implements IPayScoreService {

    /**
     * Used only to insert the log row; PayScore rows go through the inherited mapper.
     */
    @Autowired
    private PayScoreLogMapper payScoreLogMapper;

    @Override
    public PayScoreLogListVo getPayScore(PayScoreLogListVo payScoreLogListVo) {
        // The same VO that was passed in is filled and returned.
        payScoreLogListVo.setPayScore(mapper.getPayScore());
        return payScoreLogListVo;
    }

    @Override
    @Transactional
    public PayScoreLogVo saveByPayScoreLogVo(PayScoreLogVo payScoreLogVo) {
        PayScoreLog result = payScoreLogVo.getResult();
        // A non-pay entry is stored negated, e.g. 50.0 becomes -50.0, before either helper reads
        // it, so the score row and the log get the same sign.
        if (result.getIsPay() == false) {
            result.setPayScore(-result.getPayScore());
        }
        // A mode matching neither code skips the score update, so scoreId stays unset while the
        // log is still inserted.
        if (ModeEnum.LIVE.getCode().equals(result.getMode())) {
            liveSavePayScore(payScoreLogVo);
        } else if (ModeEnum.DEMO.getCode().equals(result.getMode())) {
            demoSavePayScore(payScoreLogVo);
        }
        result.setSiteId(payScoreLogVo.getSiteId());
        PayScoreLog payScoreLog = result;
        // The pay date is always the server's current time, whatever the caller sent.
        payScoreLog.setPayDate(new Date());
        payScoreLogMapper.insert(payScoreLog);
        return payScoreLogVo;
    }

    /**
     * 现场支付保存额度pay_score
     * 
     * @param payScoreLogVo
     */
    public void liveSavePayScore(PayScoreLogVo payScoreLogVo) {
        // The new VO copies the incoming data source id, so the inherited insert writes to the
        // same data source.
        PayScoreVo payScoreVo = new PayScoreVo();
        payScoreVo._setDataSourceId(payScoreLogVo._getDataSourceId());
        PayScore payScore = payScoreLogVo.getPayScore();
        Double score = payScoreLogVo.getResult().getPayScore();
        // Without a finally score, this entry's signed amount is used; a new row takes its total
        // from it.
        if (payScoreLogVo.getPayScore().getFinallyPayScore() == null) {
            payScore.setFinallyPayScore(score);
        }
        // First record: total equals the finally score, and used and demo counters start at 0.0.
        if (payScore.getId() == null) {// 添加支付记录
            payScore.setSiteId(payScoreLogVo.getSiteId());
            // 最后支付额度
            payScore.setTotalScore(payScore.getFinallyPayScore());
            payScore.setUseScore(0.0);// 总使用分数
            payScore.setCreateTime(new Date());
            payScore.setPercent();
            payScore.setDemoTotalScore(0.0);
            payScore.setDemoUseScore(0.0);
            payScoreVo.setResult(payScore);
            this.insert(payScoreVo);
        } else {// 更新支付记录
            if (payScore.getCreateTime() == null) {
                payScore.setCreateTime(new Date());
            }
            // The total is set to this entry's signed amount (e.g. -50.0), not added to a stored
            // total in Java; updatePayScore receives it as is.
            payScore.setTotalScore(score);
            payScore.setPercent();
            payScoreVo.setResult(payScore);
            int updateCount = mapper.updatePayScore(payScore);
            // Zero updated rows raise "额度不足" before the log row is inserted.
            if (updateCount == 0) {
                throw new ServiceException(Module.PAY_SCORE, "额度不足");
            }
        }
        // Links the log to the score row by the id present on payScore after insert or update.
        payScoreLogVo.getResult().setScoreId(payScore.getId());
    }

    /**
     * 演示支付保存额度
     * 
     * @param payScoreLogVo
     */
    public void demoSavePayScore(PayScoreLogVo payScoreLogVo) {
        PayScoreVo payScoreVo = new PayScoreVo();
        payScoreVo._setDataSourceId(payScoreLogVo._getDataSourceId());
        PayScore payScore = payScoreLogVo.getPayScore();
        Double score = payScoreLogVo.getResult().getPayScore();
        // New demo row: live totals are 0.0 and the demo total holds the signed amount.
        if (payScore.getId() == null) {// 添加支付记录
            payScore.setSiteId(payScoreLogVo.getSiteId());
            payScore.setTotalScore(0.0);
            payScore.setUseScore(0.0);// 总使用分数
            payScore.setDemoTotalScore(score);
            payScore.setDemoUseScore(0.0);
            payScoreVo.setResult(payScore);
            this.insert(payScoreVo);
        } else {// 更新支付记录
            // Only the demo total is set; create time, live total and percent are left as
            // received.
            payScore.setDemoTotalScore(score);
            payScoreVo.setResult(payScore);
            int updateCount = mapper.updatePayScore(payScore);
            if (updateCount == 0) {
                throw new ServiceException(Module.PAY_SCORE, "额度不足");
            }
        }
        // Same link as the live path, so the log row refers to this score row.
        payScoreLogVo.getResult().setScoreId(payScore.getId());

    }

}
