/*
 * Checks that a message whose consumer throws is kept as an MQ exception record. A large instant
 * bet is sent through the producer, and the test polls the records of the consumer's name until
 * one mentions the bill number. That record is then read by id and deleted. The polling is needed
 * because the consumer runs apart from the sending call.
 */
package so.wwb.sportbox.service.manager.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.soul.model.mq.po.MqExceptionMsg;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.controlDisk.ILargeInstantBetMQProducerService;
import so.wwb.sportbox.iservice.manager.mq.IMqExceptionMsgService;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;
import so.wwb.sportbox.model.manager.mq.vo.MqExceptionMsgListVo;
import so.wwb.sportbox.model.manager.mq.vo.MqExceptionMsgVo;

public class MqExceptionMsgServiceTest extends ProviderTestBase {

    private final IMqExceptionMsgService service = service(IMqExceptionMsgService.class);

    @Test
    public void aMessageWhoseConsumerFailedIsKeptAndCanBeCleared() throws InterruptedException {
        // a bill number longer than the column: the consumer's insert fails
        String bill = "MQ" + System.nanoTime() + String.join("", Collections.nCopies(70, "x"));
        LargeInstantBet bet = new LargeInstantBet();
        bet.setBillNo(bill);
        LargeInstantBetVo vo = new LargeInstantBetVo();
        vo.setEntities(Collections.singletonList(bet));
        service(ILargeInstantBetMQProducerService.class).sendLargeInstantBet(vo);

        MqExceptionMsgListVo list = new MqExceptionMsgListVo();
        list.getSearch().setConsumer("largeInstantBetMQConsumerService.receiveLargeInstantBet");
        MqExceptionMsg record = null;
        // The loop waits up to 100 rounds of 100 ms, about ten seconds. If nothing appears, record
        // stays null and the next line throws NullPointerException instead of a failed assertion.
        for (int i = 0; i < 100 && record == null; i++) {
            Thread.sleep(100);
            List<MqExceptionMsg> records = service.allSearch(list);
            record = records.stream().filter(r -> r.getMessage().contains(bill)).findFirst().orElse(null);
        }
        // The stored exception names the large_instant_bet table, and the stored message includes
        // the serial number the vo carries after sending.
        assertTrue(record.getExceptionMsg().contains("large_instant_bet"));
        assertTrue(record.getMessage().contains(vo.getSerialNumber()));

        MqExceptionMsgVo one = new MqExceptionMsgVo();
        one.getSearch().setId(record.getId());
        assertEquals(record.getConsumer(), service.get(one).getResult().getConsumer());
        one.setResult(record);
        // Delete is given the record as result; the result is then cleared so get reads by the
        // search id alone and finds nothing.
        assertTrue(service.delete(one).isSuccess());
        one.setResult(null);
        assertNull(service.get(one).getResult());
    }
}
