package so.wwb.sportbox.iservice.manager.daq;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;

import so.wwb.sportbox.model.exception.FacadeException;
import so.wwb.sportbox.model.exception.ServiceException;

/**
 * Entry of the odds feed: one pushed message (JSON text), routed by its type; and the match-count summary.
 */
public interface ITyDaqService {

    void dataAcquisition(String data) throws FacadeException, ServiceException, JSONException, ParseException;

    void dataAcquisition(JSONObject data);
}
