/*
 * Saves seal-time settings for a batch of entries, records each saved batch in a log table, and
 * loads all settings keyed by type. updateTyBallSeal checks every entry with ResultPatternValid
 * before any write, forces the seal type to "1", and batch-updates a fixed set of time columns.
 * Only when the update reports rows does it insert one log row per entry, stamped with the
 * operator, site and current time. Both writes run inside one Spring transaction.
 * ResultPatternValid reports a rejection by writing an error message and false success into the VO
 * and returning true.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.collections.ListTool;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.sys.TyBallSealLogMapper;
import so.wwb.sportbox.data.manager.sys.TyBallSealMapper;
import so.wwb.sportbox.iservice.manager.sys.ITyBallSealService;
import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealVo;

/**
 * TyBallSealService服务类
 *
 */
public class TyBallSealService extends BaseService<TyBallSealMapper,TyBallSealListVo,TyBallSealVo,TyBallSeal,Integer> implements ITyBallSealService {
    /**
     * Receives the log rows written after each successful batch update.
     */
    @Autowired
    TyBallSealLogMapper tyBallSealLogMapper;

    @Transactional
    @Override
    public TyBallSealVo updateTyBallSeal(TyBallSealVo vo) {
        // A null list is rejected before any database work, with success false and an error
        // message.
        if(vo.getTyBallSeals() == null){
            vo.setErrMsg("保存失败！");
            vo.setSuccess(false);
            return vo;
        }
        List<TyBallSeal> tyBallSealsList = ListTool.newArrayList(vo.getTyBallSeals());
        List<TyBallSeal> tyBallSeals = new ArrayList<>();
        // The first entry that fails validation ends the whole method with the VO's error set,
        // before the batch update, so no entry in the batch is saved.
        for(TyBallSeal tyBallSeal : tyBallSealsList){
            //验证数据的准确性
            if (ResultPatternValid(vo, tyBallSeal)) return vo;
            // The seal type is overwritten with "1" on the caller's own objects, whatever value
            // they held.
            tyBallSeal.setSealType("1");
            tyBallSeals.add(tyBallSeal);
        }
        // batchUpdateOnly writes only the listed columns, and its integer return decides whether
        // any log rows are written.
        int batch = this.mapper.batchUpdateOnly(tyBallSeals, new String[]{"fullSealTime", "halfSealTime","s1Time","s2Time","s3Time","s4Time","s5Time","sealType", "fullSealOvertime", "halfSealOvertime"});
        if (batch > 0) {
            TyBallSealLogVo tyBallSealLogVo = new TyBallSealLogVo();
            List<TyBallSealLog> tyBallSealLogs = ListTool.newArrayList(tyBallSealLogVo.getTyBallSealLogs());
            // Walks the original entries, which by now have all passed validation and carry
            // sealType "1".
            for(TyBallSeal tyBallSeal : tyBallSealsList){
                TyBallSealLog tyBallSealLog = new TyBallSealLog();
                tyBallSealLog.setSealType("1");
                tyBallSealLog.setType(tyBallSeal.getType());
                // Operator and site come from the incoming VO and are the same for every row of a
                // batch, while createTime is taken anew for each row.
                tyBallSealLog.setOperatorId(vo._getOperator().getOperatorId());
                tyBallSealLog.setOperatorName(vo._getOperator().getOperator());
                tyBallSealLog.setSiteId(vo._getSiteId());
                tyBallSealLog.setCreateTime(new Date());
                tyBallSealLog.setHalfSealTime(tyBallSeal.getHalfSealTime());
                tyBallSealLog.setFullSealTime(tyBallSeal.getFullSealTime());
                tyBallSealLog.setS1Time(tyBallSeal.getS1Time());
                tyBallSealLog.setS2Time(tyBallSeal.getS2Time());
                tyBallSealLog.setS3Time(tyBallSeal.getS3Time());
                tyBallSealLog.setS4Time(tyBallSeal.getS4Time());
                tyBallSealLog.setS4Time(tyBallSeal.getS4Time());
                tyBallSealLog.setS5Time(tyBallSeal.getS5Time());
                tyBallSealLog.setHalfSealOvertime(tyBallSeal.getHalfSealOvertime());
                tyBallSealLog.setFullSealOvertime(tyBallSeal.getFullSealOvertime());
                tyBallSealLogs.add(tyBallSealLog);
            }
            // Only the listed properties are inserted for each log row.
            tyBallSealLogMapper.batchInsertOnly(tyBallSealLogs, new String[]{"type", "sealType", "type", "operatorId", "operatorName", "siteId",
                    "createTime", "halfSealTime", "fullSealTime","s1Time","s2Time","s3Time","s3Time","s4Time","s5Time", "halfSealOvertime", "fullSealOvertime"});
        }
        return vo;
    }

