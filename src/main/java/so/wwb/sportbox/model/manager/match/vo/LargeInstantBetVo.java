package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.so.LargeInstantBetSo;

/**
 * A large bet and its review: the back-office operator who confirms it, and the serial number of the MQ batch that
 * carries new large bets (in entities).
 */
public class LargeInstantBetVo extends BaseObjectVo<LargeInstantBet, LargeInstantBetSo> {

    private static final long serialVersionUID = 1L;

    private Integer operatorId;
    private String operatorName;
    private String serialNumber;

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperatorName() { return operatorName; }

    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }

    public String getSerialNumber() { return serialNumber; }

    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
}
