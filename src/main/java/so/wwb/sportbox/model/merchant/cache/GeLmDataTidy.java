package so.wwb.sportbox.model.merchant.cache;

/**
 * Page tidy-up of the GeLmDataCache pages (see GeBaseDataTidy).
 */
public class GeLmDataTidy extends GeBaseDataTidy {
}
