package so.wwb.sportbox.model.manager.api.envelope.param;

/**
 * Parameters of the partner API's CHECK action: the transaction number to look up.
 */
public class CheckParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String transactionNo;
    private Long seqNum;

    public String getTransactionNo() { return transactionNo; }

    public void setTransactionNo(String transactionNo) { this.transactionNo = transactionNo; }

    public Long getSeqNum() { return seqNum; }

    public void setSeqNum(Long seqNum) { this.seqNum = seqNum; }
}
