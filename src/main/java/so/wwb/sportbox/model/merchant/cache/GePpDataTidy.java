package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GePpDataCache pages (see GeBaseDataTidy).
 */
public class GePpDataTidy extends GeBaseDataTidy {
}
