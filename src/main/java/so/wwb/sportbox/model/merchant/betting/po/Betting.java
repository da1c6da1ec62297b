package so.wwb.sportbox.model.merchant.betting.po;

import java.io.Serializable;

import so.wwb.sportbox.model.enums.game.GameCategoryEnum;

/**
 * The bet slip's frame as the client sends it beside the BetInfoVo: the sport (picks the bet handle) and whether the
 * slip is a parlay (the response then lists the legs).
 */
public class Betting implements Serializable {

    private static final long serialVersionUID = 1L;

    private GameCategoryEnum matchType;
    private boolean mix;

    public GameCategoryEnum getMatchType() { return matchType; }

    public void setMatchType(GameCategoryEnum matchType) { this.matchType = matchType; }

    public boolean isMix() { return mix; }

    public void setMix(boolean mix) { this.mix = mix; }
}
