/*
 * Look-ups that answer Integer ids for leagues and matches, adds for leagues and matches, and
 * checkCC, which returns a GeTyChampion from a raw map.
 */
package so.wwb.sportbox.iservice.manager.daq;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;

/**
 * League and match identity of the feed: look-ups and inserts.
 */
public interface ITyDaqUtilService {

    Integer checkleague(String mname, Integer type);

    /**
     * Reads the league from a JSONObject and may throw fastjson's JSONException.
     */
    Integer addLea(JSONObject js, Integer type) throws JSONException;

    /**
     * A match is checked by its code, type and onlykey together.
     */
    Integer checkMatch(Integer matcode, Integer type, String onlykey);

    GeTyChampion checkCC(Map map);

    Integer addMatche(TyMatches matche, Integer type);
}
