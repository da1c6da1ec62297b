package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Marks a business service of the merchant side (the result services implement it).
 */
public interface IBusinessService {
}
