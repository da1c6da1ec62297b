package so.wwb.sportbox.iservice.manager.daq.game;

import com.alibaba.fastjson.JSONObject;

/**
 * Champion odds of the feed.
 */
public interface ITyGjDaqService {

    void dataAcquisition(JSONObject data);
}
