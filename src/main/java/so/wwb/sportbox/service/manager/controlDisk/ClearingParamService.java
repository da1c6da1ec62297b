/*
 * Saves edited clearing parameters and refreshes their cached values, inside one transaction.
 * Submitted values are compared pairwise with the original values, and only rows that differ have
 * their paramValue updated by id. Each changed parameter's name is mapped to a BossParamEnum
 * constant. The constants are refreshed only after all updates have run.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.soul.commons.lang.string.StringTool;
import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.vo.SysParamListVo;
import org.soul.model.sys.vo.SysParamVo;
import org.soul.service.support.BaseService;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.iservice.manager.controlDisk.IClearingParamService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;

public class ClearingParamService extends BaseService<SysParamMapper, SysParamListVo, SysParamVo,
    SysParam, Integer> implements
    IClearingParamService {

  @Transactional
  public void updateClearingParam(Integer[] paramValues, Integer[] paramValuePrimary,
      Integer[] paramId, String[] paramName) throws Exception {
    SysParamVo sysParamVo = new SysParamVo();
    SysParam sysParam = new SysParam();
    sysParamVo.setResult(sysParam);
    // Names paramValue as the only property handed to updateOnly; the single SysParam object is
    // reused for every changed row.
    sysParamVo.setProperties(new String[]{"paramValue"});

    List<String> falg = new ArrayList<>();
    // Iterates up to the shorter of the two value arrays. paramId and paramName are read at the
    // same index, so they must be at least that long. Objects.equals treats two nulls as
    // unchanged.
    for (int i = 0; i < paramValues.length && i < paramValuePrimary.length; i++) {
      if (!Objects.equals(paramValues[i], paramValuePrimary[i])) {
        sysParam.setId(paramId[i]);
        sysParam.setParamValue(String.valueOf(paramValues[i]));
        sysParamVo = (SysParamVo) this.updateOnly(sysParamVo);

        // Builds the enum name. The packet-size and archiving-time codes map to CLEARING_ plus the
        // upper-cased name; any other name, such as football, becomes CLEARING_GAME_TIME_FOOTBALL.
        String boosParam = "CLEARING_";
        if (!StringTool.equals(paramName[i], BossParamEnum.CLEARING_PACKET_SIZE.getCode())
            && !StringTool.equals(paramName[i], BossParamEnum.CLEARING_ARCHIVING_TIME.getCode())) {
          boosParam += "GAME_TIME_";
        }
        boosParam += StringTool.upperCase(paramName[i]);
        falg.add(boosParam);
      }
    }

    // valueOf throws IllegalArgumentException when no constant matches a built name, so the
    // exception leaves the transactional method.
    for(String param : falg){
      ParamTool.refresh(BossParamEnum.valueOf(param));
    }
  }

}