    /**
     * Returns true when the entry is rejected. Entries whose type matches neither the football
     * code nor the basketball code pass unchecked. In a checked branch, a null type or a null time
     * field throws NullPointerException at toString.
     */
    private boolean ResultPatternValid(TyBallSealVo vo, TyBallSeal tyBallSeal) {
        // The Integer type is compared with the enum code as a string.
        if (SportGameEnum.FOOTBALL.getCode().equals(tyBallSeal.getType().toString())) {
            Integer fullSealTime = tyBallSeal.getFullSealTime();
            Integer halfSealTime = tyBallSeal.getHalfSealTime();
            Integer halfSealOvertime = tyBallSeal.getHalfSealOvertime();
            Integer fullSealOvertime = tyBallSeal.getFullSealOvertime();
            Integer type = tyBallSeal.getType();
            // With matches() the whole string must fit, so only digits without a leading zero, or
            // exactly "0", pass. Since Integer.toString adds no leading zeros, this rejects
            // negatives: "-5" fails, while "0" and "120" pass.
            Pattern compile = Pattern.compile("^[1-9]\\d*|0$");
            Matcher matchera1 = compile.matcher(fullSealTime.toString());
            Matcher matchera2 = compile.matcher(halfSealTime.toString());
            Matcher matchera3 = compile.matcher(halfSealOvertime.toString());
            Matcher matchera4 = compile.matcher(fullSealOvertime.toString());
            // Passes only if the type is also 30 and all four times lie in 0..3000; 3000 passes,
            // while 3001 or -1 fails.
            if (!(type==30&& (fullSealTime<=3000 && matchera1.matches() && (halfSealTime<=3000&& matchera2.matches()) && (halfSealOvertime<=3000&& matchera3.matches()) && (fullSealOvertime<=3000&& matchera4.matches())))) {
                vo.setErrMsg("数据不合法保存失败！");
                vo.setSuccess(false);
                return true;
            }
        }else  if (SportGameEnum.BASKETBALL.getCode().equals(tyBallSeal.getType().toString())) {
            Integer fullSealTime1 = tyBallSeal.getFullSealTime();
            Integer halfSealTime1 = tyBallSeal.getHalfSealTime();
            Integer s1Time = tyBallSeal.getS1Time();
            Integer s2Time = tyBallSeal.getS2Time();
            Integer s3Time = tyBallSeal.getS3Time();
            Integer s4Time = tyBallSeal.getS4Time();
            Integer s5Time1 = tyBallSeal.getS5Time();
            Integer type2 = tyBallSeal.getType();
            Pattern compile1 = Pattern.compile("^[1-9]\\d*|0$");
            Matcher matcherb1 = compile1.matcher(fullSealTime1.toString());
            Matcher matcherb2 = compile1.matcher(halfSealTime1.toString());
            Matcher matcherb3 = compile1.matcher(s1Time.toString());
            Matcher matcherb4 = compile1.matcher(s2Time.toString());
            Matcher matcherb5 = compile1.matcher(s3Time.toString());
            Matcher matcherb6 = compile1.matcher(s4Time.toString());
            Matcher matcherb7= compile1.matcher(s5Time1.toString());

            // Basketball entries need type 31 and all seven times in 0..1000.
            if(!(type2==31&&(fullSealTime1<=1000&&matcherb1.matches()&&(halfSealTime1<=1000&&matcherb2.matches())&&
                    (s1Time<=1000&&matcherb3.matches())&&(s2Time<=1000&&matcherb4.matches())&&(s3Time<=1000&&matcherb5.matches())&&(s4Time<=1000&&matcherb6.matches())&&
                    (s5Time1<=1000&&matcherb7.matches())))){
                vo.setErrMsg("数据不合法保存失败！");
                vo.setSuccess(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public Map<String, TyBallSeal> loadTyBallSeal(TyBallSealVo tyBallSealVo) {
        List<TyBallSeal> tyBallSeals = mapper.allSearch();
        // Returns null rather than an empty map when no settings exist; otherwise each setting is
        // keyed by its type as a String, so type 30 sits under "30".
        if (tyBallSeals != null  && tyBallSeals.size()>0) {
            return CollectionTool.toEntityMap(tyBallSeals, "type", String.class);
        }else {
            return null;
        }
    }
}
