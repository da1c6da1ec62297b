package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeSkDataCache pages (see GeBaseDataTidy).
 */
public class GeSkDataTidy extends GeBaseDataTidy {
}
