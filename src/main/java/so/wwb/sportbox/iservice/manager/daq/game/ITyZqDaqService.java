package so.wwb.sportbox.iservice.manager.daq.game;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import so.wwb.sportbox.model.manager.match.po.TyResult;

/**
 * One sport of the feed: schedule and odds pages, and results.
 */
public interface ITyZqDaqService {

    void dataAcquisition(JSONObject data);

    List<TyResult> matRes(JSONArray js);
}
