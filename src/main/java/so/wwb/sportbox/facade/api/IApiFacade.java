package so.wwb.sportbox.facade.api;

import java.util.Map;

/**
 * The partner API gateway: a DES3-encrypted request in, the JSON reply out.
 */
public interface IApiFacade {

    /** The whole request encrypted with the merchant's key. */
    String process(String params);

    /** The request with its action fields encrypted under "params". */
    String process(Map<String, Object> params);
}
