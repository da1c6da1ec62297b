/*
 * Resolves a site's DataSource through the Spring bean dubboDatasourceResolver, passing the site
 * ID as the data source ID. Any failure during resolution or logging becomes an EnvelopeException
 * carrying CodeEnum.INVALID_DATASOURCE.
 */
package so.wwb.sportbox.facade.api;

import com.alibaba.druid.pool.DruidDataSource;

import javax.sql.DataSource;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.spring.utils.SpringTool;

import so.wwb.sportbox.data.datasource.DubboDatasourceResolver;
import so.wwb.sportbox.exception.EnvelopeException;
import so.wwb.sportbox.model.common.CodeEnum;
import so.wwb.sportbox.model.manager.api.LogPrefixContext;
import so.wwb.sportbox.model.manager.api.envelope.result.ErrorEnvelope;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public class ResolverApiDataSource {
    private static final Log LOG = LogFactory.getLog(ResolverApiDataSource.class);
    /**
     * 根据站点ID获取该站点的数据源信息
     */
    public static DataSource resolverDataSourceBySiteId(String context,Integer siteId,String typeName) throws EnvelopeException {
        DubboDatasourceResolver datasourceResolver =(DubboDatasourceResolver) SpringTool.getBean("dubboDatasourceResolver");
        SysSiteVo vo = new SysSiteVo();
        vo._setDataSourceId(siteId);
        try {
            // A null or blank typeName falls back to the type name "so.wwb.sportbox.service.", and
            // "process" is always passed as the method name.
            DataSource dataSource =  datasourceResolver.determineDatasource(StringTool.isBlank(typeName)? "so.wwb.sportbox.service.":typeName,"process",vo);
            // The cast to DruidDataSource sits inside the try, so a source of any other type also
            // ends in the INVALID_DATASOURCE error.
            LOG.debug("{0}:"+context+"获取站点:{1},数据源:{2}", LogPrefixContext.getTraceIdAndPrefix(),siteId,((DruidDataSource)dataSource).getUsername());
            return dataSource;
        }catch(Exception e){
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_DATASOURCE));
        }


    }
}
