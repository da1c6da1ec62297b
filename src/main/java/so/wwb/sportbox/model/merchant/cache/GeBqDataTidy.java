package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeBqDataCache pages (see GeBaseDataTidy).
 */
public class GeBqDataTidy extends GeBaseDataTidy {
}
